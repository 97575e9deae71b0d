/*
 * Carries the server's error code and message as a Volley error.
 */
package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/**
 * Error the app's server answered with: its code and message.
 */
public class StarbabaServerError extends VolleyError {
    private int errorCode;
    private String message;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the message given to setMessage, which is null until it is called, not any message
     * Volley's constructor holds.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
