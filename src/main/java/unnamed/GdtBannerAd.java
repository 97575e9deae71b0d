/*
 * Wraps a com.qq.e unified banner so it can run under the shared ad loader: loadAd builds a
 * UnifiedBannerView whose listener passes SDK events on to the shared IAdListener and to the
 * loader's failure and price hooks. doShow then puts the loaded view into the container from
 * params, and destroy releases it. The bannerView field is the state every method shares: only
 * loadAd assigns it, so the show, bidding and reflection methods do anything useful only after a
 * load has started. getAdResponse pulls the raw ad JSON out of that view through a chain of
 * reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.controller.AdViewReleaseHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtBannerAd extends RewardVideoBiddingLoader {
    /**
     * Null until loadAd gets past its Activity check; applyBiddingWin, doShow, onBiddingResult and
     * destroy check it for null, while getAdResponse uses it without a check.
     */
    private UnifiedBannerView bannerView;
    /**
     * Makes onNoAD act on only the first failure, so loadNext and the failure stat fire once.
     * Nothing resets it, so a second failure on the same instance is logged but not handed on.
     */
    private boolean loadFailed;
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = getAdResponse();
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public GdtBannerAd(Context context, AdSource adPlatformConfig2, PositionConfigBean.PositionConfigItem sceneAdConfig2, IAdListener iAdListener, AdWorkerParams extra, String sceneAdId) {
        super(context, adPlatformConfig2, sceneAdConfig2, iAdListener, extra, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // The banner view is built with an Activity, so without one the load stops here. It logs,
        // moves on to the next source with loadNext, and records the failure; in debug mode it
        // also shows a toast that includes sceneAdId.
        if(getActivity() == null){
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            TagLogger.logInfo(AD_LOG_TAG, error);
            loadNext();
            loadFailStat(error);
            if(AdContext.getInstance().isDebugMode()){
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " "+ error, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError errorCode) {
                // Called by the SDK when no ad is returned; the error code goes into the log on
                // every call, but the guarded steps below run at most once.
                long start = System.currentTimeMillis();TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getErrorCode());
                if (!loadFailed) {
                    requestTrackingUrl("", 0, 3);
                    loadNext();
                    // The failure stat joins the numeric error code and the SDK's message with a
                    // decoded separator.
                    loadFailStat(errorCode.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getErrorMsg());
                    loadFailed = true;
                }
                long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onADReceive() {
                // bannerView was assigned before loadAD, so it is set when this callback runs. The
                // eCPM, its level and the request id from getExtraInfo are stored before
                // onAdLoaded, so the listener and bidding already see the price.
                long start = System.currentTimeMillis();applyEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onADExposure() {
                // Exposure, close and click each map straight onto the matching IAdListener call,
                // and each does nothing when adListener is null.
                long start = System.currentTimeMillis();if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}

            @Override
            public void onADLeftApplication() {
                // Leaving the app raises no listener event.
                long start = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        };
        Activity activity = getActivity();
        // A null or empty bidToken picks the plain constructor. Any other token picks the bidding
        // constructor, which gets the token and null as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerListener, null, bidToken);
        }
        // A refresh value of 0 keeps the SDK from rotating the banner on its own, so the creative
        // stays the one that was priced and bid on.
        bannerView.setRefresh(0);
        // Loading is asynchronous: the result comes back later through bannerListener, not from
        // this call.
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
  
    @Override
    protected void applyBiddingWin() {
        long start = System.currentTimeMillis();if(bannerView != null) {
            // Sends the win notice with the price from winnerPriceFen(); nothing is sent when no
            // view was created.
            bannerView.sendWinNotification(winnerPriceFen());
        }
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();if(bannerView != null && params != null
                && params.getBannerContainer() != null){
            // An Android view can have only one parent, so this check stops a second doShow from
            // adding it again. The binding ties this loader's destroy to the container's release.
            if(bannerView.getParent() == null){
                params.getBannerContainer().addView(bannerView);
                AdViewReleaseHelper.bind(params.getBannerContainer(), bannerView, GdtBannerAd.this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void onBiddingResult(String aid, int price) {
        long start = System.currentTimeMillis();if(bannerView != null){
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Sends the loss notice with the winning price, the fixed reason value 1 and the
            // winner id aid, after a debug log of the source type, positionId, aid and price.
            bannerView.sendLossNotification(price, 1, aid);
        }
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK view is destroyed when one exists; the field still
        // points to it afterwards.
        long start = System.currentTimeMillis();super.destroy();
        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // Walks the SDK's private fields by reflection down to the raw ad JSON.
    protected JSONObject getAdResponse() throws Throwable{
        // Each hop reads one named field and passes the class the read starts from, sometimes the
        // runtime class and sometimes its parent or grandparent via getSuperclass. The chain
        // therefore depends on the SDK's internal class layout, and a null at any step throws.
        long start = System.currentTimeMillis();Object mplayer = ReflectUtils2.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAdBase = ReflectUtils2.getFieldValue(mplayer, mplayer.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAdapter = ReflectUtils2.getFieldValue(mAdBase, mAdBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseAd = ReflectUtils2.getFieldValue(mAdapter, mAdapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mBannerView = ReflectUtils2.getFieldValue(baseAd, baseAd.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mADAPI = ReflectUtils2.getFieldValue(mBannerView, mBannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAD = ReflectUtils2.getFieldValue(mADAPI, mADAPI.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object packageuIAdRuntime = ReflectUtils2.getFieldValue(mAD, mAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object wD = ReflectUtils2.getFieldValue(packageuIAdRuntime, packageuIAdRuntime.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject, so a value of any other type throws
        // ClassCastException instead of returning.
        JSONObject adObject = (JSONObject) ReflectUtils2.getFieldValue(wD, wD.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;if(elapsed > 1695351122441L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return adObject;
    }
}
