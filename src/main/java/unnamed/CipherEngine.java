package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES byte cipher behind {@link CipherUtils}. Output: one byte giving the mode the caller asked
 * for, a random 16-byte IV, then the AES/CBC/PKCS5 cipher text. The key is the SHA-256 of the
 * app's secret key ({@link AppConfig#appSecretKey}). Returns null when the data cannot be handled.
 */
public class CipherEngine {

    private static final int IV_LENGTH = 16;

    public static byte[] encrypt(byte[] data, int mode) {
        if (data == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = new byte[1 + IV_LENGTH + body.length];
            out[0] = (byte) mode;
            System.arraycopy(iv, 0, out, 1, IV_LENGTH);
            System.arraycopy(body, 0, out, 1 + IV_LENGTH, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null || data.length < 1 + IV_LENGTH) {
            return null;
        }
        try {
            byte[] iv = Arrays.copyOfRange(data, 1, 1 + IV_LENGTH);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(iv));
            return cipher.doFinal(data, 1 + IV_LENGTH, data.length - 1 - IV_LENGTH);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(AppConfig.appSecretKey.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
