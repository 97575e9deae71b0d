/*
 * Ad pool identified by a fixed string key supplied at construction. setLimit, release, add and
 * size forward to AbstractAdPool unchanged and return its results, so the limit and storage rules
 * are those of the superclass. getKey returns the stored key.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.syvetor.vipgift.StringDecoder;

public class TimedAdLoader extends AbstractAdPool {
    /**
     * Assigned once in the constructor and returned as is by getKey.
     */
    private final String key2;

    @Override
    public void setLimit(int limit) {
        long cT = System.currentTimeMillis();
        super.setLimit(limit);
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122140L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void release(AdLoader loader, boolean force) {
        long cT = System.currentTimeMillis();
        // The force flag is passed through unchanged; its effect is decided in AbstractAdPool.
        super.release(loader, force);
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122140L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long cT = System.currentTimeMillis();
        // The boolean comes straight from AbstractAdPool.add with no extra checks here.
        boolean bool = super.add(adLoader);
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122140L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bool;
    }

    @Override
    public int size() {
        long cT = System.currentTimeMillis();
        // Reports the superclass count; this class keeps no loaders of its own.
        int ret = super.size();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122140L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * The key is stored without checks, so null or duplicate keys are accepted.
     */
    public TimedAdLoader(String i) {
        this.key2 = i;
    }

    @Override
    public String getKey() {
        long cT = System.currentTimeMillis();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122140L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.key2;
    }
}
