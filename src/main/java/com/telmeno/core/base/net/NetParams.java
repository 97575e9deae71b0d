/*
 * Builds the JSON header of common fields that requests send. It starts from the device details of
 * the configured provider, or an empty object, and then adds the package name, version, Android
 * id, model and OS version.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.DeviceInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdHelper;

/**
 * The common parameters sent in a request's header: app and device.
 */
public final class NetParams {

    private NetParams() {
    }

    /** The app's device details (the ad-core configuration's provider), with the app's values added. */
    public static JSONObject getHeaderJson(Context context) {
        // Either the configuration or its provider may be missing, and both cases fall back to an
        // empty object.
        DeviceInfoProvider provider = AdContext.getParams() != null ? AdContext.getParams().getDeviceInfoProvider() : null;
        JSONObject header = provider != null ? provider.getDeviceInfo() : new JSONObject();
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
