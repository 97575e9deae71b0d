package com.telmeno.core.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppConfig;

/**
 * AES encryption of request payloads, Base64 out. The key is the app's secret key from its configuration.
 */
public final class AESUtils {
    private static final String KEY = AppConfig.appSecretKey;

    private AESUtils() {
    }

    /** Encrypts the text with AES/ECB/PKCS5Padding. */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
