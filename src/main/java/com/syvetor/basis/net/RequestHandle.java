package com.syvetor.basis.net;

import com.android.volley.Request;

/**
 * What a request method hands back: the queued request, so the caller can keep hold of it.
 */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }
}
