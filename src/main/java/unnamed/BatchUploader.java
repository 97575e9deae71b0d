/*
 * Builds one JSON payload from a list of cached stats and passes it to the PayloadCallback given
 * at construction. When the list is null or empty, or the payload builder returns null, nothing is
 * sent.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class BatchUploader {

    private final PayloadCallback sender;
    /**
     * Captured once in the constructor and passed to every buildPayload call, so all batches from
     * one uploader share the same value.
     */
    private final long createdAtRealtime;

    BatchUploader(PayloadCallback sender) {
        this.sender = sender;
        this.createdAtRealtime = SystemClock.elapsedRealtime();
    }

    void sendBatch(List<Stat> stats) {
        long startMs = System.currentTimeMillis();
        // Both null and empty lists return before any payload is built, so the callback is never
        // given an empty batch.
        if (stats == null || stats.isEmpty()) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1695351122677l){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject payload = StatHelper.buildPayload(stats, createdAtRealtime);
        if (payload == null) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1695351122677l){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sender.accept(payload);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
