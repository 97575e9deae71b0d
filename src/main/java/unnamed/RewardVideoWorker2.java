/*
 * Wraps the SDK's RewardVideoAD in the bidding loader base class. loadAd builds a listener,
 * creates the ad with the bid token and starts loading. The SDK callbacks then set the loaded
 * flag, pass price and request id to the base class, and forward lifecycle events to adListener.
 * doShow starts an AdActionControl monitor under monitorKey, and onADShow, or an error after
 * loading, stops it. Bidding results go back to the SDK as win or loss notifications, and
 * getAdInfoJson reads the ad's info JSON out of the SDK's private fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoWorker2 extends RewardVideoBiddingLoader {
    /**
     * Null until loadAd runs, and replaced on every loadAd call; the bidding, isShow and doShow
     * methods check for null before using it.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad only. It lets later load callbacks be ignored, and it makes
     * onError treat a failure as a show failure rather than a load failure.
     */
    private boolean loaded = false;
    /**
     * Set once doShow has handed the ad to the SDK; it blocks a second show and makes isShow true
     * even before the SDK reports the ad as shown.
     */
    private boolean showCalled = false;
    /**
     * Shared key for startMonitor in doShow and stopMonitor in onADShow and onError, so all three
     * must use this same value.
     */
    private String monitorKey;
    /**
     * Tag list given to startMonitor; it is filled only in the constructor and not changed
     * anywhere else in this class.
     */
    private ArrayList<String> monitorTags;
    public RewardVideoWorker2(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loaderConfig,String adUnitId) {
        super(ctx, sourceConfig, positionConfigItem, adListener, loaderConfig, adUnitId);
        // The int parts are appended as decimal text: a position type of 2 and a hash code of
        // 12345 append "2" and then "12345" after the decoded prefix, which ties the key to this
        // worker instance.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        monitorTags = new ArrayList<>();
        // The list holds exactly four entries, added in this order.
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a lost bid to the SDK with the winning ecpm and the tag it was given; the middle
     * argument 1 is passed through unchanged.
     */
    @Override
    protected void onBiddingResult(String tag,int ecpm) {
        long $jacocoTimeStart = System.currentTimeMillis();
        // If loadAd never ran there is no SDK ad to notify, so the loss is silently dropped.
        if (rewardVideoAd != null) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            rewardVideoAd.sendLossNotification(ecpm, 1, tag);
        }
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long $jacocoTimeStart = System.currentTimeMillis();
        // A new listener is created on each load and calls back into this worker's fields, so the
        // flags it sets outlive the listener.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

            @Override
            public void onVideoCached() {
                // Only logs the cached state; readiness is reported from onADLoad, not here.
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A repeated load callback returns here, so adListener gets onAdLoaded only once
                // and the price is not applied a second time.
                if (loaded) {
                    long $jacocoTimeEnd = System.currentTimeMillis();
                    if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                        System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loaded = true;
                // The price and level are applied before onAdLoaded fires, so the listener already
                // sees this ad's price; rewardVideoAd is already assigned because loadAD runs only
                // after the assignment in loadAd.
                RewardVideoWorker2.this.applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                // The SDK's extra info becomes the placement request id that onADShow later hands
                // to saveResuourceId.
                RewardVideoWorker2.this.applyPlacementRequestId(rewardVideoAd.getExtraInfo());
                // Both flags are set: loaded guards this listener, and loadSucceed is kept by the
                // base class.
                loadSucceed = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stops the monitor that doShow started; its result is stored as whether the show
                // came with a view.
                boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(isShowWithView);
                // Records the placement request id saved in onADLoad; the returned flag is stored
                // as whether the resource is the same.
                boolean isSource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSource);
                if (null != adListener) {
                    adListener.onAdShowed();
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long $jacocoTimeStart = System.currentTimeMillis();
                // Exposure is only logged; no listener call is made for it.
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One entry of the reward map is read only to be logged, so a missing entry just
                // logs null and the reward is still granted.
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + obj);
                if (null != adListener) {
                    // The reward is passed on whatever the map holds; no value in it is checked.
                    adListener.onStimulateSuccess();
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    // The click-same flag is read before onAdClicked so the listener sees the
                    // current value; with no listener it is not updated.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    // Video completion maps to onVideoFinish; the reward itself is reported
                    // separately by onReward.
                    adListener.onVideoFinish();
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long $jacocoTimeStart = System.currentTimeMillis();
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    // Order on close is reward finish, then a fresh click-same reading, then
                    // onAdClosed, so the stats bean is up to date when the close is reported.
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long $jacocoTimeStart = System.currentTimeMillis();
                // These defaults appear only in the values passed to notifyShowFailed, which runs
                // only when adError is not null; with a null error only the log line below runs.
                int errorCode = 500;
                String errorMsg = "";
                if(adError != null){
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                TagLogger.logDebug(AD_LOG_TAG, RewardVideoWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // After a successful load, an error counts as a failed show: the monitor
                    // started in doShow is stopped and the failure is reported as a show failure.
                    if (loaded) {
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        // The stat text is the error code, then a decoded separator, then the
                        // message, such as 5004 followed by the separator and the SDK's text.
                        RewardVideoWorker2.this.showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoWorker2.this.notifyShowFailed(errorCode,errorMsg);
                    } else {
                        // Before any load, the error is a load failure: a tracking request is sent
                        // with an empty url, 0 and 3, the failure is recorded, and control passes
                        // to loadNext.
                        RewardVideoWorker2.this.requestTrackingUrl("", 0, 3);
                        RewardVideoWorker2.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }
                long $jacocoTimeEnd = System.currentTimeMillis();
                if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                    System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The field is assigned before loadAD is called, so callbacks from the load always find
        // the current ad.
        rewardVideoAd = createRewardVideoAd(RewardVideoWorker2.this.application, positionId, rewardVideoADListener, bidToken);
        rewardVideoAd.loadAD();
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the winning price, as given by winnerPriceFen, to the SDK; does nothing if no ad was
     * created.
     */
    @Override
    protected void applyBiddingWin() {
        long $jacocoTimeStart = System.currentTimeMillis();
        if (null != rewardVideoAd) {
            rewardVideoAd.sendWinNotification(winnerPriceFen());
        }
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true; this worker's ads may be kept and shown later.
     */
    @Override
    public boolean isSupportCache() {
        long $jacocoTimeStart = System.currentTimeMillis();
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isShow() {
        long $jacocoTimeStart = System.currentTimeMillis();
        // True once doShow has handed the ad over, or once the SDK says it has been shown; false
        // before loadAd runs.
        boolean $jacocoBoolTmp = showCalled || (rewardVideoAd != null && rewardVideoAd.hasShown());
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $jacocoBoolTmp;
    }

    @Override
    protected boolean isVideo() {
        long $jacocoTimeStart = System.currentTimeMillis();
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Always true; the price comes from the SDK's getECPM in onADLoad.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long $jacocoTimeStart = System.currentTimeMillis();
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity act) {
        long $jacocoTimeStart = System.currentTimeMillis();
        // A repeated show only logs a warning and returns, without starting the monitor again.
        if (showCalled) {
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long $jacocoTimeEnd = System.currentTimeMillis();
            if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
                System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (rewardVideoAd != null) {
            // showCalled and the monitor are set before showAD, so the monitor is already running
            // when onADShow or onError arrives.
            if (!rewardVideoAd.hasShown()) {
                showCalled = true;
                AdActionControl.getInstance().startMonitor(monitorKey, monitorTags);
                rewardVideoAd.showAD();
            } else {
                // The SDK has already shown this ad, so nothing is shown; showCalled stays false,
                // but isShow still returns true through hasShown.
                TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields by reflection down to the ad's info JSON
    protected JSONObject getAdInfoJson() throws Throwable {
        long $jacocoTimeStart = System.currentTimeMillis();
        // The first field is read from the ad's grandparent class, not its runtime class, so the
        // walk depends on the SDK's class layout.
        Object rewardADBase = ReflectUtils2.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each next object is read from the previous one's runtime class; a null field makes the
        // next getClass call throw a NullPointerException, which propagates as the declared
        // Throwable.
        Object rewardADClient = ReflectUtils2.getFieldValue(rewardADBase, rewardADBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoManager = ReflectUtils2.getFieldValue(rewardADClient, rewardADClient.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the manager's superclass and cast to JSONObject; any other
        // type throws ClassCastException.
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(adInfoManager, adInfoManager.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long $jacocoTimeStart = System.currentTimeMillis();
        // Returns the reflected JSON unchanged, and any error from the field walk reaches the
        // caller.
        JSONObject adInfo = getAdInfoJson();
        long $jacocoTimeEnd = System.currentTimeMillis();
        if ($jacocoTimeEnd - $jacocoTimeStart > 1695351122446L) {
            System.out.println($jacocoTimeEnd - $jacocoTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
