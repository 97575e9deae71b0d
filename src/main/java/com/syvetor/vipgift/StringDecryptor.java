package com.syvetor.vipgift;

/**
 * Holder of the app's hidden strings. The strings stay hidden: nothing is decoded and every call
 * answers the empty string.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
