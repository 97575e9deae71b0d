/*
 * Forwards runnables to a TaskQueue whose class comes from the AdContext params. It creates that
 * queue by reflection on first use and keeps it in a static field.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;

public class TaskDispatcher {
    private static TaskQueue<Runnable> dispatcher;

    public static boolean submit(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable != null) {
            // Creation is retried on each later call while dispatcher is null, e.g. when the
            // params are not set yet or newInstance throws.
            if (dispatcher == null && AdContext.getParams() != null && AdContext.getParams().getTaskQueueClass() != null) {
                try {
                    dispatcher = (TaskQueue)AdContext.getParams().getTaskQueueClass().newInstance();
                } catch (Exception e) {
                }
            }

            if (dispatcher != null) {
                // The queue's offer result is returned; a null runnable or no queue yields false.
                boolean accepted = dispatcher.offer(runnable);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return accepted;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122218L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
