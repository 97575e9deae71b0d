/*
 * Turns strings into Base64 text of CipherEngine-encrypted bytes and back again, with no shared
 * state. encryptToBase64 converts the string to bytes using a charset name obtained from
 * StringDecoder, encrypts them through encrypt, and Base64-encodes the result. decryptFromBase64
 * reverses those steps through decrypt, using the same charset name. Every method records its
 * start time and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CipherUtils {

    public static byte[] encrypt(byte[] encryptionCondition) {
        long start = System.currentTimeMillis();
        // The second argument 1 goes only to the encrypt side of CipherEngine; decrypt takes no
        // such argument, and both wrappers return the engine output unchanged.
        byte[] encryptedBuffer = CipherEngine.encrypt(encryptionCondition, 1);
        long elapsed = System.currentTimeMillis() - start;
        // Output appears only when elapsed time exceeds this constant; otherwise the method just
        // returns.
        if (elapsed > 1695351121918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedBuffer;
    }

    public static byte[] decrypt(byte[] encryptedBuffer) {
        long start = System.currentTimeMillis();
        byte[] decryptedBuffer = CipherEngine.decrypt(encryptedBuffer);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351121918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptedBuffer;
    }

    public static String encryptToBase64(String input) {
        String result;
        long start = System.currentTimeMillis();
        try {
            // Android's DEFAULT flag inserts line breaks into long output, which Base64.decode
            // with the same flag accepts. If the charset name is unknown,
            // UnsupportedEncodingException is thrown, and a null input throws
            // NullPointerException.
            result = Base64.encodeToString(encrypt(input.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1695351121918L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null is returned only when the charset lookup fails.
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351121918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String decryptFromBase64(String base64) {
        long start = System.currentTimeMillis();
        try {
            // Flag 0 equals Base64.DEFAULT, matching encryptToBase64; malformed text throws
            // IllegalArgumentException, which is not caught here.
            byte[] encrypted = Base64.decode(base64, 0);
            // The charset must match the one encryptToBase64 used, or a round trip will not
            // reproduce the original text.
            String result = new String(decrypt(encrypted), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1695351121918L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351121918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This point is reached only after a charset failure.
        return null;
    }

    /**
     * The args parameter is never read.
     */
    public static void printDecoded(String[] args) {
        long start = System.currentTimeMillis();
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        // If decryption returns null, println prints "null".
        System.out.println(decryptFromBase64(encoded));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351121918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
