/*
 * A lazily created singleton that hands out one shared TaskExecutor, which in turn creates its
 * ThreadPoolExecutor only on the first execute. Pool sizes come from DeviceIdHelper.getCpuCount:
 * core threads are the count plus one, the maximum is twice the count plus one, and idle extra
 * threads end after 30 seconds. Pool threads come from one static ThreadFactory that numbers them
 * upward from 1. The queue holds 128 tasks; when the queue and the maximum thread count are both
 * full, the oldest queued task is dropped to make room.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * A zero-length array used only as the monitor that guards executor creation.
     */
    private final Byte[] lock = new Byte[0];
    private volatile TaskExecutor executor;
    private ThreadPoolManager(){
    }

    private static volatile ThreadPoolManager instance = null;

    public static ThreadPoolManager getInstance(){
        long currentTimeMillis = System.currentTimeMillis();
        // Double-checked locking. Because instance is volatile, other threads see a fully built
        // object.
        if(instance == null){
            synchronized (ThreadPoolManager.class){
                if(instance == null){
                    instance = new ThreadPoolManager();
                }
            }
        }
        ThreadPoolManager result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public TaskExecutor getExecutor(){
        long currentTimeMillis = System.currentTimeMillis();
        if(executor == null){
            synchronized (lock){
                if(executor == null){
                    int cpuCount = DeviceIdHelper.getCpuCount();
                    // For example, 4 CPUs give 5 core threads and a maximum of 9.
                    int coreNum = cpuCount + 1;
                    int maxNum = cpuCount * 2 + 1;
                    // 30000 is read as milliseconds, because execute passes TimeUnit.MILLISECONDS.
                    long keepAliveTime = 30000L;
                    executor = new TaskExecutor(coreNum, maxNum, keepAliveTime);
                }
            }
        }
        TaskExecutor result = executor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is never reset, so each new thread gets the next number.
        private final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            Thread thread = new Thread(runnable,StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    public static class TaskExecutor{
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        private volatile ThreadPoolExecutor pool;

        TaskExecutor(int coreNum, int maxNum, long keepAliveTime){

            this.corePoolSize = coreNum;
            this.maximumPoolSize = maxNum;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized, so pool creation and task submission from many threads are serialized and
         * the pool is built only once.
         */
        public synchronized void execute(Runnable runnable){
            long currentTimeMillis = System.currentTimeMillis();
            if(pool == null){
                // With a bounded queue, threads beyond the core count start only after 128 tasks
                // are waiting. For example, with 5 core threads busy, a sixth task waits in the
                // queue instead of starting a thread.
                pool = new ThreadPoolExecutor(this.corePoolSize,this.maximumPoolSize,
                        this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128)
                        , threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(runnable);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable){
            long currentTimeMillis = System.currentTimeMillis();
            // Only a task still waiting in the queue can be removed. A running task is unaffected,
            // and calls made before the first execute do nothing.
            if(runnable != null && pool != null && !pool.isShutdown() && !pool.isTerminated()){
               pool.remove(runnable);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
