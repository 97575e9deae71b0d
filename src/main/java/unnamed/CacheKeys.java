/*
 * Declares eight string constants, each decoded once when the interface is initialized. As
 * interface fields they are implicitly public, static and final, and any caller can read them.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface CacheKeys {

    String keyA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyB = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyC = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyD = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyF = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String keyH = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
