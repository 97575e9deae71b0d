package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu SDK splash listener (the SDK is not served by the registry): the callbacks the app
 * overrides.
 */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
