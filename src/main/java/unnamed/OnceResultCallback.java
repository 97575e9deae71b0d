/*
 * Wraps a ResultCallback so that only the first onResult call reaches the delegate, and later
 * calls from any thread are dropped.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback<T> {

    /**
     * Flips from false to true exactly once, on the first delivery.
     */
    private final AtomicBoolean delivered;
    private final ResultCallback<T> delegate;

    public OnceResultCallback(ResultCallback<T> delegate) {

        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only one caller win even when calls race, and a null delegate still
        // uses up that single delivery.
        if (delivered.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(t);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122215L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
