package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

/**
 * Stand-in for the Sigmob SDK splash request (the SDK is not served by the registry).
 */
public class WindSplashAdRequest extends WindAdRequest {
    private boolean disableAutoHideAd;
    private int fetchDelay;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    /** Whether the splash view stays in its container after it closes. */
    public void setDisableAutoHideAd(boolean disable) {
        this.disableAutoHideAd = disable;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    /** Seconds a load may take. */
    public void setFetchDelay(int seconds) {
        this.fetchDelay = seconds;
    }
}
