/*
 * Adapts the Sigmob reward-video SDK to the loader framework that the parent bidding class
 * supplies. loadAd creates an SDK listener that turns each playback, click, reward and error
 * callback into calls on the inherited adListener or into fail statistics. It then builds a
 * WindRewardAdRequest from the position id, a reward user id and JSON extra data, and starts
 * loading, with the bid token when bidding applies. doShow shows the loaded ad only if the SDK
 * reports it ready, and destroy releases it. loadAd must run before doShow: until then
 * rewardVideoAd is null and showing does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward-video loader that keeps one SDK ad object and one listener per load and shares them
 * between loadAd, doShow and destroy.
 */
public class RewardVideoAdWorker extends AbstractSigmobBiddingLoader {
    /**
     * Created in loadAd and kept here so doShow can attach the same instance again just before
     * showing.
     */
    private WindRewardVideoAdListener rewardVideoAdListener;
    /**
     * Null before loadAd and after destroy; doShow checks for null before use.
     */
    private WindRewardVideoAd rewardVideoAd;
    public RewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String sid) {
        super(ctx, adSource, positionConfigItem, adWorkerListener, params, sid);
    }

    /**
     * Reports REWARD_VIDEO as the source type this loader handles.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    /**
     * 开始加载广告
     */
    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // Each callback checks adListener for null before forwarding, so SDK events that arrive
        // with no listener set are only logged. The placementId argument is not used by any
        // callback.
        rewardVideoAdListener = new WindRewardVideoAdListener() {

            @Override
            public void onRewardAdClosed(String placementId) {
                long callbackStart = System.currentTimeMillis();
                // Closing reports onRewardFinish before onAdClosed, so a receiver sees the reward
                // flow end before the close.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Playback end maps to onVideoFinish, which is separate from the onRewardFinish sent
            // on close.
            @Override
            // 广告播放完毕
            public void onRewardAdPlayEnd(String placementId) {
                long callbackStart = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                // The start of playback is what counts as the ad being shown.
                long callbackStart = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                // Forwards load success as onAdLoaded; for bidding loads this fires after
                // loadAd(bidToken) completes.
                long callbackStart = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                // A click is logged and forwarded as onAdClicked.
                long callbackStart = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String placementId) {
                // The reward is granted only when info is non-null and isReward() is true. A null
                // info or a false flag logs false and skips onStimulateSuccess.
                long callbackStart = System.currentTimeMillis();
                //广告发放校验
                boolean rewarded = info != null && info.isReward();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewarded);
                if (adListener != null && rewarded) {
                    adListener.onStimulateSuccess();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                long callbackStart = System.currentTimeMillis();
                // When the SDK passes no error object, the message stays a fixed text; otherwise
                // it is the error code, a separator and the error's toString().
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The load failure is not forwarded to adListener. loadNext runs first to move on
                // to the next source, and the failure is recorded afterwards.
                loadNext();
                loadFailStat(errorMessage);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                // A playback error is recorded as a show failure and reported as onAdShowFailed.
                // It does not call loadNext, because the ad had already loaded.
                long callbackStart = System.currentTimeMillis();
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                showFailStat(errorMessage);
                if (adListener != null)
                    adListener.onAdShowFailed();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                // Preload success is only logged and does not notify adListener.
                long callbackStart = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                // Preload failure is only logged; it does not trigger loadNext or fail statistics.
                long callbackStart = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122526l)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // The reward callback extra data is a JSON string, parsed into a map that becomes the
        // request options.
        Map<String, Object> options = JSON.parseObject(makeRewardCallbackExtraData(), new TypeReference<HashMap<String, Object>>() {
        });


        // The request joins the inherited positionId, the reward callback user id and the parsed
        // options.
        WindRewardAdRequest request = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), options);
        rewardVideoAd = new WindRewardVideoAd(request);
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoAdListener);

        // The bid token is used only in bidding mode with a non-empty token. A bidding loader
        // whose token is null or empty falls back to a plain load.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            rewardVideoAd.loadAd(bidToken);
        } else {
            rewardVideoAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only delegates to the parent win handling; there is no SDK-specific step here.
     */
    @Override
    protected void biddingECPMWin(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.biddingECPMWin(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only delegates to the parent loss handling.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always true, which marks this loader's ads as video.
     */
    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    protected void doShow(final Activity act) {
        long start = System.currentTimeMillis();
        try {
            // When the ad is null or not ready, the show is skipped with no fail statistic and no
            // listener callback.
            boolean isValid = rewardVideoAd != null && rewardVideoAd.isReady();
            if (isValid) {
                // The listener is set again before show, so playback callbacks reach the same
                // handler that was created in loadAd.
                rewardVideoAd.setWindRewardVideoAdListener(rewardVideoAdListener);
                // Shows with an empty options map.
                HashMap<String, String> showOptions = new HashMap<>();
                rewardVideoAd.show(showOptions);
            }
        } catch (Exception e) {
            // An exception thrown while showing is recorded only through showFailStat with its
            // message; adListener is not told of the failure here.
            showFailStat(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent is destroyed first, then the SDK ad. The field is nulled so a later doShow
        // finds nothing and does nothing.
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122527l) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
