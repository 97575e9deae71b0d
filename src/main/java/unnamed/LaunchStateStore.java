/*
 * Process-wide store for a launch counter and a boolean flag, both kept in atomics and mirrored to
 * MMKV. The lazily created singleton reads both values from MMKV once in its constructor.
 * increment and setFlagEnabled update memory first and then write under countKey and flagKey.
 * reportFirstLaunch sends a one-off report while the flag is off: it sets the flag in memory
 * before the request, persists it on success, and clears it in memory on error so that a later
 * call can retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchStateStore {
    private static final String countKey;
    private static final String flagKey;
    /**
     * In-memory copy of the count; AtomicLong keeps increments from concurrent callers from being
     * lost in memory.
     */
    private final AtomicLong launchCount;
    /**
     * Also serves reportFirstLaunch as an in-flight guard, so it can be true in memory while the
     * stored value is still false.
     */
    private final AtomicBoolean flagEnabled;

    /**
     * Holder idiom: the JVM creates the instance once, on first access to InstanceHolder, without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final LaunchStateStore instance = new LaunchStateStore();
    }

    /**
     * Missing keys default to 0 and false. The stored values are read only here, and afterwards
     * reads are served from memory.
     */
    private LaunchStateStore() {
        this.launchCount = new AtomicLong(0L);
        this.flagEnabled = new AtomicBoolean(false);
        MMKV kv = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.launchCount.set(kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        this.flagEnabled.set(kv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static LaunchStateStore getInstance() {
        long cT = System.currentTimeMillis();
        LaunchStateStore LaunchStateStore;
        {
            long cT2 = System.currentTimeMillis();
            LaunchStateStore = InstanceHolder.instance;
            long cT3 = System.currentTimeMillis() - cT2;
            if (cT3 > 1695351122140L) {
                System.out.println(cT3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long cT4 = System.currentTimeMillis() - cT;
        if (cT4 > 1695351122141L) {
            System.out.println(cT4 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return LaunchStateStore;
    }

    public long getCount() {
        long cT = System.currentTimeMillis();
        TagLogger.logDebug(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.launchCount);
        long count = this.launchCount.get();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122141L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    public void increment() {
        long cT = System.currentTimeMillis();
        // The value written is the one this call produced; for example, a count of 4 becomes 5 and
        // 5 is stored.
        long count = this.launchCount.incrementAndGet();
        MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(countKey, count);
        TagLogger.logDebug(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122141L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isFlagEnabled() {
        long cT = System.currentTimeMillis();
        boolean eabled = this.flagEnabled.get();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122141L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return eabled;
    }

    public void setFlagEnabled(boolean flag) {
        long cT = System.currentTimeMillis();
        // Unlike onReportError, this path writes the value to storage as well as to memory.
        this.flagEnabled.set(flag);
        MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, flag);
        TagLogger.logDebug(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122141L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void reportFirstLaunch() {
        long cT = System.currentTimeMillis();
        // getInstance() returns this same object, because only the holder calls the private
        // constructor.
        if (!getInstance().isFlagEnabled()) {
            // The flag is set before sending, so repeated calls while the report is pending skip
            // it; only the success path persists it.
            this.flagEnabled.set(true);
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
                // Captures this for the error lambda; the success path goes through the static
                // onReportSuccess instead.
                LaunchStateStore launchStateStore = this;
                com.telmeno.core.sensorsdata.LaunchReportController.getInstance()
                        .reportLaunch(data,
                                report -> onReportSuccess(report),
                                error -> launchStateStore.onReportError(error));
            } catch (JSONException e) {
                // A JSONException from put is rethrown as an unchecked exception, and flagEnabled
                // stays true in memory.
                RuntimeException e2 = new RuntimeException(e);
                long cT2 = System.currentTimeMillis() - cT;
                if (cT2 > 1695351122141L) {
                    System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e2;
            }
        }
        long cT3 = System.currentTimeMillis() - cT;
        if (cT3 > 1695351122141L) {
            System.out.println(cT3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Persists the flag through setFlagEnabled, so later launches read it as already reported.
     */
    private static void onReportSuccess(JSONObject report) {
        long cT = System.currentTimeMillis();
        getInstance().setFlagEnabled(true);
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122141L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Clears only the in-memory flag, so a later reportFirstLaunch in this process sends again;
     * storage is left untouched.
     */
    private void onReportError(VolleyError error) {
        long cT = System.currentTimeMillis();
        this.flagEnabled.set(false);
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122141L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    static {
        // Keys that increment and setFlagEnabled write under, decoded once when the class loads.
        countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
