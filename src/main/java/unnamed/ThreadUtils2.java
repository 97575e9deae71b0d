/*
 * Static helpers for choosing where a Runnable runs: on the main thread through a lazily created
 * Handler, on the lazily started HandlerThreadPool, or on the cached thread pool of
 * BackgroundExecutor. The "post" variants always queue the task. The "OrRun" variants with
 * forcePost false run it inline when the caller is already on the target thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helper methods.
 *
 *
 */
public class ThreadUtils2 {

    private static Handler mainHandler;
    private static HandlerThreadPool handlerPool;

    public static void post(Runnable r) {
        postOrRun(r, true);
    }

    public static void postOrRun(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }
        initMainHandler();
        // Inline execution happens only on the main thread, so a call from any other thread is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }
        initMainHandler();
        mainHandler.removeCallbacks(r);
    }

    /**
     * Synchronized so that concurrent first calls still create a single main Handler.
     */
    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void postToBackground(Runnable r) {
        postToBackgroundOrRun(r, true);
    }

    public static void postToBackgroundOrRun(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }
        initHandlerPool();
        // The pool picks its least busy handler, and only a caller already on that handler's
        // thread runs inline.
        handlerPool.postOrRun(r, forcePost);
    }

    public static void postToBackgroundDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        initHandlerPool();
        handlerPool.postDelayed(r, delayMillis);
    }

    public static synchronized void removeFromBackground(Runnable r) {
        if (r == null) {
            return;
        }
        initHandlerPool();
        handlerPool.removeCallbacks(r);
    }

    /**
     * Creating and starting the pool in one synchronized step means no caller ever sees a pool
     * whose handlers are still null.
     */
    private static synchronized void initHandlerPool() {
        if (handlerPool == null) {
            handlerPool = new HandlerThreadPool();
            handlerPool.start();
        }
    }

    /**
     * Unlike the handler-based methods, this method passes the task on without a null check.
     */
    public static void executeInCachedPool(Runnable r) {
        BackgroundExecutor.getInstance().execute(r);
    }
}
