/*
 * Keeps a running ad-show count and ecpm total, derives an arpu figure from that total, and
 * persists all three as JSON in an MMKV store so they survive restarts. Each report call takes the
 * loader's position id and ecpm and skips all work once the user's attribution time is more than
 * 24 hours old. Otherwise it passes the ecpm to AdRevenueTracker, whose callback runs accumulate.
 * accumulate updates the totals under a write lock and calls the result callback with the new arpu
 * only when that arpu changed and the attribution window is still open.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.MmkvFactory;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 收益累加
 */
public class EcpmAccumulator implements AdReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which accumulate writes the JSON snapshot of count, ecpm and arpu.
     */
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is ever taken, so accumulate calls run one at a time over the three
     * counters and the store write.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * MMKV instance holding the persisted snapshot; the constructor reads from it and accumulate
     * overwrites it after every change.
     */
    private final MMKV store = MmkvFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount = 0;
    private BigDecimal accumulativeEcpm;// 累计ecpm
    /**
     * Holds the last arpu computed; accumulate compares each new value against it to decide
     * whether to call back.
     */
    private BigDecimal accumulativeArpu;// 累计arpu

    /**
     * Restores the totals from the cached JSON when present; if the cache is empty or parses to
     * null, both totals start at zero and the count at 0.
     */
    public EcpmAccumulator() {
        String fromCache = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(fromCache)) {
            CacheState cacheState = JSON.parseObject(fromCache, CacheState.class);
            if (cacheState != null) {
                showCount = cacheState.adShowCount;
                accumulativeEcpm = new BigDecimal(cacheState.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(cacheState.accumulativeArpu);
            }
        }
        // Covers both a missing cache and a null parse, so the BigDecimal fields are non-null once
        // construction ends.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    @Override
    public void report(AdLoader adLoader, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        // Only the position id and ecpm are read from the loader; the callback is passed through
        // so accumulate can hand back the arpu.
        fetchAndAccumulate(adLoader.getPositionId(), adLoader.getEcpm(), resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the callback, so a dispatchAll pass gets no value from this reporter.
     */
    @Override
    public void execute(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取当前广告源、订单的ecpm，并累加
     */
    private void fetchAndAccumulate(String positionId, double ecpm, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        IUserService service = ServiceManager.getService(IUserService.class);
        // With no user service the time check is skipped and the ecpm is still accumulated.
        if (service != null) {
            long attributionTime = service.getUserAttributionTime();
            long currentTime = System.currentTimeMillis();
            // 86400000 ms is 24 hours; past that since attribution, the ecpm is neither added nor
            // persisted and no callback fires.
            if (currentTime - attributionTime > 86400000L) {
                TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122209L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Accumulation runs inside the deliverDecimal callback, so the totals change only when
        // AdRevenueTracker invokes it with a BigDecimal; the service found above is passed along
        // for a second window check.
        AdRevenueTracker.getInstance().deliverDecimal(ecpm, decimal -> accumulate(positionId, service, resultCallback, decimal));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 累加收益
     * @param callback arpu变化时回传
     */
    private void accumulate(String positionId, IUserService service, ResultCallback callback, BigDecimal decimal) {
        long startTime = System.currentTimeMillis();
        // Held across the update, the arpu comparison, the callback and the store write, so
        // concurrent shows cannot interleave their counts or snapshots; the callback therefore
        // runs while the lock is held.
        lock.writeLock().lock();
        try {
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());

            // 计算累计ecpm
            showCount++;
            // BigDecimal.add keeps the sum exact; no rounding happens until the arpu is derived.
            accumulativeEcpm = accumulativeEcpm.add(decimal);

            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // 计算arpu
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // The arpu above is total ecpm times 100 divided by 1000, kept to three decimals
            // rounded away from zero: a total of 12.3456 gives 1234.56 / 1000 = 1.23456, stored as
            // 1.235.
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // 是否回传arpu
            if (service != null) {
                // The 24-hour window is checked again where the totals change; without a user
                // service no callback is made at all, though the totals are still updated and
                // saved.
                long attributionTime = service.getUserAttributionTime();
                long currentTime = System.currentTimeMillis();
                if (currentTime - attributionTime <= 86400000L) {
                    // compareTo ignores scale, so 1.230 and 1.23 count as equal and trigger no
                    // callback; a total that still rounds to the previous arpu also reports
                    // nothing.
                    if (arpu.compareTo(accumulativeArpu) != 0) {
                        TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(arpu.toString());
                        }
                    }
                } else {
                    TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored arpu is updated even when no callback was made, so the next call compares
            // against the latest value rather than the last one reported.
            accumulativeArpu = arpu;

            String json = CacheState.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            // The full snapshot is written after every accumulation; ecpm and arpu go in as
            // strings so the constructor can rebuild exact BigDecimals from them.
            store.encode(statsKey, json);

        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122209L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The hub sends this id with every value this reporter passes to its callback.
        return ReporterIds.ECPM_REPORTER_ID;
    }

    /**
     * JSON shape of the persisted snapshot; the JSONField names fix the keys currentAdShowCount,
     * accumulativeEcpm and accumulativeARPU used for both writing and reading.
     */
    private static class CacheState {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Builds a snapshot and serialises it with fastjson; accumulate stores the returned text
         * as is.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();
            CacheState cacheState = new CacheState();
            cacheState.adShowCount = adShowCount;
            cacheState.accumulativeEcpm = accumulativeEcpm;
            cacheState.accumulativeArpu = accumulativeArpu;

            String json = JSON.toJSONString(cacheState);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122209L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
