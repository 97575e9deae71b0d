package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

/**
 * Passes stats to an {@link UploadHandler} and schedules a flush on its own
 * handler thread 15 seconds after a state change.
 */
public final class StatScheduler implements StatStore, StatStateListener, Runnable {

    /** Batch size passed to the upload handler when a stat is saved. */
    private static final int BATCH_SIZE = 20;

    /** Delay before the scheduled flush runs. */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    private final UploadHandler uploader;
    private Handler handler;
    /** Guard flag — prevents scheduling a second tick while one is pending. */
    private volatile boolean scheduled;

    public StatScheduler(PayloadCallback uplink) {
        this.uploader = new UploadHandler(uplink, this);
        this.handler = StatHelper.newHandler(StringDecoder.decode(new byte[0], new byte[0]));
        uploader.requestClear();
        uploader.flushBatch(1);
        onStateChanged(STATE_INIT);
    }

    @Override
    public void save(String eventName, JSONObject value) {
        uploader.addStat(eventName, value);
        uploader.flushBatch(BATCH_SIZE);
        onStateChanged(STATE_EVENT);
    }

    @Override
    public void flush() {
        uploader.requestFlush();
    }

    @Override
    public void run() {
        this.scheduled = false;
        uploader.requestFlush();
    }

    @Override
    public void onStateChanged(int nextState) {
        StatHelper.logDebug(StringDecoder.decode(new byte[0], new byte[0]) + nextState);
        if (scheduled) return;
        scheduled = true;
        StatHelper.logDebug(StringDecoder.decode(new byte[0], new byte[0]) + nextState);
        handler.postDelayed(this, FLUSH_DELAY_MS);
    }

    /** Enqueue a pre-built upload payload. */
    public void add(JSONObject payload) {
        uploader.enqueueUpload(payload);
    }

    /** Drop the pending scheduled flush and release the handler. */
    public void cancelScheduled() {
        if (!scheduled || handler == null) return;
        handler.removeCallbacks(this);
        handler = null;
    }
}
