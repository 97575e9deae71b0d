package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the device fingerprint blob to the activation service.
 */
public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBasePath() {
        return "device";
    }

    public void request(String fingerprint, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("fingerprint", fingerprint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson("fingerprint", body, listener, errorListener);
    }
}
