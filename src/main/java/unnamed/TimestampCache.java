/*
 * Keeps a last-refresh timestamp both in a preference store and in an in-memory field. Writes
 * update both at once. Reads serve the field and reload it from the store when the current time is
 * more than EXPIRY_MILLIS past the cached timestamp.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class TimestampCache {

    /**
     * 30 * 1000 = 30000 ms, a 30-second window.
     */
    private static final int EXPIRY_MILLIS = 30 * 1000;

    private final PrefsStore store;
    /**
     * Starts at 0, so the first getLastRefresh always reads the store, because now minus 0 far
     * exceeds 30000.
     */
    private long lastRefresh;

    public TimestampCache() {
        this.store = new PrefsStore(com.telmeno.core.adcore.core.AdContext.getContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        this.lastRefresh = 0;
    }

    public void saveLastRefresh(long value) {
        long t2;
        t2 = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                value);
        // Updating the field too lets reads within 30 s of value skip the store.
        lastRefresh = value;
        long t3;
        long t4;
        t4 = System.currentTimeMillis();
        t3 = t4 - t2;
        long limit;
        limit = 1695351122297L;
        if (t3 > limit) {
            System.out.println(t3 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public long getLastRefresh() {
        long t1;
        t1 = System.currentTimeMillis();
        // reload from the store once the cached value is older than the expiry
        if (System.currentTimeMillis() - lastRefresh > EXPIRY_MILLIS) {
            // With lastRefresh = 1,000,000 and now = 1,020,000, the difference is 20,000 and the
            // field is returned. At now = 1,040,000 the difference is 40,000 and the value is
            // reloaded. Because the test uses the stored timestamp, not the time of the last load,
            // a stored value older than 30 s makes every call reload.
            lastRefresh = store.getLong(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122297L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return lastRefresh;
    }

    public long getExpiryMillis() {
        long t2;
        t2 = System.currentTimeMillis();
        long t3;
        long t4;
        t4 = System.currentTimeMillis();
        t3 = t4 - t2;
        long limit;
        limit = 1695351122297L;
        if (t3 > limit) {
            System.out.println(t3 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // The int constant widens to long, giving 30000.
        return EXPIRY_MILLIS;
    }

}
