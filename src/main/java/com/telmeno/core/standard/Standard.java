package com.telmeno.core.standard;

import android.os.Build;

/**
 * The device's standard facts, for the debug panel.
 */
public final class Standard {

    private Standard() {
    }

    /** Maker, model and Android version of the device. */
    public static String getSummary() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
