package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Base of the app's API clients: its service path on the host the app is set to, and a request builder.
 */
public abstract class BaseNetController {
    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    /** The base the client's URLs start from: the host setting unless the client says otherwise. */
    protected String getBaseUrl() {
        return NetUrlUtils.getHost();
    }

    /** The client's service path below the base. */
    protected String getBasePath() {
        return "";
    }

    /** Tag of the client's requests. */
    protected String getRequestTag() {
        return getClass().getSimpleName();
    }

    /** The client's own URL. */
    protected String getUrl() {
        return getUrl("");
    }

    protected String getUrl(String path) {
        return NetUrlUtils.buildUrl(getBaseUrl(), getBasePath(), path);
    }

    @SuppressWarnings("rawtypes")
    protected NetRequest.Builder requestBuilder() {
        return NetRequest.builder(context);
    }

    /** POSTs a JSON body to one of the client's paths; the reply or the error goes to the listeners. */
    @SuppressWarnings("unchecked")
    protected void postJson(String path, JSONObject body, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        requestBuilder()
                .url(getUrl(path))
                .method(Request.Method.POST)
                .json(body)
                .success(listener)
                .fail(errorListener)
                .build()
                .request();
    }
}
