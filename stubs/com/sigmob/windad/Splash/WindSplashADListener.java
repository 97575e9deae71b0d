package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/**
 * Stand-in for the Sigmob SDK splash listener (the SDK is not served by the registry): the callbacks the app
 * overrides.
 */
public interface WindSplashADListener {
    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdSkip(String placementId);
}
