/*
 * Turns each step of the permission screen into one "permission_page" event sent through
 * ComponentProvider's statistics provider. Each public method names its action and passes its
 * boolean, if it has one, to track.
 */
package com.syvetor.basis.statistics;

import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the permission screen's steps to the registered statistics provider.
 */
public final class StatisticsReporter {

    static final String EVENT_PERMISSION = "permission_page";

    private StatisticsReporter() {
    }

    public static void onPermissionPageShown() {
        track("show", null);
    }

    public static void onPermissionRequested() {
        track("request", null);
    }

    public static void setStoragePermissionResult(boolean granted) {
        track("storage", granted);
    }

    public static void setPhoneStatePermissionResult(boolean granted) {
        track("phone_state", granted);
    }

    public static void onPermissionPageClosed(boolean finished) {
        track("close", finished);
    }

    /**
     * The result key is left out when result is null. For example,
     * setStoragePermissionResult(true) sends {"action":"storage","result":true}, while
     * onPermissionRequested sends only {"action":"request"}.
     */
    private static void track(String action, Boolean result) {
        JSONObject data = new JSONObject();
        try {
            data.put("action", action);
            if (result != null) {
                data.put("result", result);
            }
        } catch (JSONException ignored) {
            // fixed keys: cannot happen
        }
        ComponentProvider.getInstance().getStatisticsProvider().track(EVENT_PERMISSION, data);
    }
}
