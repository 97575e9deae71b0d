/*
 * An AdReporter with id 5 that counts reports for position types 4 and 6 and keeps the count in an
 * MMKV store. The constructor opens the store and loads a starting value from it. Each counted
 * report, under a write lock, bumps the cached count, logs, hands the new count as a string to
 * resultCallback and writes it under KEY_COUNTER. A null loader or any other type leaves the count
 * unchanged and does not call resultCallback.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvFactory;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 持久化的计数器
 */

public class PositionCounterLoader implements AdReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNTER = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Opened once in the constructor. The starting count is read from it there, and each new count
     * is written to it, so the value persists in MMKV beyond this instance.
     */
    private final MMKV store;
    // 缓存count计数
    private int count;

    public PositionCounterLoader() {
        store = MmkvFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void report(AdLoader adLoader, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int positionType = adLoader.getPositionType();
        if (positionType == 6 || positionType == 4) {
            // The write lock covers increment, callback and store write together, so two
            // concurrent reports on one instance get distinct values, e.g. 3 and 4, never 4 twice.
            lock.writeLock().lock();
            try {
                count++;
                String positionId = adLoader.getPositionId();
                TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})  + count);
                // The caller receives the new count before store.encode runs; a starting count of
                // 0 gives "1" on the first counted report.
                resultCallback.onResult(String.valueOf(count));
                store.encode(KEY_COUNTER, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
