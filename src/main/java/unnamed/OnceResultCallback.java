package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.e;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements e<T> {

    private final AtomicBoolean delivered;
    private final e<T> delegate;

    public OnceResultCallback(e<T> delegate) {

        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long startTime = System.currentTimeMillis();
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
