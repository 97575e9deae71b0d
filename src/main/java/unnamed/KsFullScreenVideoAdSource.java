/*
 * Loads one full-screen video ad from the Kuaishou SDK, records its request id and price, and
 * shows it in an activity while passing playback events to the ad listener. loadAd hands
 * getBidToken to runIfSdkReady, and the load callback stores the first returned ad in a field.
 * doShow and getAdvertisersInformation both read that field, so they depend on a successful load
 * having happened first. A failed or empty load calls loadNext and records a failure stat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏广告
 */
public class KsFullScreenVideoAdSource extends KsRewardLoader{

    /**
     * Set only by a successful load callback and null before that; doShow does nothing while it is
     * null.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenInteractionListener;

    public KsFullScreenVideoAdSource(Context context, AdSource baseAdConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams,String adSource) {
        super(context, baseAdConfig, positionConfigItem, adListener, adWorkerParams,adSource);
    }

    @Override
    protected void loadAd() {
        // runIfSdkReady decides when getBidToken runs, so the request is not made directly here.
        runIfSdkReady(()->getBidToken());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The framework treats this full-screen source as the reward video type.
        return AdSourceType.REWARD_VIDEO;
    }

    private void getBidToken() {
        // The scene from buildScene configures the request, and the results arrive later through
        // this listener rather than as a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener(){
            @Override
            public void onError(int code, String msg) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                // On an error the next source is tried first, and then the failure is recorded
                // with the code and message joined together.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Only the first ad is kept. A null list, an empty list or a null first element is
                // handled the same way as a load error.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    setPlacementRequestIdFromMap(fullScreenVideoAd.getMediaExtraInfo());
                    // A non-positive eCPM leaves the price unset. Otherwise it is divided by
                    // 100.0, so 1500 becomes 15.0.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
    }

    @Override
    protected void doShow(final Activity activity) {
        // If the ad is missing, no longer enabled, or the activity is null, nothing is shown and
        // no listener callback fires.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adListener != null) {
                        // Dismissing the page always reports the reward as finished and then the
                        // close, in that order, whether or not the video reached its end.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Playback errors are only logged and are not passed on to the listener.
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + what + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adListener != null) {
                        // The start of playback is what counts as the ad being shown.
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });

            // showLandscape(false) asks the SDK for portrait playback.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 leaves the SDK default; 1 turns the sound off, anything else turns it on
            if (mutedConfig != 0) {
                config.setVideoSoundEnable(mutedConfig != 1);
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        //反射获取广告主信息
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // getDeclaredField looks only at fields declared on the ad's runtime class. If the field
        // is absent, the exception goes to the caller through the throws clause.
        field.setAccessible(true);
        // The cast assumes the field holds an AdInfo; any other type throws ClassCastException to
        // the caller.
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        return adInfo;
    }
}
