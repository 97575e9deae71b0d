/*
 * Maps Build.MANUFACTURER to one of the ROM_ constants by case-insensitive substring match,
 * checked in a fixed order so the first match wins; supportsColorSmallIcon builds on that type.
 */
package com.syvetor.basis.utils;

import android.os.Build;

/**
 * Which vendor ROM the device runs, by manufacturer.
 */
public final class RomUtils {

    public static final int ROM_OTHER = 0;
    public static final int ROM_HUAWEI = 1;
    public static final int ROM_XIAOMI = 2;
    public static final int ROM_OPPO = 3;
    public static final int ROM_VIVO = 4;
    public static final int ROM_SAMSUNG = 5;

    private RomUtils() {
    }

    public static int getRomType() {
        // A null manufacturer becomes an empty string, which matches no branch and yields
        // ROM_OTHER; toLowerCase uses the default locale.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        // Two different manufacturer strings both map to ROM_HUAWEI.
        if (m.contains("huawei") || m.contains("honor")) {
            return ROM_HUAWEI;
        } else if (m.contains("xiaomi")) {
            return ROM_XIAOMI;
        } else if (m.contains("oppo")) {
            return ROM_OPPO;
        } else if (m.contains("vivo")) {
            return ROM_VIVO;
        } else if (m.contains("samsung")) {
            return ROM_SAMSUNG;
        }
        return ROM_OTHER;
    }

    /** Whether the ROM shows coloured small notification icons (the stock Android ones do not). */
    public static boolean supportsColorSmallIcon() {
        int type = getRomType();
        return type == ROM_XIAOMI || type == ROM_OPPO || type == ROM_VIVO;
    }
}
