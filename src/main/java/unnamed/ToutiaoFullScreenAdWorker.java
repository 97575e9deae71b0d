/*
 * Wraps a full-screen video ad from the TTAdNative SDK as a worker of CsjBidLoader, turning SDK
 * events into IAdListener calls. loadAd sends an asynchronous request for the slot from
 * buildAdSlot. On success the ad is stored in videoAd and an interaction listener is attached,
 * then adListener.onAdLoaded is called; on error the worker logs, calls loadNext and records the
 * failure. doShow plays the stored ad, getBidToken asks the SDK for a bidding token for the same
 * kind of slot, and getAdvertisersInformation reads JSON from inside the loaded ad, so both
 * showing and reading need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdDisplayController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/*
 * 头条视频Adapter
 */
public class ToutiaoFullScreenAdWorker extends CsjBidLoader {
    /**
     * Set only in onFullScreenVideoAdLoad and null until then. doShow does nothing while it is
     * null, and getReflectedAdInfo calls getClass on it, so a null here throws
     * NullPointerException.
     */
    private TTFullScreenVideoAd videoAd;
    /**
     * Built once per load and kept so doShow can attach the same listener again just before
     * playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoInteractionListener;

    /**
     * Returns the JSON read by getReflectedAdInfo and passes on any reflection failure unchanged,
     * including the one raised when no ad has loaded yet.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // Elapsed wall-clock time is compared with a fixed threshold and printed with a decoded
        // suffix only when it exceeds it; the same pattern closes every method and callback below.
        long time2 = System.currentTimeMillis();
        JSONObject json = getReflectedAdInfo();
        long time3 = System.currentTimeMillis();
        long timeDelta = time3-time2;
        if(timeDelta > 1695351121973L){
            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public ToutiaoFullScreenAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        // All arguments go to the base loader unchanged; this class adds no state of its own at
        // construction.
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
    }

    @Override
    protected String getBidToken() {
        long time2 = System.currentTimeMillis();
        // The slot comes from the same buildAdSlot used by loadAd, so the token describes the same
        // kind of request as the later load.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,8);
        long time3 = System.currentTimeMillis();
        long timeDelta = time3-time2;
        if(timeDelta > 1695351121973L){
            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long time2 = System.currentTimeMillis();
        // createAdNative2 comes from the base loader and supplies the SDK client used for the
        // request.
        TTAdNative tttAdNative = createAdNative2();
        // The call only starts the load. loadAd returns at once, and every result arrives later
        // through one of the callbacks below.
        tttAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long time2 = System.currentTimeMillis();

                TagLogger.logError(AD_LOG_TAG,toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                // Control moves on to the next source through loadNext before the failure is
                // recorded; the recorded reason is the error code joined to the message by a
                // decoded separator.
                loadNext();

                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                long time3 = System.currentTimeMillis();
                long timeDelta = time3-time2;
                if(timeDelta > 1695351121973L){
                    System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullVideoAd) {
                long time2 = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG,toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);

                // Stored before anything else is wired so that doShow and getReflectedAdInfo can
                // reach the same ad object.
                videoAd = fullVideoAd;

                // The ad's media extra info is handed to applyStatisticsIds in the base loader.
                applyStatisticsIds(videoAd.getMediaExtraInfo());

                // Download events of the ad are routed through an AdDownloadListener bound to this
                // worker.
                videoAd.setDownloadListener(new AdDownloadListener(ToutiaoFullScreenAdWorker.this));
                videoInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    //广告展示回调
                    @Override
                    public void onAdShow() {
                        long time2 = System.currentTimeMillis();

                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                        //广告展示回调
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null, an empty string is shown as the video tips; the
                        // tips are removed again in onVideoComplete.
                        AdDisplayController.getInstance(application).showVideoTips(params!=null?params.getVideoTips():"");
                        long time3 = System.currentTimeMillis();
                        long timeDelta = time3-time2;
                        if(timeDelta > 1695351121972L){
                            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long time2 = System.currentTimeMillis();

                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //广告点击事件
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long time3 = System.currentTimeMillis();
                        long timeDelta = time3-time2;
                        if(timeDelta > 1695351121972L){
                            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long time2 = System.currentTimeMillis();

                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //广告关闭事件
                        if (adListener != null) {
                            // onRewardFinish is sent before onAdClosed on every close while a
                            // listener exists, including after a skip, because onSkippedVideo does
                            // not change this path.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long time3 = System.currentTimeMillis();
                        long timeDelta = time3-time2;
                        if(timeDelta > 1695351121972L){
                            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long time2 = System.currentTimeMillis();

                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //视频播放完成回调
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Clears the tips that onAdShow put up, so they are gone once playback
                        // completes.
                        AdDisplayController.getInstance(application).clearVideoTips();
                        long time3 = System.currentTimeMillis();
                        long timeDelta = time3-time2;
                        if(timeDelta > 1695351121972L){
                            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long time2 = System.currentTimeMillis();

                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //视频播发点击跳过回调
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long time3 = System.currentTimeMillis();
                        long timeDelta = time3-time2;
                        if(timeDelta > 1695351121972L){
                            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here at load time and again in doShow, so the callbacks are in place
                // whichever path reaches the ad first.
                videoAd.setFullScreenVideoAdInteractionListener(videoInteractionListener);
                if (adListener != null) {
                    // Sent last, after the listener is attached, so a show triggered from inside
                    // onAdLoaded already has its callbacks wired.
                    adListener.onAdLoaded();
                }
                long time3 = System.currentTimeMillis();
                long timeDelta = time3-time2;
                if(timeDelta > 1695351121973L){
                    System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long time2 = System.currentTimeMillis();

                // Caching is only logged; adListener is not told, so readiness is signalled by
                // onAdLoaded alone.
                TagLogger.logInfo(AD_LOG_TAG,toString()+StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time3 = System.currentTimeMillis();
                long timeDelta = time3-time2;
                if(timeDelta > 1695351121973L){
                    System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // This overload, which receives the cached ad, does nothing beyond the timing
                // check.
                long time2 = System.currentTimeMillis();

                long time3 = System.currentTimeMillis();
                long timeDelta = time3-time2;
                if(timeDelta > 1695351121973L){
                    System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time3 = System.currentTimeMillis();
        long timeDelta = time3-time2;
        if(timeDelta > 1695351121973L){
            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long time2 = System.currentTimeMillis();
        long time3 = System.currentTimeMillis();
        long timeDelta = time3-time2;
        if(timeDelta > 1695351121973L){
            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, which marks this worker as a video ad to the base loader.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long time2 = System.currentTimeMillis();
        // With no loaded ad or no activity the show silently does nothing, and no listener
        // callback fires.
        if(videoAd != null && activity != null){
            // The stored listener is set again so the ad reports to this worker even if another
            // listener was attached after load.
            videoAd.setFullScreenVideoAdInteractionListener(videoInteractionListener);
            videoAd.showFullScreenVideoAd(activity);
        }
        long time3 = System.currentTimeMillis();
        long timeDelta = time3-time2;
        if(timeDelta > 1695351121973L){
            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an internal field of the SDK ad object and asks it for its JSON data via reflection
    protected JSONObject getReflectedAdInfo() throws Throwable {
        long time2 = System.currentTimeMillis();
        // The field name is decoded at run time. getDeclaredField looks only at fields declared on
        // the ad's own runtime class, not its superclasses, and throws NoSuchFieldException if
        // none matches.
        Field innerField = videoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        innerField.setAccessible(true);
        Object innerObject = innerField.get(videoAd);

        // The method is looked up with no parameter types, so only a declared no-argument method
        // of the inner object's class can match.
        Method jsonMethod = innerObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is cast to JSONObject, so any other return type raises ClassCastException; an
        // exception inside the method arrives wrapped in InvocationTargetException and leaves
        // through the throws clause.
        JSONObject adInfo = (JSONObject)jsonMethod.invoke(innerObject);

        long time3 = System.currentTimeMillis();
        long timeDelta = time3-time2;
        if(timeDelta > 1695351121973L){
            System.out.println(timeDelta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
