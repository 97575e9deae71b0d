/*
 * Generic base for native ads of any ad type T that hands the ad and listener to BaseNativeAd; its
 * onBindView override attaches nothing, so binding a single view has no effect unless a subclass
 * overrides it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class AbstractNativeAd<T> extends BaseNativeAd<T> {

    public AbstractNativeAd(T ad, IAdListener adListener) {
        super(ad, adListener);
    }

    @Override
    public void onBindView(ViewGroup container, View adView) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122085L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
