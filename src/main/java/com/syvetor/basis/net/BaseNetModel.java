package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * Base of the app's server clients: the application context, one request queue, the common
 * parameters, and the host and path its requests go to (the host is the base URL setting).
 */
public class BaseNetModel {

    protected final Context context;
    protected final RequestQueue requestQueue;
    /** The parameters every request of this client starts from. */
    protected final JSONObject baseParams;

    protected BaseNetModel(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = VolleyHelper.newRequestQueue(this.context);
        this.baseParams = DeviceIdHelper.buildBaseParams(this.context);
    }

    /** The server host this client talks to. */
    protected String getHost() {
        return ApiEnvManager.getInstance().getBaseUrl();
    }

    /** The service path of this client on the server. */
    protected String getFunName() {
        return "";
    }
}
