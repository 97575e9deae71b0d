package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syvetor.basis.net.ApiEnvManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Keeps the account token and the token properties (device-derived values sent with it), and
 * hands the token to web pages as a cookie.
 */
public final class TokenManager {

    private static final String NAME = "basis_token";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PROPS = "token_props";
    private static final String COOKIE_NAME = "token";

    private static SharedPreferences prefs;

    private TokenManager() {
    }

    public static synchronized void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            init(AppContext2.getContext());
        }
        return prefs;
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public static void save(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void clear() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    /** Stores the given properties; with {@code merge} they are added to the ones already stored. */
    public static void update(JSONObject properties, boolean merge) throws JSONException {
        JSONObject stored = new JSONObject();
        String old = prefs().getString(KEY_PROPS, null);
        if (merge && !TextUtils.isEmpty(old)) {
            stored = new JSONObject(old);
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            stored.put(key, properties.get(key));
        }
        prefs().edit().putString(KEY_PROPS, stored.toString()).apply();
    }

    /** Sets the token as a cookie for the page the web view shows, when that page is on the app's own server. */
    public static void bindToken(WebView webView) {
        String token = getToken();
        String url = webView.getUrl();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(url) || !TextUtils.equals(Uri.parse(url).getHost(),
                Uri.parse(ApiEnvManager.getInstance().getBaseUrl()).getHost())) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, COOKIE_NAME + "=" + token);
        cookieManager.flush();
    }
}
