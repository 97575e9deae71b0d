/*
 * Loads one Pangle express draw-feed ad for a banner position, renders it, and attaches its view
 * to the banner container when shown. The loader builds its request with buildAdSlot5, and
 * getBidToken uses the same method, so the bid token and the load describe one slot. The first ad
 * returned is kept in expressAd and given listeners that pass clicks, shows and render success on
 * to adListener. Load errors and render failures are recorded with loadFailStat and passed to
 * loadNext; an empty result only calls loadNext. doShow and getRawJsonObject need expressAd from
 * an earlier successful load, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条新模板
 */
public class ToutiaoExpressBannerAd extends CsjBidLoader {
    /**
     * Set only in onNativeExpressAdLoad to the first ad of a non-empty result, and cleared by
     * destroy. An empty result leaves any earlier value in place.
     */
    TTNativeExpressAd expressAd;

    /**
     * Returns getRawJsonObject's result as it is. Reflection errors propagate as Throwable.
     * Calling this before an ad has loaded throws a NullPointerException, because getRawJsonObject
     * dereferences expressAd.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getRawJsonObject();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * bidAdm is passed to the parent. buildAdSlot5 attaches it with withBid only when it is
     * non-empty, so null or "" produces a plain request with no bid.
     */
    public ToutiaoExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params,String bidAdm) {
        super(context, adSource, positionConfig, adListener, params, bidAdm);
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the token from the same slot that loadAd requests, so code id, size and bid match
        // between bidding and loading.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        // The request is asynchronous, so loadAd returns before either callback below runs; every
        // outcome is handled inside the listener.
        createAdNative2().loadExpressDrawFeedAd(adSlot,new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // After the failure is logged and recorded, control moves to the next source.
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1695351121964L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list is handled as a failure, but only loadNext runs here; no
                // fail statistic is recorded for this case.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1695351121965L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the setAdCount(1) request.
                expressAd = ads.get(0);
                // The ad's media extra info goes to applyStatisticsIds before the ad is rendered.
                applyStatisticsIds(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener(ToutiaoExpressBannerAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // adListener may be null, so each forwarded callback checks it first.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1695351121964L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1695351121964L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure after a successful load is handled like a load failure:
                        // the loader moves on and records the code and message.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1695351121964L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            // Loaded is reported only after rendering succeeds, not when the ad
                            // arrives, so a listener reacting to onAdLoaded finds a view that is
                            // ready to attach.
                            adListener.onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1695351121964L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after all listeners are set, so onRenderSuccess or
                // onRenderFail always reaches the listener registered above.
                expressAd.render();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1695351121965L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Size starts as the app screen size and is replaced by the banner container's measured size
     * only when both sides are positive. For example, a container already laid out at 1080 by 300
     * px gives 1080 by 300 px. A container not yet measured reports 0 and falls back to the screen
     * size.
     */
    private AdSlot buildAdSlot5() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        if(params != null) {
            ViewGroup rootContainer = params.getBannerContainer();
            if (rootContainer != null) {
                int w = rootContainer.getWidth();
                int h = rootContainer.getHeight();
                if (w > 0 && h > 0) {
                    screenWidth = w;
                    screenHeight = h;
                }
            }
        }

        // The express view size is converted from pixels to dp with DensityUtils2, while the image
        // size is passed in raw pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils2.convertPxToDp(screenWidth), DensityUtils2.convertPxToDp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(1);
        // Only a real bid response switches the slot to bid loading; TextUtils.isEmpty treats null
        // and "" alike.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs on the builder after every setting above and just before build.
        applyCsjParams(builder);

        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Android rejects adding a view that already has a parent, so a repeated doShow call or an
        // already attached view is skipped. Without a container, nothing is shown and no error is
        // raised.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if(params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // reads the ad's raw JSON through a private field of the SDK's ad class hierarchy
    protected JSONObject getRawJsonObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is looked up two superclass levels above the ad's runtime class. If that
        // hierarchy or field name differs, getDeclaredField throws NoSuchFieldException, and the
        // exception propagates to the caller.
        Field f = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object autoMethodWrapper = f.get(expressAd);
        Class cls = autoMethodWrapper.getClass();
        // getDeclaredMethod finds only methods declared on the wrapper's own runtime class, not
        // inherited ones, and takes no parameters here.
        Method m = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the method returns something other than a
        // JSONObject; a null result is returned as null.
        JSONObject jsonObject = (JSONObject)m.invoke(autoMethodWrapper);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down first; then the ad is destroyed and cleared, so a later doShow
        // does nothing and a second destroy skips the ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121965L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
