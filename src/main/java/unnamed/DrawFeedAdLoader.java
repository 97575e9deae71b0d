/*
 * Loads and shows a single draw-style video feed ad through the TTAdSdk bidding flow in
 * CsjBidLoader. loadAd requests ads asynchronously. On success, the first ad is stored in
 * drawFeedAd and wrapped in a NativeAdAdapter, which becomes nativeAdData, and the listener is
 * told the ad loaded. On error or an empty result, the next source is tried and the failure is
 * recorded. doShow, getExtraJsonObject and getAdvertisersInformation depend on drawFeedAd having
 * been set by that success path, and destroy releases it before the base-class cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class DrawFeedAdLoader extends CsjBidLoader {
    /**
     * Holds the first ad from the most recent successful load. It stays null until the load
     * callback delivers a non-empty list.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, sourceConfig, configItem, adListener, params, requestId);
    }

    /**
     * Hands the base class the JSON pulled out by getExtraJsonObject. Any reflection failure
     * propagates as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraJsonObject = getExtraJsonObject();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJsonObject;
    }

    /**
     * Asks the SDK ad manager for a bidding token for the same ad slot that loadAd requests. The
     * call passes false and 9 as its last two arguments.
     */
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Only starts the request: results come back through the callback, possibly after this method
     * has returned. The timing below therefore covers the request setup alone.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351121975L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated like an error. The loader falls through to the
                // next source and records a failure without storing an ad.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1695351121975L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad in the list is used, and any others are ignored.
                drawFeedAd = list.get(0);
                applyStatisticsIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // Wrapping the ad as nativeAdData before onAdLoaded fires means listeners that
                // react to the load already see the adapter.
                nativeAdData = new NativeAdAdapter(drawFeedAd, adListener, DrawFeedAdLoader.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351121975L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        INativeAdRender normalRender = super.wrapperRender(render);
        if (normalRender instanceof VideoDrawStyle) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351121976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return normalRender;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351121976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return normalRender;
        }
        VideoDrawStyle videoDrawStyle = new VideoDrawStyle(application, container);
        // Button colors are applied only when the params supply them, so a null array keeps the
        // style's own defaults.
        if (params.getDrawVideoBtnColors() != null){
            videoDrawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // A text color of 0 is read as "not set", so the style keeps its default text color.
        if (params.getDrawVideoBtnTextColor() != 0){
            videoDrawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDrawStyle;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Climbs two superclasses above the ad's runtime class, reads a private field named by a
     * decoded string, and then invokes a no-argument declared method on that field's value. The
     * result is cast to JSONObject. If either member is missing, or the field holds null, the call
     * throws instead of returning.
     */
    protected JSONObject getExtraJsonObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object tmpobject = declaredField.get(drawFeedAd);
        Class<?> tmpclass = tmpobject.getClass();
        Method method = tmpclass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraJsonObject = (JSONObject) method.invoke(tmpobject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJsonObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (drawFeedAd != null){
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
