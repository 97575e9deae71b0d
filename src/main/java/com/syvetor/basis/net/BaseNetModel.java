package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the app's server clients: the application context, one request queue, and the host its
 * requests go to (the base URL setting).
 */
public abstract class BaseNetModel {

    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetModel(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = VolleyHelper.newRequestQueue(this.context);
    }

    /** The server host this client talks to. */
    protected String getHost() {
        return ApiEnvManager.getInstance().getBaseUrl();
    }

    /** The service path of this client on the server. */
    protected abstract String getFunName();
}
