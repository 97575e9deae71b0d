/*
 * Loads one Sigmob native feed ad, wraps it for the shared native rendering path and passes host
 * lifecycle events on to its video. loadAd builds a request, registers a load listener and then
 * starts loading, with the bid token when bidding applies. A non-empty result stores the first ad
 * in windAdData and nativeAdData before adListener hears onAdLoaded. An empty result or an error
 * calls loadNext and records a failure stat. doShow, onResume, onStop and destroy then work on the
 * loaded objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobFeedAdWorker extends AbstractSigmobBiddingLoader {

    /**
     * The SDK loader created by loadAd; it is kept so destroy can release it, and it stays null
     * until loadAd runs.
     */
    private WindNativeUnifiedAd unifiedAd;
    /**
     * First ad of the latest successful load; it is null before that, which is why the lifecycle
     * methods check it.
     */
    private WindNativeAdData windAdData;

    public SigmobFeedAdWorker(Context ctx, AdSource adResultData, PositionConfigBean.PositionConfigItem layerStrategyItem, IAdListener adListener, AdWorkerParams adWorkerParams, String currentRequstId) {
        super(ctx, adResultData, layerStrategyItem, adListener, adWorkerParams, currentRequstId);
    }


    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports this worker to the base loader as a feed source.
        AdSourceType type = AdSourceType.FEED;
        // elapsed-time check present in every method; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is keyed by the base class's positionId and reward callback user id.
        WindNativeAdRequest request = new WindNativeAdRequest(positionId, makeRewardCallbackUserid(), null);
        unifiedAd = new WindNativeUnifiedAd(request);
        // The listener is attached before either loadAd call so that it is in place when a result
        // arrives.
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only index 0 is used: with three ads returned, the other two are dropped.
                if (list != null && list.size() > 0) {
                    windAdData = list.get(0);
                    // nativeAdData is assigned before onAdLoaded, because doShow casts it and a
                    // listener may show the ad straight away.
                    nativeAdData = new SigmobNativeAd(windAdData, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list counts as a failed load, so control passes to the next
                    // loader just as it does on an error.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122528L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(WindAdError windAdError, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // as the other Sigmob loaders: a load error goes on to the next loader
                loadNext();
                // The reason is the code and message joined by a dash: code 5001 with message
                // "timeout" gives "5001-timeout". A null error gives an empty string.
                loadFailStat(windAdError != null ? windAdError.getErrorCode() + "-" + windAdError.getMessage() : "");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122528L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The token is used only when bidding mode is on and the token is non-empty. Bidding mode
        // with an empty token falls back to the plain load.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            unifiedAd.loadAd(bidToken);
        } else {
            unifiedAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ((SigmobNativeAd)nativeAdData).setupMediaView(activity);
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Sigmob needs no extra wrapping, so the given render is returned unchanged.
        return render;
    }

    @Override
    protected void onResume(){
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        if (null != windAdData) {
            // The video resumes after the base class handles resume. The null check covers a load
            // that never succeeded.
            windAdData.resumeVideo();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onStop(){
        long currentTimeMillis = System.currentTimeMillis();
        super.onStop();
        if (null != windAdData){
            // The video pauses when the host stops, mirroring onResume.
            windAdData.pauseVideo();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (null != windAdData){
            // The ad data is released before the loader that produced it, and each release is
            // skipped when that object was never created.
            windAdData.destroy();
        }
        if (null != unifiedAd){
            unifiedAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
