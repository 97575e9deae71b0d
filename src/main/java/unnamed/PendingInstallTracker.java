/*
 * Tracks ads whose app was not installed at click time, in a map from package name to
 * StoredAdRecord. The map is saved as one JSON string in an MMKV store and reloaded when the
 * singleton is first built. track passes events to addPending, which skips apps already installed
 * and schedules a check; trySchedule restarts checking for records loaded from storage. Checks run
 * on one HandlerThread: each pass drops records older than three days, reports newly installed
 * apps with the install flag set, saves the map on CachedThreadExecutor, and reposts itself every
 * minute while records remain. The methods addPending, checkPending and saveToStore synchronize on
 * the instance that owns the map.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PendingInstallTracker {
    /**
     * Keyed by package name, so a second click for the same package replaces the earlier record
     * and its click time.
     */
    private final Map<String, StoredAdRecord> pendingAds = new HashMap<>();
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV store;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * runs the constructor exactly once.
     */
    private static class SingletonHolder {
        private static final PendingInstallTracker INSTANCE =
                new PendingInstallTracker();
    }

    public static PendingInstallTracker getInstance() {
        long start = System.currentTimeMillis();
        PendingInstallTracker result = SingletonHolder.INSTANCE;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the saved map. A missing or empty string, or a parse result of null, leaves the map
     * empty.
     */
    private PendingInstallTracker() {
        store = MmkvHelper.openMmkv(DEFAULT_KEY);
        String cachedData = store.decodeString(STORE_KEY);
        if (!TextUtils.isEmpty(cachedData)) {
            Map<String, StoredAdRecord> data =
                    GsonUtils.fromJson(cachedData, new TypeToken<Map<String,
                            StoredAdRecord>>() {
                    }.getType());
            if (data != null) {
                pendingAds.putAll(data);
            }
        }
    }

    /**
     * Lets records restored from storage resume checking. It returns early when AdContext params
     * disable install tracking or when nothing is pending.
     */
    public void trySchedule() {
        long start = System.currentTimeMillis();
        if (!AdContext.getParams().isInstallTrackEnabled()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingAds.isEmpty()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null event is dropped without a log line; the disabled-tracking case is logged.
     */
    public void track(AdInstallEvent event) {
        long start = System.currentTimeMillis();
        if (!AdContext.getParams().isInstallTrackEnabled()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (event == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPending(event);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only apps missing at click time are recorded. The new record is not written at once; the
     * check that scheduleCheck posts with zero delay saves the map at the end of its pass.
     */
    private synchronized void addPending(AdInstallEvent event) {
        long start = System.currentTimeMillis();
        StoredAdRecord storedAdRecord = new StoredAdRecord();
        String packageName = event.getPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            TagLogger.logInfo(LOG_TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        storedAdRecord.setPackageName(packageName);
        storedAdRecord.setClickTime(event.getCreateTime());
        storedAdRecord.setBeanJson(GsonUtils.toJson(event.adBean));
        pendingAds.put(packageName, storedAdRecord);
        scheduleCheck();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private CleanupThread worker;

    /**
     * Runs one fixed Runnable. postTask clears everything queued before posting, so at most one
     * check waits at a time.
     */
    private static class CleanupThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public CleanupThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * start must come before getLooper, which waits until the thread has prepared its looper.
         * A second start on the same thread would throw, and scheduleCheck calls this once, when
         * worker is first created.
         */
        private void initHandler() {
            long start = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void postTask(long delay) {
            long start = System.currentTimeMillis();
            // Passing null removes every queued callback and message on this handler. A click that
            // arrives while a one-minute recheck is waiting therefore replaces it with an
            // immediate check.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates the worker on first use. It posts an immediate check only when records exist.
     */
    private void scheduleCheck() {
        long start = System.currentTimeMillis();
        if (worker == null) {
            worker = new CleanupThread(this::checkPending);
            worker.initHandler();
        }
        if (!pendingAds.isEmpty()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            worker.postTask(0);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the worker thread. Being synchronized keeps it from interleaving with addPending or
     * saveToStore on the shared map.
     */
    private synchronized void checkPending() {
        long start = System.currentTimeMillis();
        if (pendingAds.isEmpty()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdContext.isDebugMode()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingAds);
        }
        // Keys to drop are collected and removed after the loop, because removing from the HashMap
        // during keySet iteration, other than through the iterator, throws
        // ConcurrentModificationException.
        Iterator<String> iterator = pendingAds.keySet().iterator();
        List<String> deleteList = new ArrayList<>();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Expiry is tested first, so a record older than three days is dropped without a
            // report even if its app is now installed.
            if (pendingAds.get(key).isExpired()) {
                TagLogger.logInfo(LOG_TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                deleteList.add(key);
            } else if (AppUtils.isAppInstalled(key)) {
                TagLogger.logInfo(LOG_TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String json = pendingAds.get(key).getBeanJson();
                // A record with no bean JSON is still removed, only without a report.
                if (json != null) {
                    StatisticsAdBean bean = GsonUtils.fromJson(json,
                            StatisticsAdBean.class);
                    // The bean is rebuilt from the stored JSON and flagged as installed before it
                    // is reported.
                    bean.setInstall(true);
                    AdStatisticsReporter.reportAdClickSimple(bean);
                }
                deleteList.add(key);
            } else {
                TagLogger.logInfo(LOG_TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String key : deleteList) {
            pendingAds.remove(key);
        }
        // Saves after every pass, even when nothing was removed.
        saveAsync();

        if (!pendingAds.isEmpty()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Rechecks after 60,000 ms. An app that is never installed is rechecked about 3 × 24 ×
            // 60 = 4,320 times before it expires.
            worker.postTask(1 * 60 * 1000);
        } else {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync() {
        long start = System.currentTimeMillis();
        // Moves the write off the worker thread. saveToStore takes the same lock, so it serializes
        // the map between changes, never during one.
        CachedThreadExecutor.getInstance().submitTask(this::saveToStore);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized void saveToStore() {
        long start = System.currentTimeMillis();
        // Rewrites the whole map under STORE_KEY, the same key the constructor reads.
        store.encode(STORE_KEY, GsonUtils.toJson(pendingAds));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
