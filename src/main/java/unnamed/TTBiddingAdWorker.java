/*
 * A CsjBidLoader subclass whose bidding token comes from the TTAdSdk ad manager, using the slot
 * built by the inherited buildAdSlot. It never loads an ad itself: loadAd records a failure
 * through loadFailStat and moves on with loadNext, and doShow does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class TTBiddingAdWorker extends CsjBidLoader {
    public TTBiddingAdWorker(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem posId, IAdListener adListener, AdWorkerParams params, String requestId){
        super(ctx,config,posId,adListener,params,requestId);
    }


    @Override
    protected String getBidToken(){
        long currentTimeMillis = System.currentTimeMillis();
        // The arguments true and 2 are passed through as given, and the SDK's token is returned
        // unchanged, with no null or empty check here.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    @Override
    protected void loadAd(){
        long currentTimeMillis = System.currentTimeMillis();
        // The failure stat is recorded before loadNext, so it is logged before control passes to
        // the next loader.
        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity){
        // Showing does nothing, which matches loadAd never producing an ad.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
