package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the device fingerprint to the app's server (POST JSON), handing the reply or the error on.
 */
public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBasePath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @SuppressWarnings("unchecked")
    public void request(String fingerprint, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fingerprint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder().url(getUrl()).json(body).method(1).success(listener).fail(errorListener).build().request();
    }
}
