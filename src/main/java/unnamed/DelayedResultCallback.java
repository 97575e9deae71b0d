/*
 * Wraps a ResultCallback so its delegate gets at most one result: the first real result, or a
 * default if the delay expires first. The constructor posts the timeout task to the main thread
 * right away. onResult cancels that task, and the delivered flag drops every later result.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

// 若在延迟时间内未收到结果，则以默认结果回调
public class DelayedResultCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private final Runnable delayedTask;
    private Runnable completion;
    private boolean delivered;

    public DelayedResultCallback(ResultCallback<T> delegate, int delay, final T defaultResult) {
        this.delegate = delegate;
        // The timeout goes through deliver, so the completion runnable runs only on this path, not
        // when a real result arrives.
        this.delayedTask = () -> deliver(defaultResult);
        HandlerUtils.postToMainThreadDelayed(this.delayedTask, delay);
    }

    private void deliver(T result) {
        long start = System.currentTimeMillis();
        this.onResult(result);
        if (this.completion != null) {
            this.completion.run();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onResult(T result) {
        long start = System.currentTimeMillis();
        // Cancelled before forwarding so the default cannot fire after a real result.
        HandlerUtils.removeMainCallbacks(this.delayedTask);
        if (this.delegate != null && !delivered) {
            delivered = true;
            this.delegate.onResult(result);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Takes effect only if set before the timeout task runs.
     */
    public void setCompletion(Runnable completion) {
        long start = System.currentTimeMillis();
        this.completion = completion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
