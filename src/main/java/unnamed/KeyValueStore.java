/*
 * Persists a few values in one MMKV store: a text together with the time it was saved, a counter,
 * and one more string. Every accessor gets the store through getStore and reads or writes a single
 * decoded key. Reads fall back to an empty string or zero when the key is absent.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

public class KeyValueStore {
    /**
     * The store name and keys are decoded once at class load and shared by all accessors, so
     * renaming one leaves values saved under the old name unreachable.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        // Called by every accessor, and twice by saveText; whether an already open instance is
        // reused depends on MmkvFactory.
        MMKV mmkv = com.telmeno.core.base.utils.MmkvFactory.create(storeName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    public static String getText() {
        long startTime = System.currentTimeMillis();
        String text = getStore().getString(textKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public static long getTime() {
        long startTime = System.currentTimeMillis();
        // Returns 0 until saveText has run for this store.
        long time = getStore().getLong(timeKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static void saveText(String text) {
        long startTime = System.currentTimeMillis();
        // Writes the text first and then the current wall-clock time, so getTime reports when the
        // text was last saved. For example, saveText("abc") at 1000 ms leaves getText returning
        // "abc" and getTime returning 1000.
        getStore().encode(textKey, text);
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCount() {
        long startTime = System.currentTimeMillis();
        // Returns 0 before the first setCount; setCount overwrites the stored value rather than
        // adding to it.
        long count = getStore().getLong(countKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void setCount(long count) {
        long startTime = System.currentTimeMillis();
        getStore().encode(countKey, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getValue() {
        long startTime = System.currentTimeMillis();
        // Falls back to an empty string like getText, so an unset value and a saved empty string
        // read the same.
        String value = getStore().getString(valueKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void setValue(String value) {
        long startTime = System.currentTimeMillis();
        getStore().encode(valueKey, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
