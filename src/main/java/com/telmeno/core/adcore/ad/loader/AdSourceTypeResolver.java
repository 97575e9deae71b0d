package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * Tells the kind of ad a loader delivers when the loader does not say: a video is a reward video,
 * an ad shown in the caller's container a feed ad, anything else an interstitial.
 */
public class AdSourceTypeResolver {

    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        if (loader.isVideo()) {
            return AdSourceType.REWARD_VIDEO;
        }
        if (loader.params != null && loader.params.getBannerContainer() != null) {
            return AdSourceType.FEED;
        }
        return AdSourceType.INTERACTION;
    }
}
