package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK interstitial (the SDK is not served by the registry). A load answers on the main
 * thread (loaded, cached); show runs it through: exposed, closed. Showing before a load is a failure.
 */
public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String positionId) {
        super(positionId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        loadThen(() -> {
            if (listener != null) {
                listener.onNoAd(BaiduNativeManager.ERROR_NO_POSITION, "no position id");
            }
        }, () -> {
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Context context) {
        showThen(() -> {
            if (listener != null) {
                listener.onAdFailed(-1, "ad is not loaded");
            }
        }, () -> {
            if (listener != null) {
                listener.onADExposed();
                listener.onAdClose();
            }
        });
    }
}
