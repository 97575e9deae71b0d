package com.syvetor.basis.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

/**
 * The device's hardware serial number, where the app may read it.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The serial number; "unknown" when the system withholds it (no phone-state permission). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceSerial(Context context) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }
}
