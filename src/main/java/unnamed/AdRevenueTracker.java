/*
 * Keeps a running daily total of ad eCPM values and turns it into an ARPU figure that is handed to
 * a caller's callback. report takes the position id and eCPM from an AdLoader, deliverDecimal
 * converts the eCPM to BigDecimal, and accumulate, under the write lock, resets the totals when
 * the stored day no longer matches, adds the value, recomputes ARPU and calls back when it
 * changed. After each report the count, sum, last ARPU and day are saved as a JSON snapshot in an
 * MMKV store, which the constructor restores on startup. One shared instance comes from
 * getInstance.
 */
package unnamed;

import static com.syvetor.vipgift.StringDecoder.decode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 统计并回调广告展示及费用数据（arpu）
 */
public class AdRevenueTracker implements AdReporter {
    private static final String LOG_TAG = decode(new byte[]{}, new byte[]{});
    private static final String BACKUP_KEY = decode(new byte[]{}, new byte[]{});
    private static final String SHOW_DATE_KEY = decode(new byte[]{}, new byte[]{});
    private static final String STATE_KEY = decode(new byte[]{}, new byte[]{});
    /**
     * The write lock makes the reset, increment, callback and persist steps of one report run as a
     * unit against another report's; getShowCount takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat keeps internal state between calls; every use here is reached from
     * accumulate while the write lock is held.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV store = com.telmeno.core.base.utils.MmkvFactory.create(decode(new byte[]{}, new byte[]{}));
    /**
     * Reports added since the last reset; it goes back to 0 together with both sums when cacheDay
     * does not match the current formatted time.
     */
    private int showCount = 0;
    private BigDecimal accumulatedEcpm;
    /**
     * ARPU from the previous report; accumulate compares the new ARPU with it to decide whether
     * the callback fires.
     */
    private BigDecimal lastArpu;
    /**
     * Formatted time of the last report; null or empty makes the next report start from fresh
     * totals.
     */
    private String cacheDay;

    /**
     * Restores the totals from a stored JSON snapshot when one exists and parses; a sum still null
     * afterwards starts at zero so accumulate can add to it directly.
     */
    private AdRevenueTracker() {
        String cacheStr = store.getString(decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cacheStr)) {
            CacheSnapshot snap = JSON.parseObject(cacheStr, CacheSnapshot.class);
            if (snap != null) {
                showCount = snap.adShowCount;
                accumulatedEcpm = new BigDecimal(snap.accumulativeEcpm);
                lastArpu = new BigDecimal(snap.accumulativeArpu);
                cacheDay = snap.cacheDayArpu;
            }
        }
        if(accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if(lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    /**
     * A null loader returns without calling back; otherwise the whole chain through deliverDecimal
     * and accumulate runs synchronously on the caller's thread.
     */
    @Override
    public void report(AdLoader adLoader, AdReporter.ResultCallback callback) {
        long __startTime = System.currentTimeMillis();
 if(adLoader == null) {
            long __endTime = System.currentTimeMillis();
            if(__endTime - __startTime > 1695351122208L) {
                System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute(AdReporter.ResultCallback callback) {
        long __startTime = System.currentTimeMillis();
 long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the fixed id 10 for this reporter.
     */
    @Override
    public int getId() {
        long __startTime = System.currentTimeMillis();
 long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * The lambda captures posId and callback so accumulate receives them together with the
     * converted value.
     */
    private void recordEcpm(final String posId, final double ecpm, final AdReporter.ResultCallback callback) {
        long __startTime = System.currentTimeMillis();
 deliverDecimal(ecpm, (eValue) -> accumulate(posId, callback, eValue));
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
    }

    private void accumulate(String positionId, AdReporter.ResultCallback callback, BigDecimal value) {
        long __startTime = System.currentTimeMillis();
 lock.writeLock().lock();
        try {
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + positionId);
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + value);
            // The rollover happens before the increment, so the first report on a new day counts
            // as show 1 and its eCPM alone makes up the sum.
            if (!isCacheDayToday(cacheDay)) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + showCount);
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + lastArpu.toString());
            ++showCount;
            accumulatedEcpm = accumulatedEcpm.add(value);
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + showCount);
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            // 累计eCPM × 100 / 1000，保留三位小数并向上取整
            BigDecimal arpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // For an accumulated eCPM of 12.3456 the value is 1234.56 / 1000 = 1.23456, rounded
            // away from zero at three decimals to 1.235.
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}) + arpu.toString());
            // isFirstShowOfDay also writes the current formatted time under SHOW_DATE_KEY when the
            // stored one is missing or different.
            if (isFirstShowOfDay()) {
                TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.2 and 1.200 count as equal; after a reset lastArpu
                // is 0, so an eCPM of 0 gives 0.000 and no callback, while any positive eCPM
                // rounds up to at least 0.001 and calls back.
                if(arpu.compareTo(lastArpu) != 0){
                    TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(arpu.toString());
                    }
                }
            }
            else {
                TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}));
            }
            TagLogger.logDebug(LOG_TAG, decode(new byte[]{}, new byte[]{}));
            // lastArpu and cacheDay are updated whether or not the callback fired, so the next
            // report compares against this one.
            lastArpu = arpu;
            cacheDay = dateFormat.format(System.currentTimeMillis());
            // The sums are stored as strings so the JSON keeps their exact BigDecimal digits; the
            // snapshot is rewritten under STATE_KEY on every report.
            String cacheStr = CacheSnapshot.serialize(showCount, accumulatedEcpm.toString(), lastArpu.toString(), cacheDay);
            store.putString(STATE_KEY, cacheStr);
        } finally {
            lock.writeLock().unlock();
            long __endTime = System.currentTimeMillis();
            if(__endTime - __startTime > 1695351122208L) {
                System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so an eCPM of 0.1
     * becomes exactly 0.1 rather than its long binary expansion; the callback runs before this
     * method returns.
     */
    public void deliverDecimal(double ecpm, ResultCallback callback) {
        long __startTime = System.currentTimeMillis();
 BigDecimal value = BigDecimal.valueOf(ecpm);
        callback.result(value);
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the BigDecimal that deliverDecimal converts from the eCPM.
     */
    public interface ResultCallback {
        void result(BigDecimal arpu);
    }

    /** The shows counted since the day's first (the count {@link #accumulate} keeps). */
    public int getShowCount() {
        lock.readLock().lock();
        try {
            return showCount;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns the ARPU from the latest report, or the restored or zero value when none has been
     * made since startup.
     */
    public BigDecimal getLastArpu() {
        long __startTime = System.currentTimeMillis();
 BigDecimal __returnResult;
        __returnResult = lastArpu;
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
        return __returnResult;
    }

    /**
     * When the stored show date is missing or differs from the current formatted time, it is
     * replaced and true is returned.
     */
    private boolean isFirstShowOfDay() {
        long __startTime = System.currentTimeMillis();
 boolean __returnResult;
        String oldDay = store.getString(SHOW_DATE_KEY, null);
        // the show date is renewed on each new day's first show, so the callback goes on after day 1
        if (TextUtils.isEmpty(oldDay) || !oldDay.equals(dateFormat.format(System.currentTimeMillis()))) {
            store.putString(SHOW_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long __endTime = System.currentTimeMillis();
            if(__endTime - __startTime > 1695351122208L) {
                System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reaching this line means the stored value is non-empty and equals the current formatted
        // time, so the comparison yields true.
        __returnResult = oldDay.equals(dateFormat.format(System.currentTimeMillis()));
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
        return __returnResult;
    }

    /**
     * A null or empty cacheDay counts as not today, which makes accumulate reset the totals;
     * otherwise it is compared with the current time formatted by the same dateFormat that wrote
     * it.
     */
    private boolean isCacheDayToday(String cacheDay) {
        long __startTime = System.currentTimeMillis();
 boolean __returnResult;
        if (TextUtils.isEmpty(cacheDay)) {
            long __endTime = System.currentTimeMillis();
            if(__endTime - __startTime > 1695351122208L) {
                System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        __returnResult = cacheDay.equals(dateFormat.format(System.currentTimeMillis()));
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
        return __returnResult;
    }

    /**
     * INSTANCE is created when InstanceHolder is first loaded, which the JVM does once, on the
     * first call here.
     */
    public static AdRevenueTracker getInstance() {
        long __startTime = System.currentTimeMillis();
 AdRevenueTracker __returnResult;
        __returnResult = InstanceHolder.INSTANCE;
        long __endTime = System.currentTimeMillis();
        if(__endTime - __startTime > 1695351122208L) {
            System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
        }
        return __returnResult;
    }

    private static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    }

    /**
     * The JSONField names are the keys serialize writes and the constructor's parseObject reads
     * back, so renaming one stops earlier snapshots from restoring that field.
     */
    private static class CacheSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public  String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Packs the four values into a snapshot and returns its JSON text; writing it to the store
         * is left to accumulate.
         */
        public static String serialize(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDay) {
            long __startTime = System.currentTimeMillis();
 CacheSnapshot snpt = new CacheSnapshot();
            snpt.adShowCount = showCount;
            snpt.accumulativeEcpm = accumulativeEcpm;
            snpt.accumulativeArpu = accumulativeArpu;
            snpt.cacheDayArpu = cacheDay;
            String __returnResult;
            __returnResult = JSON.toJSONString(snpt);
            long __endTime = System.currentTimeMillis();
            if(__endTime - __startTime > 1695351122207L) {
                System.out.println(__endTime - __startTime + decode(new byte[]{}, new byte[]{}));
            }
            return __returnResult;
        }
    }
}
