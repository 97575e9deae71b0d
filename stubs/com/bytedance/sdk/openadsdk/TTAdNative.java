/*
 * Answers every load on the main thread with ads built locally from the request, instead of
 * fetching them over the network as the CSJ SDK does, so a load never fails except for a missing
 * or empty code id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Stand-in for the CSJ SDK ad loader (the SDK is not served by the registry). Each load answers on the main thread
 * with plain ads built from the request (as many as its ad count), or an error for a request without a code id.
 */
public class TTAdNative {
    /** Error code of a request without a code id. */
    public static final int ERROR_NO_CODE_ID = 40006;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, TTRewardVideoAd::new, listener::onError, ads -> {
            listener.onRewardVideoAdLoad(ads.get(0));
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ads.get(0));
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, TTFullScreenVideoAd::new, listener::onError, ads -> {
            listener.onFullScreenVideoAdLoad(ads.get(0));
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ads.get(0));
        });
    }

    /**
     * This stub ignores the timeout, while the CSJ SDK fails the splash load when it gets no
     * answer in time.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        answer(slot, CSJSplashAd::new,
                (code, msg) -> listener.onSplashLoadFail(new CSJAdError(code, msg)),
                ads -> {
                    listener.onSplashLoadSuccess();
                    listener.onSplashRenderSuccess(ads.get(0));
                });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(slot, TTNativeAd::new, listener::onError, listener::onNativeAdLoad);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(slot, TTFeedAd::new, listener::onError, listener::onFeedAdLoad);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        answer(slot, TTDrawFeedAd::new, listener::onError, listener::onDrawFeedAdLoad);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, TTNativeExpressAd::new, listener::onError, listener::onNativeExpressAdLoad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private interface AdSink<T> {
        void onAds(List<T> ads);
    }

    private <T> void answer(AdSlot slot, BiFunction<Context, AdSlot, T> factory, ErrorSink error, AdSink<T> sink) {
        mainHandler.post(() -> {
            if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                error.onError(ERROR_NO_CODE_ID, "no code id");
                return;
            }
            List<T> ads = new ArrayList<>();
            // On success this stub returns max(1, ad count) ads, so a count of 0 gives one and 3
            // gives three, while the CSJ SDK may return fewer when its server fills less.
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(factory.apply(context, slot));
            }
            sink.onAds(ads);
        });
    }

    /** Answers a reward-video load. */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** Answers a full-screen video load. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    /** Answers a splash load. */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Answers a self-rendered ad load. */
    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    /** Answers a feed load. */
    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /** Answers a draw-feed load. */
    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    /** Answers an express load. */
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
