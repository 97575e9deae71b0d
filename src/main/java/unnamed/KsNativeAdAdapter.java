/*
 * Loads one native ad through the KsAdSDK load manager and hands it to the inherited loader flow.
 * loadAd runs the request through runIfSdkReady and builds it from buildScene. The callback either
 * calls loadNext and records a failure, or keeps the first ad, sets the placement request id from
 * its media extra info, wraps it in a KsNativeAdRender and tells the listener. doShow and
 * getAdvertisersInformation both work on that stored ad, so they belong after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdAdapter extends KsRewardLoader {

    /**
     * Null until a non-empty load result arrives; getAdvertisersInformation dereferences it
     * directly.
     */
    private KsNativeAd ksNativeAd;

    public KsNativeAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkPlatformName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sdkPlatformName);
    }

    private void getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous, so this method returns before either callback below runs.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An SDK error moves on to the next source and records the code and message
                // together as the failure reason.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122385L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list or a null first entry all take the failure path; for
                // example a list holding only null goes to loadNext.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any further ads in the list are dropped.
                    ksNativeAd = list.get(0);
                    setPlacementRequestIdFromMap(ksNativeAd.getMediaExtraInfo());
                    // The render wrapper is stored in the inherited nativeAdData and shares the
                    // same listener.
                    nativeAdData = new KsNativeAdRender(ksNativeAd, adListener);
                    // With no listener the ad is still stored, but nothing is notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122385L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is made through runIfSdkReady rather than directly.
        runIfSdkReady(() -> {
            getBidToken();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, whether or not an ad has loaded yet.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used; rendering goes through the inherited
        // renderNativeView.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's private ad info field via reflection
        Field field = ksNativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // field.get throws IllegalAccessException on a non-public field without this call; that
        // and a failed cast to AdInfo propagate through the throws clause.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(ksNativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The SDK's AdInfo is returned as is, typed only as Object.
        return info;
    }
}
