package com.telmeno.core.base.utils;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The string, or "" for null. */
    public static String safe(String text) {
        return text == null ? "" : text;
    }
}
