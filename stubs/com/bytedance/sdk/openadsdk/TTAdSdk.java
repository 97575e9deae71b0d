package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK entry point (the SDK is not served by the registry): the manager. The stand-in needs no
 * start-up.
 */
public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
