package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ SDK feed ad (the SDK is not served by the registry): a self-rendered ad from a feed load.
 */
public class TTFeedAd extends TTNativeAd {
    public TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
