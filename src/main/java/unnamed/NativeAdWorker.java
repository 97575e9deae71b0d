/*
 * A FeedAdLoader subclass that passes its constructor arguments straight to the parent and
 * overrides only the show step. That step hands the given Activity to the inherited
 * renderNativeInteraction. Loading, bidding and listener callbacks are all inherited unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeAdWorker extends FeedAdLoader{
    public NativeAdWorker(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem posId, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, config, posId, adListener, params,requestId);
    }



    @Override
    protected void doShow(Activity activity){
        long currentTimeMillis = System.currentTimeMillis();
        // Rendering uses the Activity passed in by the caller of doShow.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
