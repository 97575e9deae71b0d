/*
 * Loads a full-screen video ad through UnifiedInterstitialAD, passes its callbacks on to
 * adListener, and takes part in bidding. loadAd needs an Activity: without one it moves to the
 * next source through loadNext. Otherwise it builds interstitialAD, sets mute options and starts
 * the load. onADReceive records ECPM and request data, sets loadSucceed and attaches the video
 * listener. doShow, applyBiddingWin, onBiddingResult and destroy all act on that same
 * interstitialAD, and each skips its SDK call while the field is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/***
 * 腾讯激励视频
 */
public class TencentRewardVideoWorker extends RewardVideoBiddingLoader {

    /**
     * Null until loadAd runs, and replaced on every loadAd call. The callbacks, doShow, the
     * bidding hooks, destroy and readExtraInfo all read this one instance, so a second load
     * discards the first ad.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Holds no state of its own. Context, source, position config, listener, params and sceneAdId
     * all go to the base loader, which provides positionId, bidToken, mutedConfig and the other
     * inherited fields used below.
     */
    public TencentRewardVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                    AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /***
     * 加载广告
     */
    @Override
    protected void loadAd() {
        final long startTime = System.currentTimeMillis();
        // The SDK constructor below takes an Activity, so with none available the load is
        // abandoned. It logs the message, hands over to the next source, records the failure with
        // the same message, and returns before any ad object is created.
        if (getActivity() == null) {
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            TagLogger.logInfo(AD_LOG_TAG,msg);
            loadNext();
            loadFailStat(msg);
            // The toast appears only in debug mode and adds sceneAdId to the failure message so
            // the failing slot can be spotted on screen.
            if(AdContext.isDebugMode()) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122444L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created before the ad object because it is passed into the UnifiedInterstitialAD
        // constructor. Each SDK event either only logs or is mapped to one adListener call.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onNoAD(AdError adError) {
                final long startTime = System.currentTimeMillis();
                // A tracking request goes out for the no-fill case before control passes to the
                // next source.
                requestTrackingUrl("",0,3);
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // The failure stat carries both the SDK error code and message, while the log
                // above carries only the message.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                final long startTime = System.currentTimeMillis();
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                final long startTime = System.currentTimeMillis();
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure is what this worker reports to the listener as the ad being shown.
                // Opening alone only logs.
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                final long startTime = System.currentTimeMillis();
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks are passed on only when a listener is set. A null adListener is allowed
                // throughout this listener.
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                final long startTime = System.currentTimeMillis();
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // interstitialAD is assigned before loadFullScreenAD is called, so it is non-null
                // when the SDK reports a fill. Price and level come from the SDK, and the extra
                // info supplies the placement request id.
                applyEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyPlacementRequestId(interstitialAD.getExtraInfo());
                // loadSucceed is set before the listener hears onAdLoaded, so any code the
                // listener triggers already sees a successful load.
                loadSucceed = true;
                if(adListener != null){
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after the ad is received. Video events
                // raised before this point are not seen, and almost all of its methods only log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        final long startTime = System.currentTimeMillis();
                        // The value the SDK passes to onVideoReady is appended to the log as is.
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only this video callback reaches the outer listener, reported as
                        // onVideoFinish.
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        final long startTime = System.currentTimeMillis();
                        // adError may be null here. In that case the log gets an empty suffix
                        // instead of the message and code.
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null
                                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        final long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122444L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                final long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                final long startTime = System.currentTimeMillis();
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing reports the reward first, then the close. This happens on every close,
                // whether or not onVideoComplete came before it.
                if(adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                final long startTime = System.currentTimeMillis();
                TagLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                final long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                final long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122444L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null bidToken uses the plain constructor. Otherwise the bidding constructor
        // gets the token, with null passed for the fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, bidToken);
        }
        // Video options must be set on the new instance before loadFullScreenAD starts the
        // request.
        applyMutedConfig();
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads mutedConfig. 0 leaves the SDK defaults in place, and any other value sets both
     * autoplay and detail-page muting from muteFlag. For example, 1 mutes both, while 2 gives
     * muteFlag false and turns sound on explicitly rather than leaving the default.
     */
    private void applyMutedConfig() {
        final long startTime = System.currentTimeMillis();
        // The null check only matters if this is called outside loadAd, since loadAd assigns the
        // field just before calling it.
        if(interstitialAD != null) {
            // 0: not configured, 1: muted
            if(mutedConfig != 0) {
                boolean muteFlag = mutedConfig == 1;
                VideoOption option=new VideoOption.Builder()
                        .setAutoPlayMuted(muteFlag)
                        .setDetailPageMuted(muteFlag)
                        .build();
                interstitialAD.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void applyBiddingWin() {
        final long startTime = System.currentTimeMillis();
        // The win notice carries the price from winnerPriceFen(). Before any load there is no ad
        // to notify, so nothing is sent.
        if(interstitialAD != null){
            interstitialAD.sendWinNotification(winnerPriceFen());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        if(interstitialAD != null){
            interstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingResult(String reason, int price) {
        final long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            TagLogger.logDebug(AD_LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAD.sendLossNotification(
                    price, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void destroy() {
        final long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        final long startTime = System.currentTimeMillis();
        Object object = readExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Walks the SDK's internal fields by reflection down to a JSON object.
     */
    protected JSONObject readExtraInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // Starts from the class two levels above interstitialAD's runtime class, then follows four
        // more fields, each read from the previous result's class. The last one is read from a
        // superclass and cast to JSONObject. interstitialAD must be non-null, so this only works
        // after loadAd. A null at any step fails on getClass(), and a non-JSON final value fails
        // the cast.
        Object iad = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object uadva = ReflectUtils2.getFieldValue(iad, iad.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object uadvv2 = ReflectUtils2.getFieldValue(uadva, uadva.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object vi2 = ReflectUtils2.getFieldValue(uadvv2, uadvv2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject bidInfo = (JSONObject) ReflectUtils2.getFieldValue(vi2, vi2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122444L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }

}
