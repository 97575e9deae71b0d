/*
 * Static helpers that schedule Runnables on the Android main thread or in the background.
 * Main-thread work goes through one lazily created Handler bound to the main Looper. Delayed
 * background work goes through a lazily started HandlerThread and its Handler, while immediate
 * background work is handed to CachedThreadExecutor. The handlers are shared static state, so the
 * two remove methods only cancel Runnables posted through these handlers, and they do nothing
 * before the handlers exist. Every entry point ignores a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.StringDecoder;

public class HandlerUtils {
    private static Handler mainHandler = null; //主线程handler 静态单例
    private static Handler backgroundHandler = null;// 后台线程handler 静态单例
    /**
     * Kept so that the background thread is created and started at most once.
     */
    private static HandlerThread handlerThread = null;//后台线程
    /**
     * 在主线程运行，当前已在主线程且不强制调度时直接执行。
     * @param runnable 要执行的任务
     * @param forceToSchedule true 无论当前是否是主线程都会发送消息
     */
    public static void runOnMainThread(final Runnable runnable , boolean forceToSchedule){
        long currentTimeMillis = System.currentTimeMillis();
        if(runnable == null){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Double-checked creation under the class lock. ensureMainHandler is a static synchronized
        // method and locks the same HandlerUtils.class monitor, so the two paths cannot each build
        // a handler.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null)
                    mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // The task runs inline only when the caller is already on the main Looper and no forced
        // post was asked for. For example, called from the main thread with forceToSchedule false,
        // it finishes before this method returns; otherwise it runs on a later pass of the main
        // message queue.
        if (Looper.myLooper() == Looper.getMainLooper() && !forceToSchedule) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 一定会执行MessageQueue的线程发送操作。
     * @param runnable 要执行的任务
     */
    public static void postToMainThread(final Runnable runnable){
        long currentTimeMillis = System.currentTimeMillis();
        // Passing true forces a post even when the caller is on the main thread, so the Runnable
        // never runs before this call returns.
        runOnMainThread(runnable, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //延时post执行
    public static void postToMainThreadDelayed(final Runnable runnable, long delay) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Either this helper or the inline double check in runOnMainThread leaves mainHandler
        // non-null before it is used.
        ensureMainHandler();
        // The delay is in milliseconds. Handler treats a negative delay as 0, so the task is then
        // queued like a plain post.
        mainHandler.postDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized static void ensureMainHandler(){
        long currentTimeMillis = System.currentTimeMillis();
        if(mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToBackground(final Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Immediate background work bypasses the HandlerThread, so removeBackgroundCallbacks
        // cannot cancel it.
        CachedThreadExecutor.execute(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToBackgroundDelayed(final Runnable runnable, long delay) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureBackgroundHandler();
        // All delayed background Runnables run one at a time on the single HandlerThread, in
        // due-time order, so a slow task holds back the ones after it.
        backgroundHandler.postDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureBackgroundHandler(){
        long currentTimeMillis = System.currentTimeMillis();
        if(backgroundHandler == null){
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper is called, because getLooper
                    // waits for the running thread to prepare its Looper.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(final Runnable runnable){
        long currentTimeMillis = System.currentTimeMillis();
        // If the background handler was never created, nothing can be queued on it, so the call
        // does nothing.
        if (runnable!=null && backgroundHandler != null ) {
            backgroundHandler.removeCallbacks(runnable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(final Runnable runnable){
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing until some main-thread call has created mainHandler.
        if (runnable!=null && mainHandler != null ) {
            mainHandler.removeCallbacks(runnable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
