package com.telmeno.core.base.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdHelper;

/**
 * The common parameters sent in a request's header: app and device.
 */
public final class NetParams {

    private NetParams() {
    }

    public static JSONObject getHeaderJson(Context context) {
        JSONObject header = new JSONObject();
        try {
            header.put("packageName", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                header.put("versionName", info.versionName);
                header.put("versionCode", info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            header.put("androidId", DeviceIdHelper.getAndroidId(context));
            header.put("model", Build.MODEL);
            header.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header;
    }
}
