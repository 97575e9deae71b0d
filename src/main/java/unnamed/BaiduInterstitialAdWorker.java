/*
 * Wraps a Baidu express interstitial SDK ad as one loader in the surrounding ad framework.
 * loadAfterInit creates the SDK ad for the position, attaches a listener that turns SDK callbacks
 * into framework events, applies request parameters and starts the load. Failed or empty loads are
 * recorded and then handed to loadNext. doShow and biddingECPMLoss later act on the same
 * interstitialAd field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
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

/**
 * Baidu express interstitial ad worker.
 */
public class BaiduInterstitialAdWorker extends BaiduAdLoaderBase{

    /**
     * Null until loadAfterInit runs, which is why doShow and biddingECPMLoss check it before use.
     */
    private ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdWorker(Context ctx, AdSource adModel, PositionConfigBean.PositionConfigItem posItem, IAdListener adListener,
                                     AdWorkerParams params, String recordSeqencId) {
        super(ctx, adModel, posItem, adListener, params, recordSeqencId);
    }

    @Override
    protected void loadAfterInit() {

        // A new SDK object is created on every call and replaces any earlier one in the field.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        // The app sid comes from the global AdContext singleton, not from this loader's position
        // config.
        interstitialAd.setAppSid(AdContext.getInstance().getBaiduAppSid());
        // Set before load() below so that callbacks for this request reach the listener.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
                // the SDK reports the load here; the deprecated onVideoDownloadSuccess is no longer called
                if (isBidSuccess()) {
                    // The SDK gives its price as an ECPM level that parseEcpm turns into a number;
                    // it is stored only when isBidSuccess returns true.
                    double ecpm = parseEcpm(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onAdClose() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // record interstitial ad close
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Records the error code and message, then calls loadNext instead of reporting
                // onAdLoaded.
                loadFailStat(errorCode,message);
                loadNext();

            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // An empty fill is handled exactly like a load failure.
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(errorCode,message);
                loadNext();

            }

            @Override
            public void onADExposed() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // An exposure failure is reported as a show failure, with the same code -100 that
                // doShow uses.
                notifyShowFailed(-100,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Parameters are applied after the listener and before load(), so the request carries
        // them.
        interstitialAd.setRequestParameters(buildRequestParams().build());
        interstitialAd.load();
    }

    @Override
    protected Object createAdObject() throws Throwable{
        // Reads one private field of the SDK ad by reflection, then a second field of that inner
        // object, and returns the result; any reflection error propagates to the caller.
        Object mDefaultMasterEntrance = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adapterEntrance = ReflectUtils.reflect(mDefaultMasterEntrance).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return adapterEntrance;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // The base handling always runs first; the SDK is notified only if an ad object exists.
        super.biddingECPMLoss(winner);

        if (interstitialAd != null) {
            String state = getEcpmState();
            HashMap ecpmMap = buildReportMap(winner);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmMap.toString());
            // Passes the ecpm state and a report map built from the winning loader to the SDK.
            interstitialAd.biddingFail(state,ecpmMap);
        }
    }

    @Override
    protected void doShow(Activity ctx) {
        // isReady prevents showing an unfinished load; a missing or unready ad becomes a show
        // failure with code -100 instead of an SDK call.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(ctx);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Marks this worker as the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }
}
