/*
 * Loads one express banner ad from the com.qq.e ad SDK for a position that can take part in
 * bidding, and shows it inside the banner container from AdWorkerParams. loadAd builds a listener
 * that keeps the first returned NativeExpressADView in expressView, records its ECPM and request
 * id, and forwards load, show, click and close events to adListener. When the list is empty or
 * there is no ad, loadNext is called. doShow, applyBiddingWin and onBiddingResult act only once
 * expressView is set, and getNativeAdInfo throws before then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdViewReleaseHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd3 extends RewardVideoBiddingLoader {

    /**
     * Set only in onADLoaded; every later step (show, bid notices, reflection lookup) reads this
     * one view.
     */
    private NativeExpressADView expressView;

    public ExpressBannerAd3(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
            AdWorkerParams params, String extra) {
        super(context, source, item, listener, params, extra);
    }

    /**
     * Advertiser details come from the reflection walk in getNativeAdInfo, so any failure there
     * reaches the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getNativeAdInfo();
    }

    @Override
    protected void loadAd() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and hands the position to the next
                // source without notifying adListener.
                if (list == null || list.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first view is kept, which fits the single ad asked for by
                    // loadAD(1).
                    expressView = list.get(0);
                    AdData adData = expressView.getBoundData();
                    // ECPM and ECPM level are applied only when the view has bound data; otherwise
                    // no price is recorded.
                    if (adData != null) {
                        applyEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyPlacementRequestId(expressView.getExtraInfo());
                    // The flag is set before onAdLoaded, so code run from that callback already
                    // sees the load as succeeded.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestTrackingUrl("", 0, 3);
                // loadNext runs before loadFailStat, so the failure stat is written after the next
                // source has been asked.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };


        // An Activity context is preferred, and the application context is used when none is
        // available.
        ContextWrapper activity = getActivity();
        Context context;
        if (activity != null) {
            context = activity;
        } else {
            context = application;
        }
        // Width is in dp, defaulting to 320. A container 1080 px wide with 30 px padding on each
        // side at density 3 gives 1020 px, which is 340 dp.
        int width = 320;
        if (params != null) {
            if (params.getBannerContainer() != null) {
                ViewGroup viewGroup = params.getBannerContainer();
                int w = viewGroup.getWidth() - viewGroup.getPaddingLeft()-viewGroup.getPaddingRight();
                // A container not yet laid out reports width 0, so the default is kept.
                if (w > 0) {
                    width = SizeUtils.px2dp(w);
                }
            }
        }

        NativeExpressAD adcontainer;

        // With no bid token the plain request is made; otherwise the token is passed so the SDK
        // serves the ad for that bid.
        if (TextUtils.isEmpty(bidToken)) {
            adcontainer = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener);
        } else {
            adcontainer = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener, bidToken);
        }

        // Video ads start muted.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 情况下可以自动播放
                .setAutoPlayMuted(true)
                .build();
        adcontainer.setVideoOption(option);

        adcontainer.loadAD(1);
    }

    @Override
    protected void applyBiddingWin() {
        if (expressView != null) {
            // Skipped when no ad has loaded, so a win is reported only for an ad that exists.
            expressView.sendWinNotification(winnerPriceFen());
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * 竞价失败
     * @param adnId 广告胜者渠道Id
     * @param winnerPrice 广告胜者的价格
     */
    @Override
    protected void onBiddingResult(String adnId, int winnerPrice) {
        if (expressView != null) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Passes the winner's price and channel id to the SDK; the 1 is sent as given.
            expressView.sendLossNotification(winnerPrice, 1, adnId);
        }

    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check stops a second call from adding the same view again, which Android
        // would reject with an exception.
        if (expressView != null && expressView.getParent() == null) {
            if (params != null) {
                ViewGroup viewGroup = params.getBannerContainer();
                if (viewGroup != null) {
                   // Rendering starts before the view is attached; its outcome arrives in
                   // onRenderSuccess or onRenderFail, which only log.
                   expressView.render();
                    // This local params shadows the field from here on, so later uses in this
                    // block refer to layout params.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.WRAP_CONTENT );
                    FrameLayout layout = new FrameLayout(activity);
                    params.gravity = Gravity.CENTER;
                    viewGroup.addView(layout, params);
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT , FrameLayout.LayoutParams.WRAP_CONTENT );
                    params2.gravity = Gravity.CENTER;
                    layout.addView(expressView, params2);
                    // The wrapper layout is tied to the ad view, and the callback destroys the ad
                    // view through destroyView.
                    AdViewReleaseHelper.bind(layout, expressView, () -> {
                        destroyView();
                    });
                }
            }
        }
    }

    private void destroyView() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    /**
     * 通过反射的方式获取广点通广告详情
     */
    protected JSONObject getNativeAdInfo() throws Throwable {
        Object o1;
        Object o2;
        Object o3;
        Object o4;
        Object o5;
        o1 = expressView;
        // Each step reads a private field of the previous object by name, four levels down from
        // the ad view.
        o2 = ReflectUtils2.getFieldValue(o1, o1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o3 = ReflectUtils2.getFieldValue(o2, o2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o4 = ReflectUtils2.getFieldValue(o3, o3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the fourth object, and its value is
        // cast to JSONObject, so any other type throws ClassCastException.
        o5 = ReflectUtils2.getFieldValue(o4, o4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) o5;
    }
}
