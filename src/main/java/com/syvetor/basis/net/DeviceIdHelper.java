package com.syvetor.basis.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvetor.basis.AppConfig;
import com.syvetor.basis.utils.AppContext2;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.UUID;

/**
 * The network layer's helper: the device id and device info sent to the server, the common
 * request parameters, request URLs built on the base URL setting, and the environment it names.
 */
public final class DeviceIdHelper {

    private static final String PREFS = "basis_device_id";
    private static final String KEY_DEVICE_ID = "device_id";

    private static volatile String deviceId;

    private DeviceIdHelper() {
    }

    // ---- environment ----

    /** The base URL in force ({@code current}) or the build's default one. */
    public static String getBaseUrl(boolean current) {
        ApiEnvManager env = ApiEnvManager.getInstance();
        return current ? env.getBaseUrl() : env.getDefaultBaseUrl();
    }

    /** The host part ("scheme://host[:port]/") of the base URL in force. */
    public static String getHost(Context context) {
        Uri uri = Uri.parse(getBaseUrl(true));
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            return getBaseUrl(true);
        }
        return uri.getScheme() + "://" + uri.getAuthority() + "/";
    }

    public static boolean isTestEnv() {
        String url = getBaseUrl(true);
        return AppConfig.TEST_API_HOST.equals(url) || AppConfig.DEV_API_HOST.equals(url);
    }

    public static boolean isPreEnv() {
        return AppConfig.PRE_API_HOST.equals(getBaseUrl(true));
    }

    /** Forgets the cached device id so it is read again. */
    public static void refresh() {
        deviceId = null;
    }

    // ---- ids ----

    public static String getDeviceId() {
        return getDeviceId(AppContext2.getContext());
    }

    /** The Android id, or a random id kept for this install when the device gives none. */
    public static String getDeviceId(Context context) {
        String id = deviceId;
        if (id != null) {
            return id;
        }
        synchronized (DeviceIdHelper.class) {
            if (deviceId == null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                id = prefs.getString(KEY_DEVICE_ID, null);
                if (TextUtils.isEmpty(id)) {
                    id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(id)) {
                        id = UUID.randomUUID().toString().replace("-", "");
                    }
                    prefs.edit().putString(KEY_DEVICE_ID, id).apply();
                }
                deviceId = id;
            }
            return deviceId;
        }
    }

    /** MD5 (hex) of the device id. */
    public static String getHashedId(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(getDeviceId(context).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return getDeviceId(context);
        }
    }

    // ---- device info ----

    /** The device info as a Gson tree, the form the debug menu's {@code GsonUtils.toJson} writes out. */
    public static JsonObject getDeviceInfo(Context context) {
        return JsonParser.parseString(buildDeviceInfo(context, true, true).toString()).getAsJsonObject();
    }

    /** Device and app facts; the device ids only where {@code withDeviceId} / {@code withAndroidId}. */
    public static JSONObject buildDeviceInfo(Context context, boolean withDeviceId, boolean withAndroidId) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("packageName", context.getPackageName());
            PackageInfo pi = packageInfo(context);
            if (pi != null) {
                info.put("versionName", pi.versionName);
                info.put("versionCode", pi.versionCode);
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.put("screenWidth", dm.widthPixels);
            info.put("screenHeight", dm.heightPixels);
            if (withDeviceId) {
                info.put("deviceId", getDeviceId(context));
            }
            if (withAndroidId) {
                info.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
        } catch (JSONException ignored) {
            // keys are fixed strings: cannot happen
        }
        return info;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // ---- parameters ----

    /** The parameters every request carries: device id, app version, platform and time. */
    public static JSONObject buildBaseParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("deviceId", getDeviceId(context));
            PackageInfo pi = packageInfo(context);
            if (pi != null) {
                params.put("versionName", pi.versionName);
                params.put("versionCode", pi.versionCode);
            }
            params.put("platform", "android");
            params.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // keys are fixed strings: cannot happen
        }
        return params;
    }

    public static JSONObject getCommonParams(Context context) {
        return buildBaseParams(context);
    }

    /** A copy of the given parameters (new keys can be added without touching the original). */
    public static JSONObject getParamJsonObject(JSONObject baseParams) throws JSONException {
        JSONObject copy = new JSONObject();
        if (baseParams != null) {
            Iterator<String> keys = baseParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                copy.put(key, baseParams.get(key));
            }
        }
        return copy;
    }

    /** The request body: the parameters under "data", with the environment flag. */
    public static JSONObject wrapParams(JSONObject params, boolean debug) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("data", params);
        body.put("debug", debug);
        return body;
    }

    public static JSONObject buildRequestBody(JSONObject params, boolean debug) throws JSONException {
        return wrapParams(params, debug);
    }

    /** The request body, flagged for the debug build. */
    public static JSONObject buildRequestBody(JSONObject params, Context context) throws JSONException {
        return wrapParams(params, com.syvetor.basis.utils.AppContext.isDebug());
    }

    // ---- URLs ----

    /** {@code host of the base URL + servicePath + path}. */
    public static String buildUrl(String path, String servicePath, Context context) {
        return buildUrlWithHost(getHost(context), path, servicePath, context);
    }

    /** {@code host + path}, the host defaulting to the base URL in force. */
    public static String buildUrl(String path, String host, boolean debug) {
        return join(TextUtils.isEmpty(host) ? getBaseUrl(true) : host, path);
    }

    /** {@code host + servicePath + path}. */
    public static String buildUrlWithHost(String host, String path, String servicePath, Context context) {
        return join(join(host, servicePath), path);
    }

    private static String join(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
