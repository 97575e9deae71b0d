/*
 * Holds one shared key string, decoded once when the interface initialises.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys {
    String key =  StringDecoder.decode(new byte[]{}
    , new byte[]{});
}
