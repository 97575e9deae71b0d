/*
 * Stores one string under a decoded key in a preference store that is opened with the ad context
 * and a decoded store name. setString writes the value that getString later returns. Both time
 * their work and print the elapsed milliseconds only above a fixed limit.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringCache {

    private final PrefsStore store;

    public StringCache() {
        this.store = new PrefsStore(com.telmeno.core.adcore.core.AdContext.getContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public String getString() {
        long t1;
        t1 = System.currentTimeMillis();
        String ret;
        // The store's result is returned unchanged, including whatever it yields for a key that
        // was never written.
        ret = store.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        // Elapsed milliseconds since entry are printed with a decoded suffix only when above the
        // limit.
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    public void setString(String s) {
        long t1;
        t1 = System.currentTimeMillis();
        // The same decoded key as getString, so both methods address one entry.
        store.putString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                s);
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
