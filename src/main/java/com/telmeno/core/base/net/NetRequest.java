package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * A plain Volley request of the app: with a JSON body it is sent as a JSON request and answers a JSONObject,
 * without one as a string request answering the text.
 *
 * @param <T> JSONObject or String, as the request has a JSON body or not
 */
public class NetRequest<T> {
    private final Context context;
    private final String url;
    private final JSONObject json;
    private final int method;
    private final Response.Listener<T> successListener;
    private final Response.ErrorListener errorListener;

    private NetRequest(Builder<T> builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.json = builder.json;
        this.method = builder.method;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    @SuppressWarnings("rawtypes")
    public static Builder builder(Context context) {
        return new Builder<>(context);
    }

    /** Puts the request on the shared queue. */
    @SuppressWarnings("unchecked")
    public void request() {
        Request<?> request;
        if (json != null) {
            request = new JsonObjectRequest(method, url, json,
                    (Response.Listener<JSONObject>) successListener, errorListener);
        } else {
            request = new StringRequest(method, url, (Response.Listener<String>) successListener, errorListener);
        }
        RequestQueueHolder.getRequestQueue(context).add(request);
    }

    /**
     * Collects a request's URL, body, method and listeners.
     */
    public static class Builder<T> {
        private final Context context;
        private String url;
        private JSONObject json;
        private int method = Request.Method.GET;
        private Response.Listener<T> successListener;
        private Response.ErrorListener errorListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder<T> method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> success(Response.Listener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder<T> fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public NetRequest<T> build() {
            return new NetRequest<>(this);
        }
    }
}
