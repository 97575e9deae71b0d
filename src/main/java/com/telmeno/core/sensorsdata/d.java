package com.telmeno.core.sensorsdata;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.ContextHolder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * Sends an analytics report (a JSON object) to the app's server and hands the reply or the error on.
 */
public class d extends BaseNetController {

    private static volatile d instance;

    private d() {
        super(ContextHolder.getContext());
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
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @SuppressWarnings("unchecked")
    public void a(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().url(getUrl()).json(data).method(1).success(listener).fail(errorListener).build().request();
    }
}
