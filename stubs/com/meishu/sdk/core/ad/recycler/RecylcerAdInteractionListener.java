package com.meishu.sdk.core.ad.recycler;

/**
 * Stand-in for the Meishu SDK feed-ad interaction listener (not served by the registry); the name keeps the
 * SDK's spelling the app imports.
 */
public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
