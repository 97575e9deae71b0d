package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

/**
 * Stand-in for the Sigmob SDK interstitial (the SDK is not served by the registry). A load answers on the main
 * thread; show plays it through: start, end, close. Showing an ad that is not ready is a play error.
 */
public class WindInterstitialAd extends WindBaseAd {
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        super(request);
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(HashMap<String, String> options) {
        String placementId = placementId();
        play(() -> {
            if (listener != null) {
                listener.onInterstitialAdPlayError(new WindAdError(600200, "ad is not ready"), placementId);
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialAdPlayStart(placementId);
                listener.onInterstitialAdPlayEnd(placementId);
                listener.onInterstitialAdClosed(placementId);
            }
        });
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            listener.onInterstitialAdPreLoadSuccess(placementId);
            listener.onInterstitialAdLoadSuccess(placementId);
        }
    }

    @Override
    protected void onLoadFailed(WindAdError error, String placementId) {
        if (listener != null) {
            listener.onInterstitialAdLoadError(error, placementId);
        }
    }
}
