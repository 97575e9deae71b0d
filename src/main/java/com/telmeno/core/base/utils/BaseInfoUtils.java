package com.telmeno.core.base.utils;

import com.telmeno.core.adcore.core.AdContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's base info sent with ad statistics and bid requests: the app id and the device ids the ad core knows.
 */
public final class BaseInfoUtils {

    private BaseInfoUtils() {
    }

    public static String getBaseInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", AdContext.getAppId());
            json.put("oaid", AdContext.getDeviceInfo().getOaid());
            json.put("cdid", AdContext.getDeviceInfo().getCdid());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
