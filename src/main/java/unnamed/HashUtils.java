/*
 * Produces lowercase hex digests of whole files and of strings, using a digest algorithm whose
 * name comes from StringDecoder.decode. hashFile maps the file into memory and hashes the mapping
 * in one pass. hashString hashes the string's bytes and then turns the digest into text through
 * toHex, which calls byteToHex once per byte. Both catch every exception, print its stack trace
 * and return null, so callers must check for null.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * Lookup table for byteToHex, indexed by a nibble value from 0 to 15.
     */
    private final static String[] hexDigits={};


    /**
     * Returns the digest as zero-padded hex, or null if opening, mapping or hashing fails.
     */
    public static String hashFile(File file){
        long startTime=System.currentTimeMillis();
        String result=null;
        MessageDigest md=null;
        FileInputStream in=null;
        MappedByteBuffer byteBuffer=null;
        try {
            in=new FileInputStream(file);
            FileChannel ch=in.getChannel();
            // Maps the whole file read-only, from offset 0 to file.length(), so that one update
            // call hashes all of its bytes.
            byteBuffer=ch.map(FileChannel.MapMode.READ_ONLY,0,file.length());
            md=MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            md.update(byteBuffer);
            // Signum 1 makes the BigInteger non-negative, so a digest whose first byte is 0x80 or
            // higher still formats without a minus sign.
            BigInteger bi=new BigInteger(1,md.digest());
            // The width is twice the digest length, so leading zero bytes are kept: a 16-byte
            // digest gives "%032x" and always 32 characters.
            result= String.format("%0" + md.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
        	e.printStackTrace();
        }finally{
            // Closing the stream also closes the channel obtained from it; the mapped buffer is
            // not unmapped here.
            if(null!=in){
                try {
                    in.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
        }long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122756l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
    /**
     * A null src makes the String constructor throw, which is caught, so the method returns null.
     */
    public static String hashString(String src) {
        long startTime= System.currentTimeMillis();
        String resultString = null;
        try {
            resultString = new String(src);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));

            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on devices with different defaults.
            resultString = toHex(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122756l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return resultString;
    }

    /**
     * Builds two characters per byte in array order; an empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        long startTime= System.currentTimeMillis();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            result.append(byteToHex(bytes[i]));
        }
        String hex=result.toString();long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122756l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return hex;
    }
    /**
     * Splits one byte into its high and low nibble and looks both up in hexDigits.
     */
    private static String byteToHex(byte b) {
        long startTime= System.currentTimeMillis();
        int n = b;
        // Adding 256 maps a negative signed byte onto 0..255, so -1 becomes 255.
        if (n < 0)
            n = n + 256;
        // For n = 255, d1 = 15 and d2 = 15; both always stay within 0..15.
        int d1 = n / 16;
        int d2 = n % 16;
        String hex=hexDigits[d1] + hexDigits[d2];
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122756l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return hex;
    }
}
