package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK full-screen video (the SDK is not served by the registry). A load answers on the main
 * thread (loaded, video cached); show plays it through: shown, completed, closed at the end. Showing before a load
 * is a failure.
 */
public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String positionId, FullScreenVideoAdListener listener) {
        this(context, positionId, listener, false);
    }

    /** The flag is a rendering option (the app passes false); the stand-in renders no video. */
    public FullScreenVideoAd(Context context, String positionId, FullScreenVideoAdListener listener, boolean renderOption) {
        super(positionId);
        this.listener = listener;
    }

    public void load() {
        loadThen(() -> listener.onAdFailed("no position id"), () -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        showThen(() -> listener.onAdFailed("ad is not loaded"), () -> {
            listener.onAdShow();
            listener.playCompletion();
            onPlayCompleted();
            listener.onAdClose(1f);
        });
    }

    /** Reported after the video completes and before it closes; the full-screen video adds nothing. */
    protected void onPlayCompleted() {
    }

    /** Events of a full-screen video. */
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
