package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK reward video (the SDK is not served by the registry). A load answers on the main
 * thread (loaded, video cached); show plays it through: shown, completed, reward verified, closed at the end.
 * Showing before a load is a failure.
 */
public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;
    private int downloadAppConfirmPolicy;

    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener) {
        this(context, positionId, listener, false);
    }

    /** The flag is a rendering option (the app passes false); the stand-in renders no video. */
    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener, boolean renderOption) {
        super(positionId);
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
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
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    /** Events of a reward video. */
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
