/*
 * Loads and shows a full-screen video ad through TTAdSdk as one bidding source under CsjBidLoader.
 * loadAd requests the ad, and on success stores it, builds an interaction listener that forwards
 * playback events to adListener, and only then reports onAdLoaded. On error it moves to the next
 * source through loadNext and records the failure. doShow works only after a successful load, and
 * getMediaExtraJson reads the loaded ad's internals by reflection, so it too needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdDisplayController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class FullScreenVideoAdWorker extends CsjBidLoader {

    /**
     * Assigned only in onFullScreenVideoAdLoad and cleared in destroy, so it is null before a load
     * and after destroy.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kept in a field so doShow can attach the same listener again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener listener, AdWorkerParams params, String parallelId) {
        super(ctx, source, mPositionConfigItem, listener, params, parallelId);
    }

    @Override
    protected String getBidToken() {
        // The token is requested for the same slot that buildAdSlot gives loadAd, so bid and load
        // describe one request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected void loadAd() {
        TTAdNative adNativeLoader = createAdNative2();
        adNativeLoader.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Logs the failing scene, position, error code and message together.
                TagLogger.logError(AD_LOG_TAG,this.toString()+StringDecoder.decrypt(new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decrypt(new byte[]{}, new byte[]{})+positionId+StringDecoder.decrypt(new byte[]{}, new byte[]{})+i+StringDecoder.decrypt(new byte[]{}, new byte[]{})+s);
                // 广告请求失败
                loadNext();
                // Falls back to the next source first, then records the code and message joined
                // into one string.
                loadFailStat(i+StringDecoder.decrypt(new byte[]{}, new byte[]{})+s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                TagLogger.logInfo(AD_LOG_TAG,this.toString()+StringDecoder.decrypt(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + positionId);
                // Stored before applyStatisticsIds and the listener setup, since both read it
                // through this field.
                fullScreenVideoAd = ad;
                applyStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // Shows params' video tips, or an empty string when params is null; the
                        // tips are cleared only in onVideoComplete, not on skip or close.
                        AdDisplayController.getInstance(application)
                                .showVideoTips(params!=null?params.getVideoTips():"");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener!=null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener!=null){
                            // onRewardFinish is reported on every close, before onAdClosed,
                            // whether or not the video completed.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    //视频播放完成回调，激励视频播放完成回调在这里回传
                    @Override
                    public void onVideoComplete() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        AdDisplayController.getInstance(application)
                                .clearVideoTips();
                    }

                    @Override
                    public void onSkippedVideo() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Reported last, so a caller that shows right away already has both listeners
                // attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // This overload only logs; the overload that receives the ad does nothing.
                TagLogger.logInfo(AD_LOG_TAG,this.toString()+StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    protected boolean isVideo() {
        // Returns false, so this worker is not treated as a video ad by the base class.
        return false;
    }

    @Override
    protected void doShow(Activity activity) {
        // Quietly does nothing when no ad has loaded or no activity is given.
        if (fullScreenVideoAd!=null && activity!=null) {
            //设置下载监听
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown under the GAME_GIFT_BONUS scene with a null third argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the ad reference is dropped after super.destroy; interactionListener stays
        // assigned.
        if (fullScreenVideoAd!=null){
            fullScreenVideoAd = null;
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reports this worker under the INTERACTION source type rather than a video type.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation()  throws Throwable {
        // Fails with a NullPointerException from getMediaExtraJson if called before a load or
        // after destroy.
        return getMediaExtraJson();
    }

    // Reads an inner object of the loaded ad by reflection and invokes one of its methods to obtain the JSON
    protected JSONObject getMediaExtraJson()  throws Throwable {
        // The field name and the method name are both produced by StringDecoder at run time; a
        // missing field or method, or a result that is not a JSONObject, propagates to the caller
        // as the declared Throwable.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object inner = declaredField.get(fullScreenVideoAd);
        return (JSONObject) inner.getClass()
                .getDeclaredMethod(StringDecoder.decrypt(new byte[]{}, new byte[]{})).invoke(inner);
    }
}
