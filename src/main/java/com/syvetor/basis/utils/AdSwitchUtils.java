package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad switches handed to the ad SDK: mode, on/off and the personalised-ads switch, kept in a
 * SharedPreferences file.
 */
public final class AdSwitchUtils {

    private static final String PREFS = "basis_ad_switch";
    private static final String KEY_MODE = "mode";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_SWITCH = "switch";

    private AdSwitchUtils() {
    }

    private static SharedPreferences prefs() {
        return AppContext2.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getMode() {
        return prefs().getInt(KEY_MODE, 0);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    public static boolean getSwitch() {
        return prefs().getBoolean(KEY_SWITCH, true);
    }
}
