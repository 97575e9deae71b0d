package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu SDK interstitial listener (the SDK is not served by the registry): the callbacks the app
 * overrides.
 */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
}
