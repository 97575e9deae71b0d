package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the app's Volley requests: what the builder set (method, URL, JSON, headers, listeners), and send(),
 * which puts the request the subclass creates on the queue.
 *
 * @param <S> the concrete request type
 * @param <T> the type of the answer handed to the success listener
 */
public abstract class BaseNetRequest<S extends BaseNetRequest<S, T>, T> {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected int requestType;
    protected int requestMethod;
    protected String requestUrl;
    protected JSONObject requestJson;
    protected Map<String, String> requestHeaders;
    protected RetryPolicy retryPolicy;
    protected Response.Listener<T> responseListener;
    protected Response.ErrorListener responseErrorListener;

    protected BaseNetRequest(Builder<?, T> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.requestMethod = builder.requestMethod;
        this.requestUrl = builder.requestUrl;
        this.requestJson = builder.requestJson;
        this.requestHeaders = builder.requestHeaders;
        this.retryPolicy = builder.retryPolicy;
        this.responseListener = builder.successListener;
        this.responseErrorListener = builder.errorListener;
    }

    /** The Volley request to send for this URL and JSON body. */
    protected abstract Request<?> createRequest(String url, JSONObject jsonBody);

    public void send() {
        requestQueue.add(createRequest(requestUrl, requestJson));
    }

    /**
     * Collects a request's settings.
     *
     * @param <B> the concrete builder type
     * @param <T> the type of the answer
     */
    public abstract static class Builder<B extends Builder<B, T>, T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected int requestMethod = Request.Method.GET;
        protected String requestUrl;
        protected JSONObject requestJson;
        protected Map<String, String> requestHeaders;
        protected RetryPolicy retryPolicy;
        protected Response.Listener<T> successListener;
        protected Response.ErrorListener errorListener;

        protected Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setUrl(String url) {
            this.requestUrl = url;
            return self();
        }

        public B setMethod(int method) {
            this.requestMethod = method;
            return self();
        }

        public B setHeaders(Map<String, String> headers) {
            this.requestHeaders = headers;
            return self();
        }

        public B setSuccessListener(Response.Listener<T> listener) {
            this.successListener = listener;
            return self();
        }

        public B setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return self();
        }

        public abstract BaseNetRequest build();
    }
}
