package com.syvetor.basis.utils;

import java.util.concurrent.TimeUnit;

/**
 * Date arithmetic on millisecond timestamps.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Whole days from {@code to} until {@code from} (negative when {@code from} is earlier). */
    public static long diffDays(long from, long to) {
        return TimeUnit.MILLISECONDS.toDays(from - to);
    }
}
