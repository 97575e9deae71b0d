package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

/**
 * Stand-in for the Sigmob SDK interstitial request (the SDK is not served by the registry).
 */
public class WindInterstitialAdRequest extends WindAdRequest {
    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
