package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The withdraw service of the app server: withdraw requests (by exchange item, or by account type with the
 * target account) and the withdraw and record lists of a category. POST JSON; paths and keys are hidden.
 */
public class WithdrawNetController extends BaseNetController {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBasePath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Withdraws the exchange item of a category to the bound WeChat account. */
    public void a(String category, String exchangeId, Response.Listener<JSONObject> onSuccess,
                  Response.ErrorListener onError) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exchangeId);
            post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, onSuccess, onError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Withdraws to an account of the given type (1 WeChat, 2 Alipay) under the real name given. */
    public void a(int exchangeType, String targetAccount, String realName,
                  Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exchangeType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetAccount);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realName);
            post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, onSuccess, onError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The withdraw items of a category. */
    public void b(String category, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        postCategory(StringDecoder.decode(new byte[]{}, new byte[]{}), category, onSuccess, onError);
    }

    /** The withdraw records of a category. */
    public void c(String category, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        postCategory(StringDecoder.decode(new byte[]{}, new byte[]{}), category, onSuccess, onError);
    }

    private void postCategory(String path, String category, Response.Listener<JSONObject> onSuccess,
                              Response.ErrorListener onError) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            post(path, body, onSuccess, onError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void post(String path, JSONObject body, Response.Listener<JSONObject> onSuccess,
                      Response.ErrorListener onError) {
        requestBuilder().url(getUrl(path)).json(body).success(onSuccess).fail(onError)
                .method(1).build().request();
    }
}
