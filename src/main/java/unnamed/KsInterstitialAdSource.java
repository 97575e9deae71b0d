/*
 * Adapts the KsAdSDK interstitial API to the shared ad-source base class. loadAd defers to
 * getBidToken, which requests an interstitial and handles the result asynchronously. On success,
 * the first ad is stored with an interaction listener that forwards clicks, shows, dismissals and
 * skips to adListener, and then onAdLoaded is reported. On an error or an empty result, loadNext
 * is called and a failure stat is recorded. doShow can only display something after a successful
 * load callback has stored the ad, and getAdvertisersInformation reads ad details from that same
 * stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Both fields are assigned together in onInterstitialAdLoad and stay null until a non-empty load
 * result arrives; doShow and getAdvertisersInformation read them afterwards.
 */
public class KsInterstitialAdSource extends KsRewardLoader {

    private KsInterstitialAd ksInterstitialAd;
    /**
     * Kept as a field so doShow can reattach the same listener to the ad right before showing it.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;

    /**
     * Passes every argument to the superclass unchanged and sets no state of its own.
     */
    public KsInterstitialAdSource(Context context, AdSource baiduHotSplashAdSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String stragegyId) {
        super(context, baiduHotSplashAdSource, mPositionConfigItem, listener, adWorkerParams, stragegyId);
    }

    /**
     * Only issues the request; results come back through the listener below, so this method
     * returns before any ad is stored.
     */
    private void getBidToken(){
         long startTime = System.currentTimeMillis();
        // The request is built from the scene returned by the inherited buildScene, and the
        // listener type must be KsLoadManager.InterstitialAdListener, as the trailing note says.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {//注意为KsLoadManager.InterstitialAdListener
            @Override
            public void onError(int code, String msg) {
                 long startTime = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}) + code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
               // loadNext runs first so the next source gets its turn, and then the failure is
               // recorded with the code and message joined into one string.
               loadNext();
               loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onRequestResult(int adPvNum) {
                 long startTime = System.currentTimeMillis();
                // Only logs the reported count; no field changes and adListener is not called.
                TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}) + adPvNum);
                  long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAdList) {
                 long startTime = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksInterstitialAdList);
                // A null or empty list takes the same path as onError. The early return leaves
                // ksInterstitialAd as it was, so doShow still sees null if no earlier load
                // succeeded.
                if (null == ksInterstitialAdList || ksInterstitialAdList.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return;
                }
                // Only index 0 is used; with a list of three ads, the other two are dropped.
                ksInterstitialAd = ksInterstitialAdList.get(0);
                // The placement request id is taken from the ad's media extra info before
                // onAdLoaded is fired below.
                setPlacementRequestIdFromMap(ksInterstitialAd.getMediaExtraInfo());
                // Maps SDK events to adListener: onAdClicked to onAdClicked, onAdShow to
                // onAdShowed, onPageDismiss to onAdClosed and onSkippedAd to onSkippedVideo. The
                // other callbacks only log, and every forward checks adListener for null first.
                adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(null != adListener){
                            adListener.onAdClicked();
                        }
                         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdShow() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(null != adListener){
                            adListener.onAdShowed();
                        }

                        long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdClosed() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onPageDismiss() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(null != adListener){
                            adListener.onAdClosed();
                        }
                         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                         long startTime = System.currentTimeMillis();
                        // Play errors are logged with code and extra but not forwarded, so
                        // adListener gets no failure callback for them.
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}) + code+StringDecoder.decode(new byte[]{}, new byte[]{})+extra);
                        long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoPlayEnd() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onVideoPlayStart() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onSkippedAd() {
                         long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(null != adListener){
                            adListener.onSkippedVideo();
                        }
                         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                };
                 // Attached here at load time and again in doShow, so the ad carries this listener
                 // whichever way it is shown.
                 ksInterstitialAd.setAdInteractionListener(adInteractionListener);

                // Fired only after ksInterstitialAd and adInteractionListener are both set, so a
                // show started from this callback finds them ready.
                if(null != adListener){
                    adListener.onAdLoaded();
                }

                 long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void loadAd() {
         long startTime = System.currentTimeMillis();
        // No request is made directly; getBidToken runs only through runIfSdkReady.
        runIfSdkReady(() -> getBidToken());
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected AdSourceType getAdSourceType() {
         long startTime = System.currentTimeMillis();
        // Reports this source as the INTERACTION type.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM(){
         long startTime = System.currentTimeMillis();
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable{
         long startTime = System.currentTimeMillis();
        // Looks up a declared field on the ad's runtime class by reflection. A missing field
        // throws NoSuchFieldException, and a null ksInterstitialAd throws NullPointerException;
        // both propagate because the method declares Throwable.
        Field field = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(ksInterstitialAd);
        AdInfo adInfo = null;
       // Returns the first AdInfo, or null when the template is null or its list is empty.
       if(adTemplate != null && adTemplate.adInfoList.size() > 0){
          adInfo = adTemplate.adInfoList.get(0);
       }
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adInfo;
    }

    @Override
    protected void doShow(Activity topActivity) {
         long startTime = System.currentTimeMillis();
        // Without a loaded ad or an activity, nothing is shown and no callback fires.
        if (ksInterstitialAd == null || topActivity == null) {
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // The listener is reattached before each show, after the play config is built.
        ksInterstitialAd.setAdInteractionListener(adInteractionListener);
        // 0 keeps the SDK default; 1 plays the video muted
        if(mutedConfig != 0){
            // mutedConfig is inherited and is not set here; a value of 2, for example, gives
            // setVideoSoundEnable(true), while 1 gives false.
            videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
        }

        // The ad is shown on the given activity with the config prepared above, and its events
        // then arrive at adInteractionListener.
        ksInterstitialAd.showInterstitialAd(topActivity, videoPlayConfig);
         long endTime = System.currentTimeMillis(); if(endTime - startTime > 1695351122389L){System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


}
