/*
 * Loads and shows one interaction-style template express ad through the TTAdSdk, as a bidding
 * loader built on CsjBidLoader. loadAd builds an AdSlot, requests the ad, keeps the first ad
 * returned, renders it, and reports it as loaded only after rendering succeeds. doShow later
 * displays that stored ad in an Activity. getBidToken uses the same AdSlot builder as loadAd, so
 * the token request and the load share size, count and bid settings. The load callback, doShow,
 * getExtraInfo and destroy all share the expressAd and interactionListener fields, so a successful
 * load must come before showing the ad or reading its extra info.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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
 * 模板Native
 */
@Deprecated
public class ExpressNativeAdWorker extends CsjBidLoader {

    /**
     * Holds the ad chosen in onNativeExpressAdLoad. It is null before a successful load and after
     * destroy, and doShow does nothing while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so that doShow can attach the same callbacks again just before showing.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * The style code from the position config. It is read once in the constructor and used only by
     * scaleForStyle to choose the express view height.
     */
    private int adStyle;

    /**
     * Returns the JSON that getExtraInfo reads from the loaded ad. Any reflection failure
     * propagates to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraInfo = getExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    public ExpressNativeAdWorker(Context ctx, AdSource adres,
                                 PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String bidderPlatforms) {
        super(ctx, adres, positionConfigItem, adListener, params, bidderPlatforms);
        // Cached here because buildAdSlot needs it both for the bid token and for the load.
        this.adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh AdSlot and asks the SDK for a bidding token for it, so the token reflects
        // the current positionId and any bidAdm already set.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The callbacks arrive asynchronously, so this method returns before any result is known
        // and reports all outcomes through the listener below.
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Records the failure as a statistic and then moves on to the next source, so a
                // load error never reaches adListener directly.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351121962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty result is handled like a failure: it skips straight to the next
                // source without logging or recording a failure statistic.
                if (list == null || list.size() == 0) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1695351121962L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
                expressAd = list.get(0);
                // Statistics ids are taken from the ad's media extra info before rendering, so
                // they are already set by the time any show or click callback fires.
                applyStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressNativeAdWorker.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1695351121962L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1695351121962L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1695351121962L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A render failure falls through to the next source. adListener.onAdLoaded
                        // is never called for this ad.
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1695351121962L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            // onAdLoaded is reported here rather than when the ad arrives, so a
                            // caller only sees "loaded" for an ad that has rendered.
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1695351121962L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener has to be attached before render(), or the render result callbacks
                // would have nowhere to go.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351121962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view width is fixed at 350, and scaleForStyle derives the height from adStyle. For
        // example, style 53 gives 350 by 525.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, scaleForStyle(350))
                .setImageAcceptedSize(640, 320);
        // bidAdm is attached only when it is non-empty, so the same builder serves both the plain
        // token request and a bid-won load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Lets the base class add its own parameters before the slot is built, so its settings
        // apply after the fields above.
        applyCsjParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Integer division happens before multiplication. With 350, style 52 returns 350, style 53
     * returns 350 / 2 * 3 = 175 * 3 = 525, and style 54 returns 350 / 3 * 2 = 116 * 2 = 232.
     */
    private int scaleForStyle(int style) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adStyle == 52) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351121963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return style;
        }
        if (adStyle == 53) {
            int scaled = style / 2 * 3;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351121963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return scaled;
        }
        if (adStyle == 54) {
            int scaled = style / 3 * 2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351121963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return scaled;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Any other style code yields a height of 0.
        return 0;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing does nothing if the ad was never loaded, was destroyed, or no Activity is given,
        // and no callback reports the skipped show.
        if (expressAd != null && activity != null) {
            // A new download listener and the stored interaction listener are attached again
            // before showing, so callbacks are bound to this worker at show time.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's own runtime class, not its superclasses. It
        // throws NullPointerException if expressAd is null and NoSuchFieldException if the field
        // is absent.
        Field fieldJsonObject = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fieldJsonObject.setAccessible(true);
        Object fieldJson = fieldJsonObject.get(expressAd);

        // Calls a declared no-argument method on the field's value and casts the result to
        // JSONObject. A different return type raises ClassCastException, which the caller receives
        // through the Throwable.
        Method methodGet = fieldJson.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraInfo = (JSONObject) methodGet.invoke(fieldJson);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first. The ad is then destroyed and cleared, so later doShow
        // calls do nothing and getExtraInfo throws.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
