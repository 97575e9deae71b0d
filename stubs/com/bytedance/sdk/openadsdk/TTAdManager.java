package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the CSJ SDK manager (the SDK is not served by the registry): makes loaders and answers the bidding
 * token for a request: its code id, whether it is express, the ad type, and a new nonce.
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (slot == null || slot.getCodeId() == null) {
            return "";
        }
        return slot.getCodeId() + ':' + (express ? 1 : 0) + ':' + adType + ':'
                + UUID.randomUUID().toString().replace("-", "");
    }
}
