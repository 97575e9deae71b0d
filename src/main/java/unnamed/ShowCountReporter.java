/*
 * Keeps a persisted counter that only execute advances. Each execute call within 24 hours of the
 * user's attribution time increments it under a write lock, passes the new total to the callback
 * as a string and writes it to an MMKV store. report does nothing, so single-ad dispatches leave
 * the count unchanged.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.MmkvFactory;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示次数
 */
public class ShowCountReporter implements AdReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which execute writes the count after each increment.
     */
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Loaded once at construction, defaulting to 0 when nothing is stored, then kept in memory and
     * mirrored to the store on every increment.
     */
    private int showCount;

    public ShowCountReporter() {
        showCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Per-ad events are ignored; counting happens only in execute.
     */
    @Override
    public void report(AdLoader adLoader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        IUserService service = ServiceManager.getService(IUserService.class);
        // Without a user service the 24-hour check is skipped and the count still advances.
        if (service != null) {
            long attributionTime = service.getUserAttributionTime();
            long currentTime = System.currentTimeMillis();
            // Past 24 hours (86400000 ms) since attribution the count is frozen: no increment, no
            // callback and no write.
            if (currentTime - attributionTime > 86400000L) {
                TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The lock makes increment, callback and store write one step, so two concurrent execute
        // calls starting from 4 report 5 then 6 rather than 6 twice.
        lock.writeLock().lock();
        try {
            showCount++;
            TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // The callback is invoked without a null check, so callers must pass a non-null one;
            // the hub always creates one.
            callback.onResult(String.valueOf(showCount));
            store.encode(countKey, showCount);

        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The hub pairs this id with each count string the callback receives.
        return ReporterIds.COUNT_REPORTER_ID;
    }
}
