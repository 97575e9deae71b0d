package com.sigmob.windad;

import java.util.UUID;

/**
 * Stand-in for the Sigmob SDK singleton (the SDK is not served by the registry): only the bidding token the app
 * asks for. Each call answers a new token, which a later loadAd(token) takes back.
 */
public final class WindAds {

    private static final WindAds INSTANCE = new WindAds();

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public String getSDKToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
