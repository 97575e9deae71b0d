/*
 * Adapts a Baidu rewarded video ad to the ad loader framework that this class's base type belongs
 * to. loadAfterInit builds and configures one RewardVideoAd and starts its load. The SDK then
 * answers through the listener callbacks, which forward show, click, close, skip, video-finish and
 * reward events to adListener, or record a failure and move to the next source. Bidding results go
 * back to the SDK in two places: a win in onAdShow and a loss in biddingECPMLoss. doShow and
 * createAdObject both depend on the rewardVideoAd field that loadAfterInit sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds a single SDK ad object per adapter instance, so each instance covers one load attempt for
 * one position.
 */
public class RewardVideoAdapter extends BaiduAdLoaderBase {
    /**
     * 激励视频广告对象。
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Returns the base class's answer unchanged; this adapter adds no ECPM rule of its own.
     */
    @Override
    public boolean isSupportCalculateECPM() {

        long currentTimeMillis = System.currentTimeMillis();

        boolean supportCalculateECPM = super.isSupportCalculateECPM();

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supportCalculateECPM;
    }

    /**
     * Only stores the arguments through the base constructor; no SDK object exists until
     * loadAfterInit runs.
     */
    public RewardVideoAdapter(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem posItem,
                              IAdListener listener, AdWorkerParams adWorkerParams, String sourceId) {
        super(ctx, adsource, posItem, listener, adWorkerParams, sourceId);
    }

    /**
     * Gives no return value: the load result arrives later through the listener methods defined
     * inline here, so callers must wait for onAdLoaded or onAdFailed.
     */
    @Override
    protected void loadAfterInit() {

        long currentTimeMillis = System.currentTimeMillis();

        /**
         * 创建百度激励视频实例
         * <p>
         * 参数一：上下文
         * 参数二：广告代码位ID
         * 参数三：广告监听类
         */
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            /**
             * @Description 广告展示回调，同时上报竞价成功。
             */
            @Override
            public void onAdShow() {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each forwarding callback checks adListener first, so events received with no
                // listener attached are only logged.
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // Reports the win with the same ECPM level the SDK returned for this ad, at the
                // moment it is displayed rather than when it loads.
                if (rewardVideoAd != null) {
                    TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 广告点击回调。
             */
            @Override
            public void onAdClick() {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 广告关闭的回调。
             */
            @Override
            public void onAdClose(float v) {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every close sends onRewardFinish first and onAdClosed second, whatever the close
                // argument v holds and whether or not the reward was verified, so listeners must
                // not treat onRewardFinish alone as proof of a reward.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @param s 失败原因
             * @Description 广告加载失败，继续加载下一个。
             */
            @Override
            public void onAdFailed(String s) {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is recorded before loadNext hands control to the next source, and
                // neither step depends on adListener, so the chain keeps moving even with no
                // listener.
                loadFailStat(s);
                loadNext();

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 视频素材缓存成功。
             */
            @Override
            public void onVideoDownloadSuccess() {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 视频素材缓存失败。
             */
            @Override
            public void onVideoDownloadFailed() {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video cache is handled exactly like a load failure: a stat is recorded
                // and the next source is tried, so this ad is never shown.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 视频播放完成的回调。
             */
            @Override
            public void playCompletion() {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1695351122428L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 激励视频加载完成的回调，竞价成功时记录ECPM价格。
             */
            @Override
            public void onAdLoaded() {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when the bid succeeded, and it is stored before
                // adListener.onAdLoaded runs, so a listener reading the current source price at
                // load time already sees it. The ECPM level is converted through parseEcpm.
                if (isBidSuccess()) {
                    double price = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                // The loaded event is forwarded whether or not the bid succeeded.
                if (adListener != null)
                    adListener.onAdLoaded();

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 跳过视频的回调。
             */
            @Override
            public void onAdSkip(float v) {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @Description 奖励验证的回调。
             * @param rewardVerified 为true时奖励验证成功，否则通知激励失败
             */
            @Override
            public void onRewardVerify(boolean rewardVerified) {

                long currentTimeMillis = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerified);
                if (adListener != null) {
                    // A verified reward calls onStimulateSuccess on the plain listener. The
                    // failure branch casts adListener to IAdListener2, so a listener that only
                    // implements IAdListener would throw ClassCastException here; the failure is
                    // reported with code -500.
                    if (rewardVerified) {
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onStimulateSuccess();
                    } else {
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }

                long timeInterval = System.currentTimeMillis() - currentTimeMillis;
                if (timeInterval > 1695351122428L) {
                    System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app SID comes from the global AdContext singleton, so it must be set there before
        // any load starts.
        rewardVideoAd.setAppSid(AdContext.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //设置服务器回调信息
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        //设置服务器回调扩展信息
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        // A fresh request parameter set is built for every load call.
        rewardVideoAd.setRequestParameters(buildRequestParams().build());
        //请求激励视频广告
        rewardVideoAd.load();

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败：实现竞价失败上传接口
     */
    @Override
    protected void biddingECPMLoss(AdLoader lossAd) {

        long currentTimeMillis = System.currentTimeMillis();

        super.biddingECPMLoss(lossAd);

        if (rewardVideoAd != null) {
            // The loss reason comes from getEcpmState, and the report map is built from the
            // winning loader passed in as lossAd.
            String lossReason = getEcpmState();
            HashMap reportParam = buildReportMap(lossAd);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParam.toString());
            rewardVideoAd.biddingFail(lossReason, reportParam);
        }

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射从激励视频对象中取出内部的广告对象
     * @return
     */
    @Override
    protected Object createAdObject() throws Throwable {

        long currentTimeMillis = System.currentTimeMillis();

        Object value = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adapterModel = ReflectUtils.reflect(value).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adapterModel;
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long currentTimeMillis = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }

    @Override
    protected boolean isVideo() {

        long currentTimeMillis = System.currentTimeMillis();

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {

        long currentTimeMillis = System.currentTimeMillis();

        rewardVideoAd.show();

        long timeInterval = System.currentTimeMillis() - currentTimeMillis;
        if (timeInterval > 1695351122428L) {
            System.out.println(timeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
