/*
 * Runs Runnables on two HandlerThreads and sends each task to the handler with the fewest pending
 * messages. start() must run before any post or remove call, because the handlers array holds
 * nulls until then. ThreadHandler tracks its load by counting messages as they are queued and
 * dispatched, and getLeastBusyHandler reads that count to choose a target.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Handler thread pool.
 *
 */
public class HandlerThreadPool {

    private static final String THREAD_NAME_PREFIX = com.syvetor.vipgift.b.a(new byte[]{},
            new byte[]{});

    private static final int POOL_SIZE = 2;

    private final ThreadHandler[] handlers = new ThreadHandler[POOL_SIZE];

    public HandlerThreadPool() {
    }

    public void start() {
        for (int i = 0; i < POOL_SIZE; i++) {
            // Each thread name gets its index appended, so the two threads have different names.
            HandlerThread ht = new HandlerThread(com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}) + i);
            ht.start();
            handlers[i] = new ThreadHandler(ht.getLooper());
        }
    }

    public void post(Runnable r) {
        postOrRun(r, false);
    }

    public void postOrRun(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }
        Handler handler = getLeastBusyHandler();
        if (handler != null) {
            // Runs inline only when the caller is already on the chosen handler's thread and
            // posting is not forced; otherwise the task is queued.
            if (Looper.myLooper() == handler.getLooper() && !forcePost) {
                r.run();
            } else {
                handler.post(r);
            }
        }
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        ThreadHandler handler = getLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }
        for (ThreadHandler handler : handlers) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * Ties keep the earlier handler: counts {0,0} pick handler 0, and counts {3,1} pick handler 1.
     */
    private ThreadHandler getLeastBusyHandler() {
        if (handlers.length > 0) {
            ThreadHandler leastBusy = handlers[0];
            for (ThreadHandler handler : handlers) {
                if (handler.pendingCount < leastBusy.pendingCount) {
                    leastBusy = handler;
                }
            }
            return leastBusy;
        } else {
            return null;
        }
    }

    private static class ThreadHandler extends Handler {
        /**
         * The count goes up in sendMessageAtTime, which post and postDelayed reach through
         * Handler, and goes down after each message is dispatched.
         */
        private int pendingCount;

        ThreadHandler(Looper looper) {
            super(looper);
            pendingCount = 0;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }
    }
}
