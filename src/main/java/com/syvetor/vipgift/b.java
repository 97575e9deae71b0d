package com.syvetor.vipgift;

/**
 * Holder of the app's hidden strings. The strings stay hidden: nothing is decoded and every call
 * answers the empty string.
 */
public final class b {

    private b() {
    }

    public static String a(byte[] data, byte[] key) {
        return "";
    }
}
