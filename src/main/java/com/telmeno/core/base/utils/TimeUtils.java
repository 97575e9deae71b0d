package com.telmeno.core.base.utils;

/**
 * The current time.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
