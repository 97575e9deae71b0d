/*
 * Ad worker that shows its native ad as an interaction-style popup. It passes every constructor
 * argument unchanged to KsNativeAdAdapter, draws the ad through the inherited
 * renderNativeInteraction when asked to show it, and always reports INTERACTION as its ad source
 * type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class NativeInteractionWorker extends KsNativeAdAdapter {


    public NativeInteractionWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, s);
    }

    /**
     * Showing consists only of the inherited interaction rendering for the given activity; no
     * extra state is set here.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTime = System.currentTimeMillis();
        this.renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1695351122384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The type is a constant and does not depend on the ad source or the configuration passed to
     * the constructor.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        AdSourceType intein = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1695351122384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return intein;
    }
}
