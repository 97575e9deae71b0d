/*
 * Loads and shows a Baidu full-screen video ad as one source in a mediated ad chain and passes the
 * SDK's callbacks on to the shared IAdListener. loadAfterInit builds the FullScreenVideoAd with an
 * anonymous listener, sets the request parameters and app sid, then starts the load. Readiness is
 * reported when the video download succeeds, not on the SDK's own loaded callback, and either
 * failure callback records a stat and hands over to the next source. The fullScreenVideoAd field
 * is created in loadAfterInit and later read by doShow, createAdObject and biddingECPMLoss, so
 * those need loadAfterInit to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoWorker extends BaiduAdLoaderBase {

    /**
     * Null until loadAfterInit runs, which is why the show and bidding-loss paths check it before
     * use.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams mAdWorkerParams, String sid) {
        super(context, source, positionConfigItem, adListener, mAdWorkerParams, sid);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Only defers to the base class, so this override adds no behaviour of its own.
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onVideoDownloadSuccess() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When bidding succeeded, the SDK's ECPM level string is parsed into this source's
                // price before the listener is told the ad is loaded.
                if (isBidSuccess()) {
                    double ecpm = parseEcpm(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Loaded is signalled only here, after the video file has arrived, so the caller
                // is not told the ad is ready before its media can play.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoaded() {
                // Only logged, because readiness waits for onVideoDownloadSuccess.
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShow() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (fullScreenVideoAd != null) {
                    TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    // Once the ad is displayed, its own ECPM level is reported to the SDK as the
                    // winning bid price.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdFailed(String s) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is recorded first, then loadNext passes the request on to the next
                // source in the chain.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void playCompletion() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Handled the same way as onAdFailed, so an ad whose video cannot be downloaded is
                // never reported as loaded.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void onAdClick() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }, false);
        // Parameters and app sid are applied before load(), since load() starts the request that
        // uses them.
        fullScreenVideoAd.setRequestParameters(buildRequestParams().build());
        fullScreenVideoAd.setAppSid(AdContext.getInstance().getBaiduAppSid());
        fullScreenVideoAd.load();
    }

    // Reads the SDK's inner ad object through two reflected fields
    @Override
    protected Object createAdObject() throws Throwable {
        // Reads a field from the SDK wrapper and then a field of that result; if either field is
        // absent, get throws, and the Throwable propagates to the caller.
        Object proxy = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object delegate = ReflectUtils.reflect(proxy).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return delegate;
    }

    @Override
    protected void doShow(Activity activity) {
        // Must only be called after loadAfterInit has created the ad.
        fullScreenVideoAd.show();
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        // The base class's loss handling runs first, then the SDK is notified.
        super.biddingECPMLoss(loader);
        if (fullScreenVideoAd != null) {
            // The winning price from getEcpmState and a report map built from the winning loader
            // are passed to biddingFail so the SDK learns it lost and at what price.
            String winnerPrice = getEcpmState();
            HashMap<String,Object> reportMap = buildReportMap(loader);
            TagLogger.logDebug(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice + StringDecoder.decode(new byte[]{}, new byte[]{})+reportMap.toString());
            fullScreenVideoAd.biddingFail(winnerPrice,reportMap);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Tags this loader as the full-screen video type for the mediation layer.
        return AdSourceType.FULL_VIDEO;
    }
}
