package com.telmeno.core.support.functions.common;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A request's result code and message.
 */
public class CommonResp {
    private final int resultCode;
    private final String msg;

    public CommonResp(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    /** The result of a failed request: its HTTP status (-1 without a response) and its message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        int code = response != null ? response.statusCode : -1;
        String message = error == null ? "" : String.valueOf(error.getMessage());
        return new CommonResp(code, message);
    }
}
