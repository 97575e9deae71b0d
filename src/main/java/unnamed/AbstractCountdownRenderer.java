/*
 * Base for countdown renderers that holds the target TextView only through a weak reference, so a
 * renderer does not keep the view alive; subclasses fetch the view with getTextView and must
 * handle null.
 */
package unnamed;

import android.widget.TextView;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;

public abstract class AbstractCountdownRenderer implements CountdownRenderer {
    private WeakReference<TextView> mCountdownTvRef;

    public AbstractCountdownRenderer(TextView countdownTv) {
        if (countdownTv != null) {
            this.mCountdownTvRef = new WeakReference<>(countdownTv);
        }
    }

    protected TextView getTextView() {
        long cT = System.currentTimeMillis();
        // Null when no view was passed to the constructor or when the view has since been
        // garbage-collected.
        TextView textView = this.mCountdownTvRef == null ? null : this.mCountdownTvRef.get();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122164L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }
}
