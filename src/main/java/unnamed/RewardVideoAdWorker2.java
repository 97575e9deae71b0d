/*
 * Loads and shows a full-screen video ad through the openadsdk TTAdNative API, built on
 * CsjBidLoader and reported as a reward video source. getBidToken and loadAd both build their
 * request through buildAdSlot9, which attaches bidAdm when it is present, so a bid token and the
 * later load describe the same slot. A successful load stores the ad and its interaction listener
 * in fields that doShow later reuses, so doShow does nothing until that load callback has fired.
 * Load errors are logged, handed to loadNext and recorded as a fail stat, while playback events go
 * to adListener and AdDisplayController. getAdvertisersInformation reads extra data from the
 * stored ad by reflection.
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
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * positionId, sceneAdId, bidAdm, adListener, params and application are not declared here, so they
 * are inherited fields shared with CsjBidLoader.
 */
public class RewardVideoAdWorker2 extends CsjBidLoader {

    @Override
    protected Object getAdvertisersInformation()  throws Throwable{
        long startTime = System.currentTimeMillis();
        JSONObject mediaExtra = getMediaExtra();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        // This elapsed-time check recurs in every method here: the print runs only when the call
        // takes longer than the fixed threshold, and it never changes the result.
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return mediaExtra;
    }

    /**
     * Stays null until onFullScreenVideoAdLoad runs; doShow checks it before showing.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load, then attached at load time and again in doShow, so the same
     * callbacks handle the ad either way.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only forwards its arguments to CsjBidLoader; no ad is requested until loadAd runs.
     */
    public RewardVideoAdWorker2(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adm) {
        super(ctx, adSource, positionConfigItem, adListener, params, adm);
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot9();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[] { }, new byte[] { }) + sceneAdId + StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId + StringDecoder.decode(new byte[] { }, new byte[] { }) + i + StringDecoder.decode(new byte[] { }, new byte[] { }) + s);
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[] { }, new byte[] { }) + s);
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                if(l>1695351121971L) {
                    System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[] { }, new byte[] { }));
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                if(l>1695351121971L) {
                    System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[] { }, new byte[] { }) + sceneAdId + StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId);
                fullScreenVideoAd = ad;
                applyStatisticsIds(fullScreenVideoAd.getMediaExtraInfo());

                // Each call creates a new AdDownloadListener for this worker; doShow sets another
                // one before showing.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker2.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }) + sceneAdId + StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AdDisplayController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        if(l>1695351121971L) {
                            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        if(l>1695351121971L) {
                            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        if(l>1695351121971L) {
                            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        AdDisplayController.getInstance(application).onVideoComplete();
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        if(l>1695351121971L) {
                            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long l = endTime - startTime;
                        if(l>1695351121971L) {
                            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                    }
                };
                // Attaching here puts the stored listener in place from load time; doShow sets the
                // same instance again before showing.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                if(l>1695351121971L) {
                    System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long l = endTime - startTime;
                if(l>1695351121971L) {
                    System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Sets positionId as the code id, a 500 by 500 express size, deep link support and vertical
     * orientation. A bid is added only for a non-empty bidAdm, and applyCsjParams works on the
     * builder after all of these settings, just before build.
     */
    private AdSlot buildAdSlot9() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId) //广告id
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);//设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
        // TextUtils.isEmpty is true for both null and "", so either case leaves the slot without a
        // bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        applyCsjParams(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return adSlot;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return true;
    }

    @Override
    protected void doShow(Activity aty) {
        long startTime = System.currentTimeMillis();
        if(fullScreenVideoAd != null && aty != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker2.this));

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(aty, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType reward_video = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return reward_video;
    }

    // Reads the ad's internal data object via reflection and asks it for its JSON form
    protected JSONObject getMediaExtra() throws Throwable{
        // Requires fullScreenVideoAd to be set, and takes the field and method names from
        // StringDecoder. getDeclaredField and getDeclaredMethod search only the ad's own runtime
        // class, not its superclasses, so a missing name throws NoSuchFieldException or
        // NoSuchMethodException. setAccessible lets the field be read even when it is not public.
        long startTime = System.currentTimeMillis();
        Class<?> aClass = fullScreenVideoAd.getClass();
        Field declaredField = aClass.getDeclaredField(StringDecoder.decode(new byte[] { }, new byte[] { }));
        declaredField.setAccessible(true);
        Object o = declaredField.get(fullScreenVideoAd);
        Class<?> cls = o.getClass();
        Method m = cls.getDeclaredMethod(StringDecoder.decode(new byte[] { }, new byte[] { }));
        Object result = m.invoke(o);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l>1695351121971L) {
            System.out.println(l + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        // The invoke result is cast to JSONObject, so a different return type throws
        // ClassCastException, while a null result is returned as null.
        return (JSONObject)result;
    }
}
