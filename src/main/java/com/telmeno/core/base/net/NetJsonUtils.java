package com.telmeno.core.base.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the network layer.
 */
public final class NetJsonUtils {

    private NetJsonUtils() {
    }

    /** A copy of the object, so a request keeps what it was given even if the caller changes it later. */
    public static JSONObject convert(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
