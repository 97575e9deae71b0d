/*
 * Wraps the SDK's unified interstitial ad in the worker lifecycle of its base class. loadAd builds
 * a listener and an UnifiedInterstitialAD for the current activity, with a bid token when one is
 * present, and starts a full-screen load. The listener turns SDK events into calls on the shared
 * adListener and into base-class bookkeeping: the eCPM price, the placement request id and the
 * loadSucceed flag. After a load, doShow presents the ad, applyBiddingWin and onBiddingResult send
 * win or loss notices to the SDK, and destroy releases it. getAdvertisersInformation reads the
 * ad's JSON out of the SDK object through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Supplies only the SDK-specific steps of loading, showing, bid notification and cleanup. Failure
 * handling, statistics, pricing and the adListener, context, positionId, bidToken and sceneAdId
 * fields come from RewardVideoBiddingLoader.
 */
public class InterstitialAdWorker extends RewardVideoBiddingLoader {
    /**
     * Stays null until loadAd passes the activity check, and is replaced by a new instance on each
     * such call. doShow, applyBiddingWin, onBiddingResult and destroy each check it for null, so
     * they do nothing if no ad was ever built.
     */
    private UnifiedInterstitialAD interstitialAd;
    /**
     * Returns the JSON that getAdInfoJson digs out of the SDK object. Any reflection or cast
     * failure propagates as a Throwable. It may only be called after loadAd has assigned
     * interstitialAd, because getAdInfoJson dereferences that field without a check.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long workerId=System.currentTimeMillis();
        JSONObject result=getAdInfoJson();
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Passes every argument straight to the base class and creates no SDK object, so
     * interstitialAd is still null after construction.
     */
    public InterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Needs a live activity, because the SDK ad is constructed against one. After starting the
     * load it returns at once; every later outcome arrives through the listener built here.
     */
    @Override
    protected void loadAd() {
        long workerId=System.currentTimeMillis();
        // Without an activity the worker fails at once and never creates an ad. It logs the error,
        // calls loadNext and then loadFailStat with the same text. In debug mode it also shows a
        // short toast with the scene id and the error.
        if (getActivity() == null) {
            String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            TagLogger.logInfo(AD_LOG_TAG, errorInfo);
            loadNext();
            loadFailStat(errorInfo);
            if (AdContext.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId + " " + errorInfo, Toast.LENGTH_SHORT).show();
            }
            long cost=System.currentTimeMillis()-workerId;
            if (cost>1695351122443L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The SDK calls these methods after loadFullScreenAD. They read the interstitialAd field
        // rather than a local, which works because the field is assigned below before the load is
        // started.
        final UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            // Load failure. Fires a tracking request with an empty URL and the fixed arguments 0
            // and 3, logs the SDK message, calls loadNext, and records the failure as the error
            // code joined to the message.
            @Override
            public void onNoAD(AdError adError) {
                long workerId=System.currentTimeMillis();
                requestTrackingUrl("", 0, 3);
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; nothing is forwarded to adListener.
            @Override
            public void onADOpened() {
                long workerId=System.currentTimeMillis();
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. The eCPM price and level and the placement request id are stored, and
            // loadSucceed is set, all before onAdLoaded fires, so code reacting to that event can
            // already read them.
            @Override
            public void onADReceive() {
                long workerId=System.currentTimeMillis();
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // before this point are not observed. Its callbacks log, and onVideoComplete is
                // the only one that also forwards an event, as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The long argument from the SDK is appended to the log line as it stands.
                    @Override
                    public void onVideoReady(long l) {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Raises onVideoFinish on adListener when one is set. This is the only
                    // video-progress event passed on.
                    @Override
                    public void onVideoComplete() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The error may be null. The message and code are appended only when it is
                    // present; otherwise the suffix is an empty string, so the log call cannot
                    // throw here.
                    @Override
                    public void onVideoError(AdError adError) {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((adError != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long workerId=System.currentTimeMillis();
                        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost=System.currentTimeMillis()-workerId;
                        if (cost>1695351122443L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching the video is only logged; the load has already been reported by onADReceive.
            @Override
            public void onVideoCached() {
                long workerId=System.currentTimeMillis();
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is what is reported to adListener as onAdShowed, not the earlier
            // onADOpened.
            @Override
            public void onADExposure() {
                long workerId=System.currentTimeMillis();
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click as onAdClicked when a listener is set.
            @Override
            public void onADClicked() {
                long workerId=System.currentTimeMillis();
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is ignored; adListener hears nothing.
            @Override
            public void onADLeftApplication() {
                long workerId=System.currentTimeMillis();
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A close is reported as two events in this order: onRewardFinish first, then
            // onAdClosed. Reward finish is raised on every close, whether or not onVideoComplete
            // fired before it.
            @Override
            public void onADClosed() {
                long workerId=System.currentTimeMillis();
                TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render results are not forwarded. Success or failure of the load is reported only
            // through onADReceive and onNoAD.
            @Override
            public void onRenderSuccess() {
                long workerId=System.currentTimeMillis();
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long workerId=System.currentTimeMillis();
                long cost=System.currentTimeMillis()-workerId;
                if (cost>1695351122443L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Reads the activity again. It was non-null at the check above, and the ad is bound to
        // this instance.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either one selects the plain constructor.
        // Any other token selects the five-argument constructor, with null in its fourth position
        // and the token last.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, bidToken);
        }

        // Starts the asynchronous full-screen load. Results come back only through
        // interstitialADListener, never as a return value.
        interstitialAd.loadFullScreenAD();
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, in line with onADReceive, which hands the SDK's eCPM and level to
     * applyEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long workerId=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Tells the SDK this ad won, passing the price from winnerPriceFen. Skipped when loadAd never
     * built an ad.
     */
    @Override
    protected void applyBiddingWin() {
        long workerId=System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winnerPriceFen());
        }
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the full-screen ad on the activity passed in, which may differ from the one used for
     * loading. It returns silently if no ad exists; whether the ad finished loading is not checked
     * here.
     */
    @Override
    protected void doShow(Activity activity) {
        long workerId=System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost bid. It logs the source type, position id, winning URL and price, then passes
     * the price, a fixed second argument of 1 and the winning URL to sendLossNotification. Nothing
     * is sent if no ad was built.
     */
    @Override
    protected void onBiddingResult(String winNurl, int price) {
        long workerId=System.currentTimeMillis();
        if (interstitialAd != null) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winNurl + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, winNurl);
        }
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so the base class treats this interstitial as video content.
     */
    @Override
    protected boolean isVideo() {
        long workerId=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Base-class cleanup runs first, then the SDK ad is destroyed. The field keeps its reference
     * afterwards, so later null checks still pass.
     */
    @Override
    public void destroy() {
        long workerId=System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows a chain of the SDK's internal fields by reflection to reach the ad's JSON data.
    protected JSONObject getAdInfoJson() throws Throwable {
        long workerId=System.currentTimeMillis();
        // Nothing checks this for null, so a call before loadAd ends in a NullPointerException
        // that the throws clause passes to the caller.
        UnifiedInterstitialAD interstitialAD = interstitialAd;
        // getFieldValue receives the class that declares the field, so the first lookup uses the
        // class two levels above the ad's runtime class. Starting from the runtime class would not
        // find a field declared that far up.
        Object adImpl = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The middle steps each read a field declared on the previous value's own runtime class. A
        // null at any step throws on the next getClass call.
        Object nestedImpl = ReflectUtils2.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedData = ReflectUtils2.getFieldValue(nestedImpl, nestedImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataHolder = ReflectUtils2.getFieldValue(nestedData, nestedData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is declared on the superclass of the holder's runtime class, so the
        // lookup goes one level up again.
        Object json = ReflectUtils2.getFieldValue(dataHolder, dataHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Throws ClassCastException if the last field holds anything other than a JSONObject. A
        // null value passes the cast and is returned as null.
        JSONObject result=(JSONObject) json;
        long cost=System.currentTimeMillis()-workerId;
        if (cost>1695351122443L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
