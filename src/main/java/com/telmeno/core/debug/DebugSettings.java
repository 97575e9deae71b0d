package com.telmeno.core.debug;

import com.blankj.utilcode.util.SPUtils;

/**
 * Values the ad-SDK debug menu sets by hand, kept in their own preferences file.
 */
public class DebugSettings {

    private static final String PREFS_NAME = "telmeno_debug_settings";

    private static final DebugSettings INSTANCE = new DebugSettings();

    private DebugSettings() {
    }

    public static DebugSettings getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        SPUtils.getInstance(PREFS_NAME).put(key, value);
    }

    public String get(String key) {
        return SPUtils.getInstance(PREFS_NAME).getString(key, "");
    }
}
