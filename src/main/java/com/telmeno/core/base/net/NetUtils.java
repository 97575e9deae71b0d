package com.telmeno.core.base.net;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers for request headers and the device's Android id.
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

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
