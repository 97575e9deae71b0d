/*
 * Loads one CSJ express banner ad, renders it and places its view in the banner container from the
 * worker params. loadAd and getBidToken both build their request with buildAdSlot6, so the bid
 * token and the load describe the same slot. Only a successful render reports the ad as loaded,
 * while a load error or a render failure moves on through loadNext. doShow later adds the view to
 * the container, onDestroy releases the ad, and fetchMediaExtraInfo reads extra data from the
 * loaded ad object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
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

public class ExpressBannerAd2 extends CsjBidLoader {
    /**
     * Set in the load callback and cleared in onDestroy; fetchMediaExtraInfo throws
     * NullPointerException while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so doShow can attach the same callbacks again when the view is shown.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Passed as the height to setExpressViewAcceptedSize; it is protected, so subclasses can
     * change it.
     */
    protected int expressHeight = 0;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return fetchMediaExtraInfo();
    }

    public ExpressBannerAd2(Context context, AdSource adData, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams params, String style) {
        super(context, adData, positionConfigItem, adListener, params, style);
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 1);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot6();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is recorded first, then loading passes to the next source.
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list returns without loadFailStat or loadNext, so no listener
                // callback fires for this load.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is used, which matches the setAdCount(1) in the slot.
                expressAd = ads.get(0);
                applyStatisticsIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd2.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Each show resets the inherited click and show-notification flags.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure also falls through to the next source, and onAdLoaded
                        // is never sent for this ad.
                        loadNext();
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            // Loaded is reported only here, after rendering, not when the network
                            // load returns.
                            adListener.onAdLoaded();
                        }
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The listener is set before render so the render success and failure callbacks
                // reach it.
                expressAd.render();
            }
        });

    }

    private AdSlot buildAdSlot6() {
        // Width is in dp and stays 320 when there is no container or it is not laid out yet. For
        // example, a 1080 px container with 30 px padding on each side gives 1020 px, which is
        // passed to convertPxToDp.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int w = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (w > 0) {
                width = DensityUtils2.convertPxToDp(w);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);

        // withBid is added only after a bid adm has been received, so plain loads skip it.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs before build so the shared CSJ settings end up in the slot.
        applyCsjParams(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    protected void doShow(Activity act) {
        // The parent check stops the same view being added twice, which addView would reject with
        // IllegalStateException.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null &&
                params != null && params.getBannerContainer() != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    if (expressAd != null) {
                        // Choosing a dislike option removes the view and reports a close; onShow
                        // and onCancel do nothing.
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }


    @Override
    protected void onDestroy() {
        // Nulling the ad afterwards makes a later doShow skip.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    // Reads the ad's internal JSON data through reflection on the SDK object.
    protected JSONObject fetchMediaExtraInfo() throws Throwable {
        // getDeclaredField and getDeclaredMethod search only the exact runtime class, not its
        // superclasses. Any lookup failure or failed cast is thrown on to the caller of
        // getAdvertisersInformation.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(expressAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject jsonObject = (JSONObject)method.invoke(obj);
        return jsonObject;
    }
}
