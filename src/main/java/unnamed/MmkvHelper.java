/*
 * Opens an MMKV key-value store by file name through MmkvFactory and returns it unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.MmkvFactory;

public class MmkvHelper {

    /**
     * Any settings on the store come from MmkvFactory.create; this wrapper adds none.
     */
    public static MMKV openMmkv(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.create(fileName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
