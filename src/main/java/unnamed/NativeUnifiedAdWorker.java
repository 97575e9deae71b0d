/*
 * Loads one native unified ad from the com.qq.e SDK and wraps the first returned item in a
 * GdtNativeAd for display. An empty result or an SDK error hands over to the next source through
 * loadNext. If a bid token is set, the request carries it. The stored ad data object is shared by
 * every later step: resume, destroy, win and loss notices, and raw response lookup. Each of these
 * does nothing or fails until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdWorker extends RewardVideoBiddingLoader {

    /**
     * Set in onADLoaded from the first list item. It stays null until a load succeeds, and each
     * lifecycle and bidding method checks for null before using it.
     */
    private NativeUnifiedADData unifiedAdData;

    public NativeUnifiedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem requestInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, requestInfo, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {

            /**
             * 请求失败回调
             */
            @Override
            public void onNoAD(AdError adError) {
                // On failure, the code reports a tracking request and logs the error code and
                // message. It then hands off to the next source and finally records failure
                // statistics with the code and message joined.
                requestTrackingUrl("", 0, 3);
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorCode() +
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            /**
             * 加载广告成功的回调
             */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {

                // A null or empty list counts as no fill and goes to the next source. It does not
                // set loadSucceed or notify the listener.
                if(null == nativeUnifiedADDataList||nativeUnifiedADDataList.isEmpty()) {
                    loadNext();
                    return;
                }

                // Only the first item is kept, which matches the single-ad request made by
                // loadData(1).
                unifiedAdData = nativeUnifiedADDataList.get(0);
                // Price and request id are applied before onAdLoaded fires, so listeners see them
                // already set.
                applyEcpmPrice(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
                applyPlacementRequestId(unifiedAdData.getExtraInfo());
                VideoOption videoOption = null;
                // A mutedConfig of 0 leaves videoOption null and keeps the SDK defaults. A value
                // of 1 mutes both autoplay and the detail page. Any other nonzero value, for
                // example 2, builds an option with muting off.
                if (mutedConfig != 0) {
                    boolean muted = mutedConfig == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                }
                nativeAdData = new GdtNativeAd(unifiedAdData, videoOption,
                        sceneAdId, getSource().getSourceType(), positionId, adListener);
                // Marked as loaded before the listener is told, so handlers of onAdLoaded already
                // see a successful load.
                loadSucceed = true;
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // Both a null and an empty token take the plain, non-bidding constructor.
        if(TextUtils.isEmpty(bidToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, adUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, adUnifiedListener, bidToken);
        }

        // Requests exactly one ad.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        if(nativeAdData != null) {
            // The listener wrapper is installed on the wrapped ad before rendering, so display
            // events reach adListener.
            nativeAdData.setListener(new CompositeAdListener(adListener,null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeInteraction(activity);
    }

    @Override
    protected void applyBiddingWin() {
        if(unifiedAdData != null) {
            // Sends the winning price as returned by winnerPriceFen.
            unifiedAdData.sendWinNotification(winnerPriceFen());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(unifiedAdData != null) {
            unifiedAdData.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unifiedAdData != null) {
            unifiedAdData.destroy();
        }
    }

    @Override
    protected void onBiddingResult(String winAdn, int winPrice) {
        if(unifiedAdData != null){
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + winAdn
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + winPrice);
            // Reports the loss with the winning network's name and its price.
            unifiedAdData.sendLossNotification(winPrice, 1,winAdn);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The advertiser information is the raw response JSON read below.
        return getRawResponse();
    }

    // Reads the SDK's raw response JSON through its private fields
    protected JSONObject getRawResponse() throws Throwable {
        // If no load has succeeded, unifiedAdData.getClass() throws NullPointerException. A null
        // value at either later step fails the same way at getClass(), and every failure
        // propagates as a Throwable.
        Object advertisingInformation = ReflectUtils2.getFieldValue(unifiedAdData, unifiedAdData.getClass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Object adPatternType = ReflectUtils2.getFieldValue(advertisingInformation, advertisingInformation.getClass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the second object's class, not on its
        // own class. The cast throws ClassCastException if that value is not a JSONObject.
        JSONObject response = (JSONObject) ReflectUtils2.getFieldValue(adPatternType, adPatternType.getClass().getSuperclass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return response;
    }
}
