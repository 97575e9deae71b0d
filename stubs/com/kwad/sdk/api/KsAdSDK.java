package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK entry point (the SDK is not served by the registry): the ad loader. The stand-in
 * needs no start-up, so the loader is always ready.
 */
public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
