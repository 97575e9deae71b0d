/*
 * Puts every write and read of the statistics cache onto one Handler. The package-private methods
 * only post messages, and handleMessage runs dispatch for each one on the handler's thread. Adding
 * a stat stores it, an upload payload has its event names upserted, and clear empties the event
 * and session tables. A flush, once the cached count reaches the requested batch size, drains
 * sessions inside a database transaction through call() and hands them to the BatchUploader. A
 * database lock leads to delayed retries, and a one-time reflective hook makes a runnable of
 * Room's invalidation tracker log its exceptions.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetJsonUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatStateRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class UploadHandler implements Handler.Callback, Callable {

    /**
     * These are the message codes switched on in dispatch; each posting method uses one, and a
     * retried message keeps its code.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_ADD_STAT = 104;

    /**
     * Created in the constructor with this object as its callback, so every message posted below
     * comes back to handleMessage.
     */
    private final Handler handler;
    private final StatStateListener listener;
    private final BatchUploader uploader;
    /**
     * Stays false while installation fails or finds no runnable, so the attempt repeats on each
     * later message.
     */
    private volatile boolean hookInstalled = false;

    /**
     * Invoked by runInTransaction in the flush case, so the clear, read and queueClear in
     * drainSessions all run inside one database transaction. The returned list is the batch that
     * gets sent.
     */
    @Override
    public Object call() throws Exception {

        long startMs = System.currentTimeMillis();
        List<Stat> stats = drainSessions();
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    UploadHandler(PayloadCallback callback, StatStateListener listener) {
        // Flushed batches reach the callback through BatchUploader.sendBatch.
        this.uploader = new BatchUploader(callback);
        this.listener = listener;
        this.handler = StatHelper.newHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Only posts the message; the tables are cleared later on the handler's thread.
     */
    void requestClear() {
        long startMs = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(message);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts what NetJsonUtils.convert returns, and dispatch later casts that object to JSONObject.
     */
    void enqueueUpload(JSONObject payload) {
        long startMs = System.currentTimeMillis();
        JSONObject defensive = NetJsonUtils.convert(payload);
        Message message = handler.obtainMessage(MSG_UPLOAD, defensive);
        handler.sendMessage(message);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A batch size of 0 flushes whenever the cache is not empty, because count < 0 can never hold.
     */
    void requestFlush() {
        long startMs = System.currentTimeMillis();
        flushBatch(0);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * batchSize is boxed as the message object and unboxed in dispatch. For example,
     * flushBatch(50) skips while the cache holds 30 rows and flushes once it holds 50 or more.
     */
    void flushBatch(int batchSize) {
        long startMs = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_FLUSH, batchSize);
        handler.sendMessage(message);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Stat is built on the calling thread; only the insert is deferred to the handler.
     */
    void addStat(String event, JSONObject args) {
        long startMs = System.currentTimeMillis();
        Stat stat = StatHelper.createStat(event, args);
        Message message = handler.obtainMessage(MSG_ADD_STAT, stat);
        handler.sendMessage(message);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returning false lets Handler still run its own handleMessage after this callback. Full-disk
     * and disk I/O errors are printed and the message is dropped; only a lock error is retried.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long startMs = System.currentTimeMillis();
        if (msg == null) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1695351122677l){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before every dispatch, but does real work only until the hook is in place.
        installInvalidationHook();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the looper recycles msg once this call
            // returns; the copy is what gets re-posted.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException diskIOException) {
            diskIOException.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Runs clearSession, reads the session rows, then passes their ids to queueClear. If the read
     * fails it is logged and treated as no rows, so the empty list is returned without calling
     * queueClear.
     */
    public List<Stat> drainSessions() throws Exception {
        long startMs = System.currentTimeMillis();

        StatStateRepository.getDao().clearSession();

        List<Stat> dataList;
        try {
            dataList = StatStateRepository.getDao().getSessionList();
        } catch (Exception e) {
            dataList = new ArrayList<>();
            TagLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<String>();

        if (dataList.isEmpty()) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1695351122677l){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dataList;
        }

        // Ids are collected in list order, duplicates included.
        for (Stat stat : dataList) {
            sessionIds.add(stat.sessionId);
        }
        StatStateRepository.getDao().queueClear(sessionIds);

        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataList;
    }

    // Replaces a Runnable field of the invalidation tracker with a wrapper that logs its exceptions.
    private void installInvalidationHook() {
        long startMs = System.currentTimeMillis();
        // Checked first, so after one success the reflection never runs again.
        if (hookInstalled) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1695351122677l){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatStateRepository.getDb().getInvalidationTracker();
            // The field name is resolved at runtime. A missing field or an access failure lands in
            // the catch below and leaves the flag false.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // With no runnable set there is nothing to wrap; the flag stays false so a later
            // message tries again.
            if (original == null) {
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1695351122677l){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long startMs = System.currentTimeMillis();
                    // Catches Exception only, so an Error from the wrapped runnable still
                    // propagates.
                    try {
                        original.run();
                    } catch (Exception ex) {
                        TagLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                    }
                    long duration = System.currentTimeMillis() - startMs;
                    if (duration > 1695351122677l){
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            TagLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatch(Message msg) {
        long startMs = System.currentTimeMillis();
        // A retried message carries a PendingMessage, so each case unwraps it before casting the
        // payload.
        final Object payload = msg.obj;
        switch (msg.what) {
            case MSG_CLEAR: {
                StatStateRepository.getDao().clearEvent();
                StatStateRepository.getDao().clearSession();
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_UPLOAD: {
                final JSONObject payloadJson =
                        payload instanceof PendingMessage
                                ? (JSONObject) ((PendingMessage) payload).payload
                                : (JSONObject) payload;
                List events = StatHelper.parseEventNames(payloadJson);
                // When no event names are found, nothing is written to the cache.
                if (events == null || events.isEmpty()) {
                    break;
                }
                StatStateRepository.getDao().queueUpsert(events);
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + events);
                break;
            }
            case MSG_FLUSH: {
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unboxes the Integer posted by flushBatch, either directly or from inside a retry
                // wrapper.
                final int batchSize = payload instanceof PendingMessage
                        ? (int) ((PendingMessage) payload).payload : (int) payload;
                int count = 0;
                // A failed count is logged and leaves count at 0, so the flush is skipped.
                try {
                    count = StatStateRepository.getDao().countCache();
                } catch (Exception e) {
                    TagLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // Fires before the batch-size check, so the listener hears of a non-empty cache
                // even when no upload follows.
                if (listener != null && count != 0) {
                    listener.onStateChanged(2);
                }
                if (count == 0 || count < batchSize) {
                    break;
                }
                // When the service reports Android ID as disabled, nothing is drained and the rows
                // stay cached.
                IModuleSceneAdService moduleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
                if (!moduleSceneAdService.isDisableAndroidId()) {
                    try {
                        // A lock error thrown here is not caught in this case; it reaches
                        // handleMessage and goes down the retry path. Every branch below breaks,
                        // so control never falls into the next case.
                        List<Stat> list = (List<Stat>) StatStateRepository.getDb().runInTransaction(this);
                        // An empty drained list makes sendBatch return without sending.
                        uploader.sendBatch(list);
                        StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                        break;
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                        break;
                    }
                } else {
                    StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
            }
            // On a full database the stat is dropped after the error is printed, and the debug log
            // still runs.
            case MSG_ADD_STAT: {
                final Stat stat =
                        payload instanceof PendingMessage ? (Stat) ((PendingMessage) payload).payload : (Stat) payload;
                try {
                    StatStateRepository.getDao().addEvent(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // First lock: wrap the payload and retry after 3s; the second ends the transaction and retries after 5s; a third throws.
    private void retryLocked(Message msg, SQLiteDatabaseLockedException e) {
        long startMs = System.currentTimeMillis();
        // msg is the copy made in handleMessage, so changing its obj and re-posting it reuses the
        // same what code.
        final Object payload = msg.obj;
        if (payload instanceof PendingMessage) {
            PendingMessage pending = (PendingMessage) payload;
            if (pending.retryCount == 1) {
                pending.retryCount++;
                StatStateRepository.getDb().endTransaction();
                TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000);
            } else {
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1695351122677l){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The rethrow is not caught in handleMessage, so it propagates on the handler's
                // thread.
                throw e;
            }
        } else {
            PendingMessage pending = new PendingMessage();
            pending.retryCount = 1;
            pending.payload = payload;
            // Replacing obj with the wrapper is how the next attempt knows it is a retry.
            msg.obj = pending;
            TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122677l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * payload holds the original message object; retryCount is 1 after the first lock and 2 after
     * the second.
     */
    private static class PendingMessage {
        Object payload;
        int retryCount;
    }
}
