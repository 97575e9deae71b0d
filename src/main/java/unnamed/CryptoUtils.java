/*
 * Encrypts and decrypts text with a javax.crypto Cipher whose transformation and key algorithm
 * names come from the string helper. The key is the UTF-8 bytes of a 16-character string, so a
 * 16-character ASCII key gives 16 bytes, or 128 bits. encrypt turns UTF-8 text into cipher bytes
 * and then into text through TextEncoding, and decrypt takes the reverse path. Both methods return
 * an empty string instead of throwing, so an empty result may mean success on empty input or any
 * failure. The argument order differs: encrypt takes (key, value), while decrypt takes (value,
 * key).
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * 加密工具类
 */
public class CryptoUtils {

    public static String encrypt(String key, String value) {
        long start = System.currentTimeMillis();

        // A null key prints a message and returns an empty string before any cipher work begins.
        if (key == null) {
            System.out.print(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1695351122531L){
                System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }

            return "";
        } else if (key.length() != 16) {
            System.out.print(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1695351122531L){
                System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        String encryptNewRes;

        try {
            Cipher cipher = Cipher.getInstance(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // A null value throws inside this try, which the catch below turns into an empty
            // string.
            byte[] encryptedData = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The raw cipher bytes are not valid text, so TextEncoding turns them into a string
            // form that decrypt can decode again.
            encryptNewRes = TextEncoding.encoding().configured().encode(encryptedData);
        } catch (Exception e) {

            // Any failure, whether an unknown algorithm name, a rejected key or a null value, ends
            // here, and its cause is dropped.
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1695351122531L){
                System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122531L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

        return encryptNewRes;
    }

    public static String decrypt(String value, String key) {
        long start = System.currentTimeMillis();

        if (key == null) {
            System.out.print(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1695351122531L){
                System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }

            return "";
        } else if (key.length() != 16) {
            System.out.print(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1695351122531L){
                System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        String decryptValNew;

        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secret = new SecretKeySpec(keyBytes, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, secret);
            // The input must be text produced by the same TextEncoding scheme; text that cannot be
            // decoded, or a null value, lands in the catch and gives an empty string.
            byte[] decodedValueNew = TextEncoding.decoding().decode(value);
            byte[] decryptedBytes = cipher.doFinal(decodedValueNew);
            // Passing the charset by name selects the String constructor that declares
            // UnsupportedEncodingException, which the surrounding catch covers.
            decryptValNew = new String(decryptedBytes, StandardCharsets.UTF_8.name());
        } catch (Exception e) {


            // A wrong key or a padding error during doFinal also ends here and returns an empty
            // string.
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1695351122531L){
                System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }

            return "";
        }

        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122531L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

        return decryptValNew;
    }
}
