package com.syvetor.basis.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvetor.basis.AppConfig;
import com.syvetor.basis.utils.AppContext2;

/**
 * The server base URL in force: a setting (changed from the debug menu, or by tests), defaulting to
 * the build's main host.
 */
public final class ApiEnvManager {

    private static final String PREFS = "basis_api_env";
    private static final String KEY_BASE_URL = "base_url";
    private static final ApiEnvManager INSTANCE = new ApiEnvManager();

    private ApiEnvManager() {
    }

    public static ApiEnvManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext2.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The base URL set last, or the build's main host when none was set. */
    public String getBaseUrl() {
        String url = prefs().getString(KEY_BASE_URL, null);
        return TextUtils.isEmpty(url) ? getDefaultBaseUrl() : url;
    }

    public String getDefaultBaseUrl() {
        return AppConfig.MAIN_HOST;
    }

    /** Sets the base URL; it holds from the next request on (and after a restart). */
    public void setBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_BASE_URL, baseUrl).commit();
    }
}
