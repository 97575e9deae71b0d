/*
 * Wraps an IInteractionAdRender so that NativeAdContainerRender gets it as its delegate. The
 * countdown calls, which only the interaction interface has, are forwarded straight to the same
 * object.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

public class InteractionAdRenderDelegate extends NativeAdContainerRender implements IInteractionAdRender{
    /**
     * Holds the same object that is passed to the superclass, typed as the interaction interface
     * so the countdown methods can be called without a cast.
     */
    final protected IInteractionAdRender delegate2;

    public InteractionAdRenderDelegate(IInteractionAdRender delegate) {
        super(delegate);
        this.delegate2 = delegate;

    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = delegate2.getCountdownTV();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122435L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public void renderCountdownTime(int sec) {
        long currentTimeMillis = System.currentTimeMillis();
        // sec is forwarded unchanged, with no range check here.
        delegate2.renderCountdownTime(sec);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122435L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
