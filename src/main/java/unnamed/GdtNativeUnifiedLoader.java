/*
 * Loads one native ad through the com.qq.e NativeUnifiedAD SDK and exposes it to the shared loader
 * flow. loadAd registers a listener and requests one ad, using the bid token when one is present.
 * On success, the first returned item is kept in unifiedAd, its price and request id are applied,
 * and it is wrapped as nativeAdData before loadSucceed is set and the listener is notified. On
 * failure, control passes to loadNext. The stored unifiedAd then serves bidding win and loss
 * notices, showing, rendering, resume and destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

public class GdtNativeUnifiedLoader extends RewardVideoBiddingLoader {
    /**
     * Stays null until onADLoaded receives a non-empty list. The methods below other than
     * getRawJson check for null first, so calling them before a load does nothing.
     */
    private NativeUnifiedADData unifiedAd;

    public GdtNativeUnifiedLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure inside getRawJson propagates to the caller through the declared
        // Throwable.
        return getRawJson();
    }

    @Override
    protected void onBiddingResult(String adnId, int i) {
        if(unifiedAd != null) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Forwards i and adnId to the SDK loss notice, with a fixed 1 as the second argument.
            unifiedAd.sendLossNotification(i, 1, adnId);
        }
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener unifiedAdListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Reports the failed request through tracking first, then logs it, moves on to the
                // next source and records the failure stat.
                requestTrackingUrl("", 0, 3);
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeUnifiedLoader.this.loadNext();

                // The stat text joins the SDK error code and message with a decoded separator.
                GdtNativeUnifiedLoader.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Only the first item is used because loadData asks for a single ad. A null or
                // empty list goes straight to loadNext, without the tracking call or failure stat
                // that onNoAD makes.
                if (list != null && !list.isEmpty()) {
                    unifiedAd = list.get(0);
                    // The price and request id are applied before nativeAdData and loadSucceed are
                    // set, so they are already in place when onAdLoaded fires.
                    GdtNativeUnifiedLoader.this.applyEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                    GdtNativeUnifiedLoader.this.applyPlacementRequestId(unifiedAd.getExtraInfo());
                    GdtNativeUnifiedLoader.this.nativeAdData = new GdtNativeAd(unifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    loadSucceed = true;
                    if(GdtNativeUnifiedLoader.this.adListener != null){
                        GdtNativeUnifiedLoader.this.adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }

            }


        };
        // A non-empty bidToken selects the constructor that takes the token. Otherwise the plain
        // constructor is used.
        NativeUnifiedAD adManager = !TextUtils.isEmpty(bidToken)
                ? new NativeUnifiedAD(application,positionId, unifiedAdListener,bidToken) : new NativeUnifiedAD(application,positionId, unifiedAdListener);
        adManager.loadData(1);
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
    protected void applyBiddingWin() {
        if(unifiedAd != null){
            // Sends the price from winnerPriceFen to the SDK, but only once an ad has loaded.
            unifiedAd.sendWinNotification(winnerPriceFen());
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The listener is swapped for a CompositeAdListener before renderNativeView runs, so
            // show callbacks during rendering go through the wrapper.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeView();
    }
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender nativeRender) {
        // Only NativeAdStyle29 renders receive the app details. Every render, including that one,
        // is still passed to the superclass wrapper.
        if(nativeRender instanceof NativeAdStyle29){
            applyAppMiitInfo((NativeAdStyle29) nativeRender);
        }
        return super.wrapperRender(nativeRender);
    }

    public void applyAppMiitInfo(NativeAdStyle29 nativeAdStyle29) {
        // All four app fields are copied only when the ad and its getAppMiitInfo result are both
        // present. Otherwise the render keeps whatever values it already had.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            nativeAdStyle29.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (unifiedAd != null) {
            // Resumes the SDK ad after the superclass has run its own resume handling.
            unifiedAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unifiedAd != null) {
            // Releases the SDK ad after the superclass teardown.
            unifiedAd.destroy();
        }
    }

    // Reads the raw ad JSON out of the SDK's internal objects by reflection
    protected JSONObject getRawJson() throws Throwable {
        // Walks three levels of SDK objects by field name: a field of unifiedAd, then a field of
        // that object, then a field declared on the superclass of adInfo. A missing field or a
        // null intermediate value throws out of this method.
        Object gdtNativeUnifiedAD = ReflectUtils2.getFieldValue(unifiedAd, unifiedAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtils2.getFieldValue(gdtNativeUnifiedAD, gdtNativeUnifiedAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
