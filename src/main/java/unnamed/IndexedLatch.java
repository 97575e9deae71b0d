/*
 * Counts a CountDownLatch down once per distinct index, so repeated reports of the same checkpoint
 * cannot release waiters early. markIndexDone records indexes in a SparseBooleanArray under the
 * object's lock. await blocks outside that lock until the required number of distinct indexes has
 * been marked.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 按索引去重的倒计数锁
 */
public class IndexedLatch {

    private final CountDownLatch latch;
    //布尔数字
    private final SparseBooleanArray completedIndices;

    /**
     * points is how many distinct indexes must be marked; with 3, marking 0, 0, 1, 2 releases
     * waiters on the call for 2. A negative count makes CountDownLatch throw.
     */
    public IndexedLatch(int points) {
        this.latch = new CountDownLatch(points);
        completedIndices = new SparseBooleanArray();
    }

    //点首次完成时记录下来，并倒数一次
    public synchronized void markIndexDone(int checkpoint) {
        long start = System.currentTimeMillis();
        // The method lock makes check-and-store atomic, so two threads marking the same index
        // count down once. Marks beyond points are stored, but the count stays at zero.
        if (!isDone(checkpoint)) {
            storeIndex(checkpoint);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void await() throws Exception {
        long start = System.currentTimeMillis();
        latch.await();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean await(long maxTime, TimeUnit unit) throws Exception {
        long start = System.currentTimeMillis();
        // False means the wait timed out before enough indexes were marked.
        boolean reached = latch.await(maxTime, unit);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reached;
    }

    private boolean isDone(int checkpoint) {
        long start = System.currentTimeMillis();
        // Indexes never stored read as false; any int, negative ones included, is a valid key.
        boolean done = completedIndices.get(checkpoint);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return done;
    }

    private void storeIndex(int checkpoint) {
        long start = System.currentTimeMillis();
        completedIndices.put(checkpoint, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


}
