/*
 * Loads and shows a rewarded video ad through the TTAdSdk ad SDK, overriding the bidding, loading
 * and showing hooks of CsjBidLoader. loadAd asks the SDK for an ad asynchronously. On success the
 * callback stores the ad, builds the interaction listener and reports onAdLoaded. On failure it
 * moves on with loadNext and records the failure. doShow needs that stored ad and listener, and it
 * starts a display monitor under monitorKey that onAdShow or onVideoError later stops.
 * getAdInfoJson reads advertiser data out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdDisplayController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 穿山甲激励视频
 */
public class CsjRewardVideoWorker extends CsjBidLoader {
    /**
     * The loaded ad, null until onRewardVideoAdLoad runs; before that doShow does nothing and
     * getAdInfoJson throws a NullPointerException.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load and attached again in doShow before each show, so callbacks
     * always reach this worker's listener.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Shared key between startMonitor in doShow and stopMonitor in onAdShow and onVideoError;
     * appending the position type and hashCode normally keeps workers of one position type apart.
     */
    private String monitorKey;//广告展示监控key
    private ArrayList<String> monitorTags;//广告展示监控标签


    /**
     * Besides passing everything to the base class, builds the monitor key and the one-tag list
     * that doShow hands to startMonitor.
     */
    public CsjRewardVideoWorker(Context context, final AdSource source, final PositionConfigBean.PositionConfigItem positionConfigItem, final IAdListener adListener, final AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        monitorTags = new ArrayList<>();
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Elapsed time is measured around the body and printed only when it exceeds the fixed
     * threshold; the same pattern repeats in every method below and never changes a result.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token is requested for the same slot that buildAdSlot gives loadAd, so the bid and
        // the later load describe one slot; the arguments true and 7 are passed through unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Loading is asynchronous: loadAd returns right after registering the listener, and the
        // outcome arrives later through exactly one of onError or onRewardVideoAdLoad.
        TTAdNative adNative = createAdNative2();
        adNative.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The next source is requested before the failure is recorded; the ad fields stay
                // as they were, so a failed load leaves nothing to show.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351121966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching callbacks do no work besides timing; the worker treats the ad as ready from
            // onRewardVideoAdLoad, not from caching.
            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351121966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351121966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored first so the statistics step, the download listener and any later doShow
                // all work on this ad.
                rewardVideoAd = ad;
                // Statistics ids come from the ad's media extra info before any show callback
                // reads mStatisticsAdBean.
                applyStatisticsIds(rewardVideoAd.getMediaExtraInfo());
                // Download events of this ad are routed to a listener bound to this worker.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoWorker.this));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // stopMonitor ends the monitor that doShow started under the same key; its
                        // boolean result becomes the show-with-view flag in the statistics.
                        boolean isShowed = AdActionControl.getInstance().stopMonitor(monitorKey);
                        mStatisticsAdBean.setIsShowWithView(isShowed);
                        boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getCsjRequestId());//展示是否是同素材的
                        mStatisticsAdBean.setIsSameResource(isSameResource);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Tips come from params, or an empty string when params is null; they are
                        // cleared again in onVideoComplete and onVideoError but not in onAdClose.
                        AdDisplayController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The click-same flag is recorded only when a listener exists, so with
                            // no listener the statistics keep their earlier value.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onRewardFinish is always sent before onAdClosed, and neither is sent
                        // when there is no listener.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成回调
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        AdDisplayController.getInstance(application).clearVideoTips();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        //"视频播放出错"
                        long startTime = System.currentTimeMillis();
                        // Stopping the monitor here keeps a failed show from leaving it running;
                        // the returned flag is ignored on this path.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        TagLogger.logInfo(AD_LOG_TAG, CsjRewardVideoWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        AdDisplayController.getInstance(application).clearVideoTips();
                        // The ad counts as expired only if it exists and the current time is past
                        // its expiration timestamp, for example now 1500 against expiration 1000;
                        // expiry adds a suffix to the show-failure statistic.
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Failures raised from playback always carry code -500.
                        notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        //激励达成
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A verified reward always reaches the listener, while a failed one
                            // reaches only IAdListener2 listeners, with the SDK's error code and
                            // message; a plain IAdListener hears nothing on failure.
                            if (rewardVerify) {
                                adListener.onStimulateSuccess();
                            } else if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(errorCode, errorMsg));
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351121965L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached right after loading as well as in doShow, so callbacks are wired even
                // if the SDK raises them before doShow attaches the listener again.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // Reported last, once the ad and listener are in place, so a show started from
                // onAdLoaded finds everything set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1695351121966L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * IAdListener2 listeners receive the code and message in an ErrorInfo; plain listeners learn
     * only that the show failed, and with no listener nothing is reported.
     */
    private void notifyShowFailed(int code, String error) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, error));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or an activity the call returns quietly: no monitor starts and no
        // failure is reported.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // The monitor starts before showRewardVideoAd, so the stopMonitor in onAdShow finds it
            // running.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }


    // 通过反射读取广告对象内部的信息
    protected JSONObject getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class, not its superclasses, and throws
        // NoSuchFieldException if the field is absent; setAccessible lets a private field be read.
        Field adInfoField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        Object adInfoObject = adInfoField.get(rewardVideoAd);
        Method adInfoMethod;
        // The method is looked up with no parameters on the field value's runtime class; a null
        // field value fails here with a NullPointerException.
        adInfoMethod = adInfoObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is cast to JSONObject, so another return type throws ClassCastException,
        // while a null return passes through as null.
        JSONObject adInfo = (JSONObject) adInfoMethod.invoke(adInfoObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
