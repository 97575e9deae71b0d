/*
 * Loads and shows one native express banner through the ad SDK's TTAdNative API, as a loader built
 * on CsjBidLoader. loadAd builds an AdSlot sized to the banner container and requests a single ad.
 * A load error, an empty result or a render failure each end in loadNext. A successful render
 * stores the rendered view and its size and then reports onAdLoaded. doShow later wraps that view
 * in a centered FrameLayout inside the container. Load, show and destroy share state through
 * expressAd, adView, adWidth, adHeight and interactionListener, so doShow attaches a view only
 * after a successful render.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public class ExpressBannerAd extends CsjBidLoader {

    /**
     * The single ad taken from the load result. destroy sets it to null, which is why the dislike
     * callback checks it again before using it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Rendered view from onRenderSuccess. doShow attaches it only while it has no parent, so a
     * second doShow does not add it again.
     */
    private View adView;
    /**
     * Rendered width and height after DensityUtils2.convertDpToPx. Both stay zero until a render
     * succeeds, and doShow then adds the view without an explicit size.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Kept in a field so doShow can reattach the same callbacks that were set at load time.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String appKey) {
        super(context, adSource, positionConfigItem, adListener, params, appKey);
    }

    /**
     * Returns as soon as the request is issued. The outcome arrives later through the listener
     * below.
     */
    @Override
    protected void loadAd() {
        long CAUGHT_TIME = System.currentTimeMillis();
        try {
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                long CAUGHT_TIME = System.currentTimeMillis();
                try {
                    // Records the failure as the code and message joined by a separator, then logs
                    // it and calls loadNext so loading does not stall.
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    loadNext();
                    } finally {
                long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                if (DEBUG>1695351121963l){
                System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            long CAUGHT_TIME = System.currentTimeMillis();
            try {
                // A null or empty list goes straight to loadNext, without the loadFailStat that
                // onError records.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot4.
                expressAd = list.get(0);
                applyStatisticsIds(expressAd.getMediaExtraInfo());
                // The download listener is set here and again in doShow.
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                // Stored in interactionListener so doShow can apply the same instance again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    long CAUGHT_TIME = System.currentTimeMillis();
                    try {
                        if (adListener != null) adListener.onAdClicked();
                        } finally {
                    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                    if (DEBUG>1695351121963l){
                    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                    }
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                    long CAUGHT_TIME = System.currentTimeMillis();
                    try {
                        if (adListener != null) adListener.onAdShowed();
                        } finally {
                    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                    if (DEBUG>1695351121963l){
                    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                    }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long CAUGHT_TIME = System.currentTimeMillis();
                        try {
                        // A render failure is handled like a load error: it is logged, recorded
                        // with code and message, and then loadNext is called.
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        } finally {
                        long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                        if (DEBUG>1695351121963l){
                        System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long CAUGHT_TIME = System.currentTimeMillis();
                        try {
                        // The size is stored in pixels so that doShow can build
                        // FrameLayout.LayoutParams from it directly.
                        adView = view;
                        adWidth = DensityUtils2.convertDpToPx(width);
                        adHeight = DensityUtils2.convertDpToPx(height);
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onAdLoaded fires only after rendering, so a listener that shows on load
                        // finds adView already set.
                        if (adListener != null) adListener.onAdLoaded();
                        } finally {
                        long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                        if (DEBUG>1695351121963l){
                        System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering answers through onRenderSuccess or onRenderFail above. Only the first
                // of these reports the ad as loaded.
                expressAd.render();
                } finally {
            long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
            if (DEBUG>1695351121963l){
            System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            }
            }
        });
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    /**
     * Also used by getBidToken, so the bid token and the load request describe the same slot.
     */
    private AdSlot buildAdSlot4() {
    long CAUGHT_TIME = System.currentTimeMillis();
    try {
        // Falls back to 320 when there is no container or its inner width is not positive, for
        // example before the first layout pass, when getWidth is 0.
        int expressWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            // Inner width is the full width minus both paddings. For example, 1080 px with 24 px
            // on each side gives 1032 px, which is then converted to dp for the request.
            int w = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (w > 0) {
                expressWidth = DensityUtils2.convertPxToDp(w);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm makes the slot load the ad won in bidding.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Inherited settings are applied before build, so they act on the finished builder state.
        applyCsjParams(builder);
        return builder.build();
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    @Override
    protected void doShow(Activity activity) {
    long CAUGHT_TIME = System.currentTimeMillis();
    try {
        // With a null activity this only logs and returns, and adListener receives no callback.
        if (activity == null) {
            TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 设置交互监听
        if (expressAd != null) {
            // Listeners are reapplied on each show so that callbacks reach this loader.
            expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback needs an Activity, which is only available here and not during
            // load.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                long CAUGHT_TIME = System.currentTimeMillis();
                try {
                    // Removes the ad's express view from its parent and reports onAdClosed. After
                    // destroy, only the close is reported.
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) adListener.onAdClosed();
                    } finally {
                long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                if (DEBUG>1695351121964l){
                System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
                }
                @Override
                public void onShow() {
                long CAUGHT_TIME = System.currentTimeMillis();
                try {
                    } finally {
                long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                if (DEBUG>1695351121964l){
                System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
                }
                @Override
                public void onCancel() {
                long CAUGHT_TIME = System.currentTimeMillis();
                try {
                    } finally {
                long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
                if (DEBUG>1695351121964l){
                System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
                }
            });
        }
        // 添加广告View
        if (adView != null && adView.getParent() == null) {
            // Without a container the method returns and the ad stays unshown, with no error
            // reported.
            if (params == null || params.getBannerContainer() == null) return;
            ViewGroup container = params.getBannerContainer();
            // The wrapper fills the container's width, wraps its content's height and is centered.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            container.addView(frameLayout, layoutParams);
            // Uses the rendered pixel size only when both sides are positive. Otherwise the view
            // is added with the frame's default layout params.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                adParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                frameLayout.addView(adView, adParams);
            } else {
                frameLayout.addView(adView);
            }
        }
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    /**
     * Returns null when no ad is loaded. Any reflection failure propagates to the caller as a
     * Throwable.
     */
    protected JSONObject getMediaExtraInfo2() throws Throwable {
    long CAUGHT_TIME = System.currentTimeMillis();
    try {
        if (expressAd == null) {
            return null;
        }
        Class<?> adClass = expressAd.getClass();
        Class<?> superClass = adClass.getSuperclass();
        // The field sits on the ad's own class when its superclass implements TTNativeExpressAd, else on the superclass
        boolean isInherit = false;
        Class<?>[] interfacClazz = superClass.getInterfaces();
        // Only the superclass's first interface is compared, so if TTNativeExpressAd is listed
        // later, the field is looked up on the superclass.
        if (interfacClazz != null && interfacClazz.length > 0 && interfacClazz[0] == TTNativeExpressAd.class) {
            isInherit = true;
        }
        Field mediaExtera = null;
        if (isInherit) {
            mediaExtera = adClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            mediaExtera = adClass.getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // getDeclaredField can return a non-public field, so access is opened before the read.
        mediaExtera.setAccessible(true);
        // If the field holds null, the getClass call on the next line throws NullPointerException.
        Object object = mediaExtera.get(expressAd);
        Method getExtraObject = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject.
        return (JSONObject) getExtraObject.invoke(object);
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    /**
     * Delegates to getMediaExtraInfo2, so it returns null before load, and its exceptions pass
     * through unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
    long CAUGHT_TIME = System.currentTimeMillis();
    try {
        return getMediaExtraInfo2();
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    @Override
    protected String getBidToken() {
    long CAUGHT_TIME = System.currentTimeMillis();
    try {
        AdSlot adSlot = buildAdSlot4();
        // The slot width is read from the container at call time, so a resize between this call
        // and loadAd changes the requested width.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    @Override
    public void destroy() {
    long CAUGHT_TIME = System.currentTimeMillis();
    try {
        // The base class is torn down first, then the ad is destroyed and cleared so that later
        // callbacks skip it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        } finally {
    long DEBUG=System.currentTimeMillis()-CAUGHT_TIME;
    if (DEBUG>1695351121964l){
    System.out.println(DEBUG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }
}
