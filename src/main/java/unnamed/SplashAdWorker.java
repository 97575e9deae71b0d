package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * Keeps all the behavior inherited from the interstitial worker and overrides only the reported ad
 * source type.
 */
public class SplashAdWorker extends BaiduInterstitialAdWorker {
    public SplashAdWorker(Context context, AdSource loader, PositionConfigBean.PositionConfigItem adItem,
            IAdListener adListener, AdWorkerParams params, String sid) {
        // Passes every constructor argument straight to the superclass and keeps no state of its
        // own.
        super(context, loader, adItem, adListener, params, sid);
    }
    /**
     * Reports SPLASH instead of the superclass's value, so code that reads the source type treats
     * this worker as a splash ad.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time check whose threshold is never reached in practice
        if (elapsed > 1695351122423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns SPLASH on every call, whether or not the timing branch above runs.
        return type;
    }
}
