/*
 * Prefetches video through an HTTP proxy cache. preload hands work to a single-thread queue, where
 * addTask runs in call order, skips URLs already cached and keeps one PrefetchTask per URL in the
 * tasks map. Tasks start on a separate executor only while enabled; pauseAll cancels them but
 * keeps them mapped, so resumeAll can restart the ones still uncached. Every method that touches
 * tasks or enabled is synchronized on the instance, and releaseAndGetProxyUrl and cancelTask drop
 * a URL's task.
 */
package unnamed;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPreloadManager {
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the size at which isCached counts a partial file as
     * cached.
     */
    public final int maxCacheSize = 2 * 1024 * 1024;
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static VideoPreloadManager instance;
    private HttpProxyCacheServer proxyServer;
    private ExecutorService preloadExecutor;
    private ExecutorService taskExecutor;
    /**
     * Keyed by video URL in insertion order; preloading the same URL again replaces its entry.
     */
    private LinkedHashMap<String, PrefetchTask> tasks = new LinkedHashMap<>();
    private boolean enabled = true;

    private VideoPreloadManager(Context context) {
        preloadExecutor = Executors.newSingleThreadExecutor(); // 用于执行预加载任务
        taskExecutor = Executors.newSingleThreadExecutor(); // 仅用于任务队列管理
        proxyServer = ProxyCacheHolder.getInstance(context);
    }

    public static VideoPreloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoPreloadManager.class) {
                if (instance == null) {
                    instance = new VideoPreloadManager(AppContext2.getContext());
                }
            }
        }
        return instance;
    }

    // 预加载, 在任务线程中添加任务
    public void preload(final String videoUrl, final int taskIndex) {
        // Returns at once; the cache check and the task creation happen later on taskExecutor.
        taskExecutor.execute(() -> addTask(videoUrl, taskIndex));
    }

    private synchronized void addTask(String videoUrl, int taskIndex) {
        if (isCached(videoUrl)) {
            return;
        }
        PrefetchTask task = new PrefetchTask();
        task.url = videoUrl;
        task.taskIndex = taskIndex;
        task.proxyServer = proxyServer;

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl;

        LogUtils.log(tag, msg);
        tasks.put(videoUrl, task);
        // While paused, the task is only stored, and resumeAll starts it later.
        if (enabled) {
            task.start(preloadExecutor);
        }
    }

    /**
     * Cancels and forgets any prefetch of this URL, then returns the proxy address; a URL that was
     * never preloaded still gets an address.
     */
    public synchronized String releaseAndGetProxyUrl(String videoUrl) {
        PrefetchTask task = tasks.get(videoUrl);
        if (task != null) {
            task.cancel();
            tasks.remove(videoUrl);
        }
        return  proxyServer.getProxyUrl(videoUrl);
    }

    //获取包含缓存的url
    public String getProxyUrl(String videoUrl) {
        return proxyServer.getProxyUrl(videoUrl);
    }

    public synchronized void pauseAll() {
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
        enabled = false;
        // Entries stay in tasks so that resumeAll can find them again.
        for (Map.Entry<String, PrefetchTask> entry : tasks.entrySet()) {
            entry.getValue().cancel();
        }
    }

    public synchronized void resumeAll() {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
        enabled = true;
        for (Map.Entry<String, PrefetchTask> entry : tasks.entrySet()) {
            PrefetchTask task = entry.getValue();
            // Tasks whose URL already counts as cached are not restarted.
            if (!isCached(task.url)) {
                task.start(preloadExecutor);
            }
        }
    }

    public synchronized void cancelTask(String url) {
        PrefetchTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }

    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, PrefetchTask>> iter = tasks.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, PrefetchTask> entry = iter.next();
            PrefetchTask task = entry.getValue();
            task.cancel();
            // Removing through the iterator avoids a ConcurrentModificationException while the map
            // is emptied.
            iter.remove();
        }
    }

    private boolean isCached(String url) {
        // If the file from c exists, it counts as cached unless it is under 1024 bytes or is a
        // directory, in which case it is deleted and reported uncached, as for a 500-byte file.
        // Otherwise the file from d counts only once it reaches maxCacheSize, so 1,500,000 bytes
        // is not cached and 2,097,152 is.
        File file = proxyServer.c(url);
        if (file.exists()) {
            // hit cache
            if (file.length() < 1024 || file.isDirectory()) {
                file.delete();
                return false;
            }
            return true;
        } else {
            File tempFile = proxyServer.d(url);
            if (tempFile.exists()) {
                if (tempFile.length() >= maxCacheSize) {
                    return true;
                }
            }
        }
        return false;
    }

}
