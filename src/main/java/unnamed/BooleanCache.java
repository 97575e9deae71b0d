/*
 * Keeps one boolean flag in a preference store that is opened with the ad context under a decoded
 * store name. The flag is read and written under a single decoded key. Each accessor times its own
 * work and prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed
 * limit.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class BooleanCache {

    /**
     * Created once in the constructor and shared by both accessors, so getBoolean reads what
     * setBoolean wrote.
     */
    private final PrefsStore store;

    public BooleanCache() {
        this.store = new PrefsStore(com.telmeno.core.adcore.core.AdContext.getContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public boolean getBoolean() {
        long t1;
        t1 = System.currentTimeMillis();
        boolean ret;
        // true is passed as the fallback argument for the key.
        ret = store.getBooleanWithDefault(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                true);
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        // Elapsed time since entry, in wall-clock milliseconds; it is printed only when it is
        // above the limit.
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    public void setBoolean(boolean b) {
        long t1;
        t1 = System.currentTimeMillis();
        // The key is decoded the same way as in getBoolean, so both accessors address the same
        // entry.
        store.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), b);
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
