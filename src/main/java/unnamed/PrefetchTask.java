/*
 * Warms a video cache in the background by reading a URL through a local caching proxy, so that
 * later playback can be served from the stored data. A caller sets taskIndex, url and proxyServer,
 * then calls start, which submits the task to an executor only if it is not already submitted.
 * cancel only sets a flag, and the read loop checks that flag after each chunk. run clears both
 * flags when it ends, so the same object can be started again. URLs that threw once go into a
 * static list shared by all tasks and are skipped afterwards.
 */
package unnamed;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class PrefetchTask implements Runnable{

    public int taskIndex;
    public String url;
    public HttpProxyCacheServer proxyServer;
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean cancelled;

    private boolean submitted;

    // URLs whose prefetch failed once are not tried again
    private static final List<String> failedUrls = new ArrayList<>();

    @Override
    public void run() {
        if (!cancelled) {
            prefetch();
        }
        // Clearing both flags here lets start resubmit this object; a cancel that arrives before
        // run begins makes it skip prefetch entirely.
        submitted = false;
        cancelled = false;
    }

    private void prefetch() {
        if (failedUrls.contains(url)) {
            return;
        }
        LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex);
        HttpURLConnection connection = null;
        try {
            // Reading through the proxy URL rather than the source URL is what makes the proxy
            // store the bytes.
            String proxyUrl = proxyServer.getProxyUrl(url);
            connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
            // A stalled connect or read throws after 5000 ms and lands in the catch, which marks
            // the URL as failed.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            int loaded = -1;
            byte[] buf = new byte[8192];
            int length;
            // reading through the proxy fills its cache; stop on cancel or once enough is loaded
            while ((length = inputStream.read(buf)) != -1) {
                loaded += length;
                // loaded starts at -1, so with a limit of 1,000,000 and full 8192-byte reads the
                // loop breaks after 123 reads (8192 × 123 − 1 = 1,007,615).
                if (cancelled || loaded >= VideoPreloadManager.getInstance().maxCacheSize) {
                    if (cancelled) {
                        LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            // Any exception, including a timeout, bars this URL for every task for the life of the
            // process.
            failedUrls.add(url);
        } finally {
            // connection is still null if getProxyUrl or openConnection threw.
            if (connection != null) {
                connection.disconnect();
            }
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex);
        }
    }

    public void start(ExecutorService executor) {
        if (submitted) return;
        submitted = true;
        executor.submit(this);
    }

    public void cancel() {
        LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + submitted);
        // Cancelling a task that was never started does nothing, so a later start still runs it.
        if (submitted){
            cancelled = true;
        }
    }
}
