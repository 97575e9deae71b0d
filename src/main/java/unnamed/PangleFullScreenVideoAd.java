/*
 * Loads and shows a Pangle full-screen video ad for one ad position, built on CsjBidLoader. The
 * slot from buildAdSlot8 is used both to request a bidding token and to load the ad. A successful
 * load stores the ad and an interaction listener in fields, and doShow attaches both again before
 * showing. A failed load hands off to loadNext and records a failure statistic, and SDK lifecycle
 * callbacks are forwarded to adListener whenever it is non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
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

public class PangleFullScreenVideoAd extends CsjBidLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad runs. While it is null, doShow does nothing and
     * readMediaExtraInfo throws a NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created on each successful load and kept in a field so doShow can attach the same listener
     * again at show time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public PangleFullScreenVideoAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readMediaExtraInfo();
    }

    @Override
    protected String getBidToken() {
        AdSlot adSlot = buildAdSlot8();
        // The token comes from the SDK manager using the same slot settings as loadAd, so any bid
        // and applyCsjParams settings match. The boolean and numeric arguments are passed through
        // as written.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true,8);
        
        return bidToken;
    }

    @Override
    protected void loadAd(){
        AdSlot adSlot = buildAdSlot8();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                
                TagLogger.logError(AD_LOG_TAG,toString()+ StringDecoder.decrypt(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decrypt(new byte[]{}, new byte[]{})+positionId+StringDecoder.decrypt(new byte[]{}, new byte[]{})+code+StringDecoder.decrypt(new byte[]{}, new byte[]{})+message);
                
                // loadNext runs before loadFailStat, so the next source starts loading before the
                // failure is recorded.
                loadNext();
                loadFailStat(code+StringDecoder.decrypt(new byte[]{}, new byte[]{})+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                TagLogger.logInfo(AD_LOG_TAG,toString()+ StringDecoder.decrypt(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decrypt(new byte[]{}, new byte[]{})+positionId);
                fullScreenAd = ad;
                // Statistics ids are taken from the ad's media extra info right after it is
                // stored, before any listener is attached.
                applyStatisticsIds(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(PangleFullScreenVideoAd.this));
                // Every callback below checks adListener for null itself, so the ad can still show
                // and close without a listener.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decrypt(new byte[]{}, new byte[]{})+positionId);
                        
                            if (adListener != null){
                                adListener.onAdShowed();
                            }
                            // Falls back to an empty string when params is null, so showVideoTips
                            // never receives a tip from a missing params object.
                            AdDisplayController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null){
                                adListener.onAdClicked();
                            }
                    }

                    @Override
                    public void onAdClose() {
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null){
                                // onRewardFinish is reported on every close, before onAdClosed,
                                // whether or not the video completed or was skipped.
                                adListener.onRewardFinish();
                                adListener.onAdClosed();

                            }
                    }

                    @Override
                    public void onVideoComplete() {
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null){
                                adListener.onVideoFinish();

                            }
                        // The tips are cleared even when adListener is null, undoing what onAdShow
                        // showed.
                        AdDisplayController.getInstance(application).clearVideoTips();
                    }

                    @Override
                    public void onSkippedVideo() {
                        TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                            if (adListener != null){
                                adListener.onSkippedVideo();
                            }
                        }
                };
                // The listener is attached before onAdLoaded fires, so a show started from that
                // callback already has it.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                TagLogger.logInfo(AD_LOG_TAG,toString()+StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Nothing to do; the parameterless variant handles caching.
            }
        });
        
    }
    
    private AdSlot buildAdSlot8() {
        // Fixed 500 by 500 express size and vertical orientation, keyed by positionId.
        AdSlot.Builder sb = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                ;
        
        // The bid markup is attached only when bidAdm is non-empty. If it is null or "", a plain
        // non-bid slot is built.
        if (!TextUtils.isEmpty(bidAdm)){
            sb.withBid(bidAdm);
        }
        // This must run before build() so that whatever it sets on the builder ends up in the
        // slot.
        applyCsjParams(sb);
        AdSlot adSlot = sb.build();
        return adSlot;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        
        // If no ad has loaded yet or activity is null, the call silently does nothing.
        if (fullScreenAd != null && activity != null){
            // A fresh download listener is set on every show, replacing the one set at load time.
            fullScreenAd.setDownloadListener(new AdDownloadListener(PangleFullScreenVideoAd.this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
    
    // Reads an internal object of the loaded ad via reflection and invokes a method on it.
    protected JSONObject readMediaExtraInfo() throws Throwable {
        // getDeclaredField searches only the runtime class itself, not its superclasses. A missing
        // field throws NoSuchFieldException, which propagates through getAdvertisersInformation.
        Field f = fullScreenAd.getClass().getDeclaredField(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object value = f.get(fullScreenAd);
        // The no-argument method's result is cast to JSONObject. Any other type throws
        // ClassCastException, and a null field value throws NullPointerException.
        JSONObject object = (JSONObject) value.getClass().getDeclaredMethod(StringDecoder.decrypt(new byte[]{}, new byte[]{})).invoke(value);
        return object;
    }
}
