/*
 * Wraps the Baidu reward-video SDK object as one ad loader in the larger ad framework, reached
 * only through overridden hooks of BaiduAdLoaderBase. loadAfterInit builds the SDK ad, attaches a
 * listener and starts the request; the listener then turns SDK events into calls on the shared
 * adListener, or into loadFailStat plus loadNext on failure. The rewardVideoAd field is the one
 * piece of state, shared by the listener, doShow, createAdObject and the bidding reports, so each
 * of these depends on loadAfterInit having run first. Bidding results go back to the SDK through
 * biddingSuccess when shown and biddingFail when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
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
 * 百度激励视频
 */
public class RewardVideoWorker extends BaiduAdLoaderBase {

    /**
     * Null until loadAfterInit assigns it; every later SDK call in this class goes through this
     * one instance.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes the parent's answer through unchanged; the timing code around it does not alter the
     * result.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long methodAddict = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long methodTime = System.currentTimeMillis() - methodAddict;
        if (methodTime > 1695351122420l) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps no state of its own; everything is handed to BaiduAdLoaderBase, which supplies
     * context, positionId and adListener used below.
     */
    public RewardVideoWorker(Context ctx, AdSource adRequestClient, PositionConfigBean.PositionConfigItem position, IAdListener adListener,
                             AdWorkerParams adWorkParams, String adUnitId) {
        super(ctx, adRequestClient, position, adListener, adWorkParams, adUnitId);
    }

    /**
     * Order matters: the ad object is created and stored first, then configured, and load() is
     * called last so the request carries the app SID, user id, extra info and request parameters
     * set beforehand.
     */
    @Override
    protected void loadAfterInit() {
        long methodAddict = System.currentTimeMillis();

        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {


            // Showing is also treated as the bidding win: the ad's own eCPM level is reported back
            // through biddingSuccess, but only once rewardVideoAd is set, which the null check
            // guards.
            @Override
            public void onAdShow() {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click straight to the outer listener when one is present.
            @Override
            public void onAdClick() {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // playScale is not passed on; the outer listener only learns that the ad closed.
            @Override
            public void onAdClose(float playScale) {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure is recorded with the SDK's message before loadNext runs, and
            // adListener.onAdLoaded is never called on this path.
            @Override
            public void onAdFailed(String errorMessage) {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                loadFailStat(errorMessage);
                loadNext();
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The outer listener is told the ad loaded only here, after the video has downloaded,
            // rather than in the SDK's onAdLoaded callback.
            @Override
            public void onVideoDownloadSuccess() {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When bidding succeeded, the level string is turned into a double by parseEcpm
                // and stored before onAdLoaded fires, so code reacting to the load already sees
                // the price.
                if (isBidSuccess()) {
                    double ecpm = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same failure path as onAdFailed, except the SDK gives no message, so the stat gets a
            // fixed string instead.
            @Override
            public void onVideoDownloadFailed() {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Completion of playback is reported to the outer listener as onVideoFinish.
            @Override
            public void playCompletion() {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; load success waits for onVideoDownloadSuccess, so nothing is forwarded
            // from here.
            @Override
            public void onAdLoaded() {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip is forwarded as onSkippedVideo; playScale is dropped.
            @Override
            public void onAdSkip(float playScale) {
                long methodAddict = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long methodAddict = System.currentTimeMillis();
                long methodTime = System.currentTimeMillis() - methodAddict;
                if (methodTime > 1695351122420l) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The app SID is read from the global AdContext rather than from this loader's position
        // config.
        rewardVideoAd.setAppSid(AdContext.getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id and extra info come from base-class helpers, so any data attached to the reward
        // callback is decided there.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        // The request parameters come from the base builder, so every Baidu loader sharing it
        // sends the same options.
        RequestParameters parameters = buildRequestParams().build();
        rewardVideoAd.setRequestParameters(parameters);
        rewardVideoAd.load();
        long methodTime = System.currentTimeMillis() - methodAddict;
        if (methodTime > 1695351122420l) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches into the SDK ad by reflection in two hops: one field on rewardVideoAd, then one
     * field on the object it holds, and returns the second. If either field is missing,
     * ReflectUtils throws, which this method's throws clause passes up to the caller.
     */
    @Override
    protected Object createAdObject() throws Throwable {
        long methodAddict = System.currentTimeMillis();

        Object adInfo = ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object object = ReflectUtils.reflect(adInfo).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long methodTime = System.currentTimeMillis() - methodAddict;
        if (methodTime > 1695351122420l) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The parent handles its own loss bookkeeping first; the SDK is then told of the loss only
     * when an ad object exists, so a loader that never reached loadAfterInit reports nothing to
     * Baidu.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loser) {

        long methodAddict = System.currentTimeMillis();
        super.biddingECPMLoss(loser);
        if (rewardVideoAd != null) {

            // The level sent to biddingFail comes from getEcpmState, and the report map is built
            // by the base class from the loader passed in.
            String ecpmLevel = getEcpmState();
            HashMap<String, Object> adReqInfo = buildReportMap(loser);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId  + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adReqInfo.toString());
            rewardVideoAd.biddingFail(ecpmLevel, adReqInfo);
        }
        long methodTime = System.currentTimeMillis() - methodAddict;
        if (methodTime > 1695351122420l) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same fixed type for every instance, whatever the load state.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long methodAddict = System.currentTimeMillis();

        AdSourceType result = AdSourceType.FULL_VIDEO;
        long methodTime = System.currentTimeMillis() - methodAddict;
        if (methodTime > 1695351122420l) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The activity argument is not used; the SDK shows from the instance created in loadAfterInit,
     * so this must run only after that method.
     */
    @Override
    protected void doShow(Activity activity) {
        long methodAddict = System.currentTimeMillis();

        rewardVideoAd.show();
        long methodTime = System.currentTimeMillis() - methodAddict;
        if (methodTime > 1695351122420l) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
