/*
 * Loads one Pangle native ad through TTAdSdk and plugs it into the bidding flow of CsjBidLoader.
 * getBidToken and loadAd both build their request with buildAdSlot7, so the token and the later
 * load share the same slot settings, plus the bid adm once one is set. On success the first
 * returned ad is stored in nativeAd, wrapped in a NativeAdAdapter as nativeAdData, and adListener
 * is told the ad loaded. On an error or an empty result the worker calls loadNext and records the
 * failure. getAdvertisersInformation and getMediaExtraJson only work after a successful load has
 * set nativeAd.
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

public class PangleNativeAdWorker extends CsjBidLoader {

    /**
     * Set only in onNativeAdLoad and null until a non-empty list arrives, which is why destroy
     * checks it before use.
     */
    private TTNativeAd nativeAd;

    /**
     * Passes on the JSON from getMediaExtraJson, which dereferences nativeAd, so a call before a
     * successful load throws NullPointerException and reflection errors propagate as Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long st = System.currentTimeMillis();
        JSONObject jsonObject = getMediaExtraJson();
        long _dur = System.currentTimeMillis() - st;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold, and
        // every method here repeats the same pattern.
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public PangleNativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem sdkPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, sdkPositionConfigItem, adListener, adWorkerParams, tag);

    }

    @Override
    protected String getBidToken() {
        long st = System.currentTimeMillis();
        long _dur;
        // Built from buildAdSlot7, so the token reflects the current positionId and any bidAdm
        // already set.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long st = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        long _dur;
        TTAdNative adNative = createAdNative2();
        // The load is asynchronous: loadAd returns right after registering this listener, and the
        // result arrives in one of the two callbacks.
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long st = System.currentTimeMillis();
                long _dur;
                // Moves on to the next source first, then records the error code joined to the SDK
                // message.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                _dur = System.currentTimeMillis() - st;
                if (_dur > 1695351121968L) {
                    System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long st = System.currentTimeMillis();
                long _dur;
                // A null or empty list gets the same treatment as an error and falls through to
                // loadNext and a failure stat.
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept, which matches the slot's ad count of 1.
                    nativeAd = list.get(0);
                    // Statistics ids are applied before onAdLoaded fires, so listeners already see
                    // them.
                    applyStatisticsIds(nativeAd.getMediaExtraInfo());
                    // Passing this worker lets the adapter report back through it as well as
                    // through adListener.
                    nativeAdData = new NativeAdAdapter(nativeAd, adListener, PangleNativeAdWorker.this);
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    _dur = System.currentTimeMillis() - st;
                    if (_dur > 1695351121968L) {
                        System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The early return keeps the failure path below for empty results only.
                    return;
                }
                loadNext();
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                _dur = System.currentTimeMillis() - st;
                if (_dur > 1695351121968L) {
                    System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot buildAdSlot7() {
        long st = System.currentTimeMillis();
        long _dur;
        // Asks for a single ad with deep links allowed and an accepted image size of 600 by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // The bid adm is attached only when present, so the same builder serves both plain and
        // bid-based loads.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Shared CSJ parameters are applied after the worker-specific settings and before build.
        applyCsjParams(builder);
        AdSlot _ret = builder.build();
        _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    protected void doShow(Activity activity) {
        long st = System.currentTimeMillis();
        renderNativeView();
        long _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Reads a private field of the ad's superclass by reflection and calls a method on it that returns JSON
    protected JSONObject getMediaExtraJson() throws Throwable {
        long st = System.currentTimeMillis();
        // getDeclaredField searches only the direct superclass of the ad's runtime class and
        // throws NoSuchFieldException if that class has no such field.
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object inner = field.get(nativeAd);
        // getDeclaredMethod sees only methods declared on the inner object's own class, and the
        // cast below throws ClassCastException if the result is not a JSONObject.
        Method getter = inner.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) getter.invoke(inner);
        long _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long st = System.currentTimeMillis();
        // Releases the SDK ad if one was loaded, then lets the base class clean up.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
