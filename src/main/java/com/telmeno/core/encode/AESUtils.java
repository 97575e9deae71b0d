package com.telmeno.core.encode;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of request payloads, Base64 out. The key is one of the app's hidden strings.
 */
public final class AESUtils {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AESUtils() {
    }

    /** Encrypts the text with AES/ECB/PKCS5Padding; throws when the key is unusable (the hidden key is empty). */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
