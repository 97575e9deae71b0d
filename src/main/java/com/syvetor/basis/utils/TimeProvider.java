/*
 * Returns wall-clock milliseconds from System.currentTimeMillis through one shared instance, so
 * every caller reads the same clock.
 */
package com.syvetor.basis.utils;

/**
 * The clock the records are stamped with.
 */
public final class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
