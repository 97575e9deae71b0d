/*
 * Runs Runnables one at a time, in the order they are submitted, on the single worker thread of a
 * lazily created shared instance. The static execute method gets that instance through getInstance
 * and then calls submitTask, which hands the task to the executor. The holder class builds the
 * shared instance the first time INSTANCE is read. Each method prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadExecutor {

    private final ExecutorService executor;

    /**
     * The constructor is public, so separate instances can be built, each with its own thread and
     * queue. Only the instance from getInstance is shared.
     */
    public SingleThreadExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static void execute(Runnable runnable) {
        final long startTime = System.currentTimeMillis();
        SingleThreadExecutor.getInstance().submitTask(runnable);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122759L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public static SingleThreadExecutor getInstance() {
        final long startTime = System.currentTimeMillis();

        // 内部类的方式实现懒汉模式单例
        final long startTime1 = System.currentTimeMillis();
        SingleThreadExecutor result = SingleInstanceHolder.INSTANCE;
        final long duration = System.currentTimeMillis() - startTime1;
        if (duration > 1695351122759L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        final long duration1 = System.currentTimeMillis() - startTime;
        if (duration1 > 1695351122759L) {
            System.out.println(duration1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The JVM initialises this class on the first read of INSTANCE, which gives lazy, thread-safe
     * creation without any locking.
     */
    private static class SingleInstanceHolder {
        private static final SingleThreadExecutor INSTANCE = new SingleThreadExecutor();
    }

    /**
     * Tasks wait in an unbounded queue behind the running task, so a task that blocks holds up
     * every later task on this instance.
     */
    public void submitTask(Runnable runnable) {
        final long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122759L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
