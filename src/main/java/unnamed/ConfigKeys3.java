/*
 * Holds three string constants decoded once during class initialization; firstKey and secondKey
 * are public, while privateKey is visible only inside this class.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ConfigKeys3 {
    private static final String privateKey;
    public static final String firstKey;
    public static final String secondKey;

    static {
        privateKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
