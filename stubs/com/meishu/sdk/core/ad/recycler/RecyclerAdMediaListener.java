package com.meishu.sdk.core.ad.recycler;

/**
 * Stand-in for the Meishu SDK feed-ad video listener (not served by the registry): the callbacks the app overrides.
 */
public interface RecyclerAdMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();
}
