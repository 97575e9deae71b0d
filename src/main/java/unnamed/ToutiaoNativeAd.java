/*
 * Loads one native ad through the TTAdNative SDK, optionally tied to a bid response, and wraps it
 * for display and reporting. loadAd builds its slot with createAdSlot; the load callback either
 * moves on to the next source with loadNext or stores the ad, passes its media extra info to
 * applyStatisticsIds, wraps it in a NativeAdAdapter and calls onAdLoaded. getMediaExtraJson reads
 * from nativeAd, so it only works after a successful load. destroy releases the stored ad before
 * the parent cleanup runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAd extends CsjBidLoader{

    /**
     * Set only by a successful load, then read by getMediaExtraJson and destroy.
     */
    private TTNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getMediaExtraJson();
    }

    public ToutiaoNativeAd(Context context, AdSource parameter, PositionConfigBean.PositionConfigItem positonConfigItem, IAdListener requestListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, parameter, positonConfigItem, requestListener, adWorkerParams, adId);
    }

    @Override
    protected String getBidToken() {
        // Builds the slot the same way loadAd does, so the token request and the load share code
        // id, image size and bid settings.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 2);
        return bidToken;
    }

    @Override
    protected void loadAd() {
        TTAdNative adNative2 = createAdNative2();
        AdSlot adSlot = createAdSlot();
        adNative2.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // loadNext runs before the failure is recorded, so the next source is started
                // first.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is handled like onError: move on and record a failure.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is kept, which matches the slot asking for one ad with
                // setAdCount(1).
                nativeAd = list.get(0);
                applyStatisticsIds(nativeAd.getMediaExtraInfo());
                nativeAdData = new NativeAdAdapter(nativeAd, adListener, ToutiaoNativeAd.this);
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }


    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    private AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // With a bid response the slot loads that bid; with a null or empty one it is a plain
        // request.
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the fixed settings above and just before build.
        applyCsjParams(builder);
        return builder.build();
    }
    protected JSONObject getMediaExtraJson() throws Throwable {
        //use reflect to get ad property
        String superClassName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Reads a field declared on the ad's superclass, calls a no-argument method on its value
        // and casts the result to JSONObject; a null ad or a missing field or method throws, and
        // the throws clause passes that to the caller.
        Field privateStringField = nativeAd.getClass().getSuperclass().getDeclaredField(superClassName);
        privateStringField.setAccessible(true);
        Object tTImageAd = privateStringField.get(nativeAd);
        String getDataMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        Method dataMethod = tTImageAd.getClass().getDeclaredMethod(getDataMethodName);
        JSONObject tmp = (JSONObject) dataMethod.invoke(tTImageAd);
        return tmp;
    }

    @Override
    public void destroy() {
        // Null when no ad has loaded, so the SDK destroy is called only for a loaded ad.
        if(nativeAd != null){
            nativeAd.destroy();
        }
        super.destroy();
    }
}
