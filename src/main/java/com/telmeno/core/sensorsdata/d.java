package com.telmeno.core.sensorsdata;

import com.android.volley.Response;
import com.syvetor.basis.utils.AppContext2;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * Sends launch analytics (the first launch) to the analytics service.
 */
public final class d extends BaseNetController {

    private static volatile d instance;

    private d() {
        super(AppContext2.getApp());
    }

    public static d a() {
        if (instance == null) {
            synchronized (d.class) {
                if (instance == null) {
                    instance = new d();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBasePath() {
        return "analytics";
    }

    public void a(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson("launch", data, listener, errorListener);
    }
}
