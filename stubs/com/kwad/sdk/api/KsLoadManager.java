package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the Kuaishou SDK ad loader (the SDK is not served by the registry). Each load answers on the main
 * thread with the scene's number of plain ads built from the scene, or an error for a scene without a position id.
 * getBidRequestToken answers a new token for the scene's position.
 */
public class KsLoadManager {

    /** Error code of a request without a position id. */
    public static final int ERROR_NO_POSITION = 40001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String getBidRequestToken(KsScene scene) {
        return scene.getPosId() + "-" + UUID.randomUUID().toString().replace("-", "");
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, KsNativeAd::new, listener::onError, listener::onNativeAdLoad);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, KsInterstitialAd::new, listener::onError, ads -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, KsRewardVideoAd::new, listener::onError, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, KsFullScreenVideoAd::new, listener::onError, ads -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, KsFeedAd::new, listener::onError, listener::onFeedAdLoad);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, KsDrawAd::new, listener::onError, listener::onDrawAdLoad);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, KsSplashScreenAd::new, listener::onError, ads -> {
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.get(0));
        });
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private interface AdSink<T> {
        void onAds(List<T> ads);
    }

    private <T> void answer(KsScene scene, Function<KsScene, T> factory, ErrorSink error, AdSink<T> sink) {
        mainHandler.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                error.onError(ERROR_NO_POSITION, "no position id");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
                ads.add(factory.apply(scene));
            }
            sink.onAds(ads);
        });
    }

    /** Answers a self-rendered ad load. */
    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    /** Answers an interstitial load. */
    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    /** Answers a reward-video load. */
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    /** Answers a full-screen video load. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    /** Answers a feed-ad load. */
    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    /** Answers a draw-ad load. */
    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    /** Answers a splash load. */
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
