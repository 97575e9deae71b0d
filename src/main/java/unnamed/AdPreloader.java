/*
 * Coordinates ad loads for each ad key between push mode and request mode. A Boolean callback
 * tells the caller either to skip its own load (true) or to start one (false). Every requestLoad
 * is handed to one background thread, so the check-then-update steps of different doLoad calls
 * never interleave. loadingKeys records keys with a request-mode load under way. loadingMap
 * records, per key, the push-mode wrapper that owns the load and the request-mode wrappers that
 * arrived after it. Listeners attached to each wrapper clear these records when the load succeeds
 * or fails, and the push listener also releases the waiting request wrappers at that point.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @desc 广告预加载
 */
public class AdPreloader {

    /**
     * Maps an ad key to an inner map whose key is the push request that owns the load and whose
     * value collects the request-mode keys waiting on it. doLoad only inserts into an empty inner
     * map, so it holds at most one owner.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>>> loadingMap;
    /**
     * Ad keys with a request-mode load in flight. A push request for one of these keys is told to
     * skip loading.
     */
    private final CopyOnWriteArrayList<String> loadingKeys;
    private final ExecutorService executor;

    public AdPreloader() {
        loadingMap = new ConcurrentHashMap<>();
        loadingKeys = new CopyOnWriteArrayList<>();
        // One thread runs every doLoad in submission order, which keeps the contains-then-put
        // sequences in doLoad from interleaving with each other.
        executor = Executors.newSingleThreadExecutor();
    }

    public static AdPreloader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns at once. The callback fires later on the executor's thread, not on the caller's
     * thread.
     */
    public void requestLoad(AdWorkerWrapper wrapper, ResultCallback<Boolean> callback) {
        executor.execute(() -> doLoad(wrapper, callback));
    }

    private void doLoad(AdWorkerWrapper wrapper, ResultCallback<Boolean> callback) {
        final String adKey = wrapper.getAdKey();
        // A wrapper without an ad key cannot be tracked, so the caller is told to load (false) and
        // nothing is recorded.
        if (TextUtils.isEmpty(adKey)) {
            callback.onResult(false);
            return;
        }
        final AdRequestKey requestKey = new AdRequestKey();
        requestKey.wrapper = wrapper;

        // The mode is read when the queued task runs. startPush and stopPush set the flag before
        // calling requestLoad.
        if (wrapper.isPushEnabled()) {
            // Push模式
            if (loadingKeys.contains(adKey)) {
                // 广告Key已经在Request模式加载中
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        wrapper.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // true tells the push caller not to load, because a request-mode load for this key
                // is already running.
                callback.onResult(true);
            } else {
                ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> entry;
                if (loadingMap.containsKey(adKey)) {
                    entry = loadingMap.get(adKey);
                    if (entry == null) {
                        entry = new ConcurrentHashMap<>();
                    }
                } else {
                    entry = new ConcurrentHashMap<>();
                    loadingMap.put(adKey, entry);
                }

                // Only the first push request for a key becomes the owner: it is inserted with an
                // empty waiting list, gets the cleanup listener and is told to load. Later push
                // requests find the inner map non-empty and get true.
                if (entry.isEmpty()) {
                    entry.put(requestKey, new CopyOnWriteArrayList<>());
                    requestKey.wrapper.addListener(new AdLoadListener(wrapper) {
                        @Override
                        public void onAdLoaded() {
                            // Detaches first so this one-shot cleanup does not run again on a
                            // later event. Removing itself during dispatch is fine because the
                            // wrapper iterates a copy-on-write list.
                            worker.removeListener(this);
                            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    wrapper.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Releases every request-mode wrapper that queued behind this push
                            // load, then drops the key so the next push or request starts fresh.
                            List<AdRequestKey> requestList = findRequestList(wrapper);
                            if (requestList == null) {
                                return;
                            }
                            for (AdRequestKey r : requestList) {
                                r.wrapper.release();
                            }
                            loadingMap.remove(wrapper.getAdKey());
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            worker.removeListener(this);
                            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    wrapper.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Failure clears the key the same way as success, so waiting request
                            // wrappers are released either way.
                            List<AdRequestKey> requestList = findRequestList(wrapper);
                            if (requestList == null) {
                                return;
                            }
                            for (AdRequestKey r : requestList) {
                                r.wrapper.release();
                            }
                            loadingMap.remove(wrapper.getAdKey());
                        }
                    });
                    callback.onResult(false);
                } else {
                    callback.onResult(true);
                }

            }

        } else {
            // Request模式
            if (loadingMap.containsKey(adKey)) {
                // If a push load owns this key, the request joins the first owner's waiting list,
                // gets true and skips loading.
                ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> entry = loadingMap.get(adKey);
                if (entry != null && !entry.isEmpty()) {
                    // 该广告ID正在加载中
                    Set<AdRequestKey> keys = entry.keySet();
                    for (AdRequestKey k : keys) {
                        CopyOnWriteArrayList<AdRequestKey> value = entry.get(k);
                        if (value == null) {
                            value = new CopyOnWriteArrayList<>();
                            entry.put(k, value);
                        }
                        value.add(requestKey);
                        callback.onResult(true);
                        return;
                    }
                }
            }

            // The listener is attached before the key is recorded and before the false result. The
            // caller's load therefore cannot finish unobserved and leave the key in loadingKeys.
            requestKey.wrapper.addListener(new AdLoadListener(wrapper) {
                @Override
                public void onAdLoaded() {
                    worker.removeListener(this);
                    loadingKeys.remove(adKey);
                }

                @Override
                public void onAdFailed(String msg) {
                    worker.removeListener(this);
                    loadingKeys.remove(adKey);
                }
            });
            // Example: a request for key K with no push owner adds K here and the caller loads. A
            // push for K that arrives before completion then hits the loadingKeys check and gets
            // true.
            loadingKeys.add(adKey);

            // 需要执行加载
            callback.onResult(false);
        }

    }

    /** Frees a key taken for a load that will not run (a push stopped before loading). */
    public void release(String adKey) {
        // Removes one occurrence. Request mode adds keys without checking, so loadingKeys can hold
        // duplicates.
        loadingKeys.remove(adKey);
    }

    /**
     * Returns the waiting list of the first owner entry. It returns null when the wrapper has no
     * key, the key is not in loadingMap, or the key has no owner; the listeners treat null as
     * nothing to clean up.
     */
    private List<AdRequestKey> findRequestList(AdWorkerWrapper wrapper) {
        String key = wrapper.getAdKey();
        if (key == null) {
            return null;
        }
        if (loadingMap.containsKey(key)) {
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> entry = loadingMap.get(key);
            if (entry == null || entry.isEmpty()) {
                return null;
            }
            Set<AdRequestKey> keys = entry.keySet();
            for (AdRequestKey k : keys) {
                CopyOnWriteArrayList<AdRequestKey> value = entry.get(k);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }


    /**
     * Keeps the wrapper so the anonymous listeners can detach themselves from it.
     */
    private static class AdLoadListener extends AdEventLogger {

        final AdWorkerWrapper worker;

        public AdLoadListener(AdWorkerWrapper worker) {
            this.worker = worker;
        }
    }

    /**
     * Equality and hash delegate to the wrapper, so two keys made for one wrapper collide in a
     * map. wrapper must be set before the key is used, as doLoad does right after construction.
     */
    private static class AdRequestKey {
        private AdWorkerWrapper wrapper;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdRequestKey)) return false;
            AdRequestKey that = (AdRequestKey) o;
            return wrapper.equals(that.wrapper);
        }

        @Override
        public int hashCode() {
            return wrapper.hashCode();
        }
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call through class initialization, which the JVM runs
         * once.
         */
        private static final AdPreloader instance = new AdPreloader();
    }


}
