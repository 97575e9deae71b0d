package com.telmeno.core.base.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers for request headers.
 */
public final class NetUtils {

    private NetUtils() {
    }

    /** The headers every request starts from: a JSON body. */
    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    public static Map<String, String> addHeader(Map<String, String> headers, String name, String value) {
        headers.put(name, value);
        return headers;
    }
}
