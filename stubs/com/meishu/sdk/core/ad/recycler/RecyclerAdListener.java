package com.meishu.sdk.core.ad.recycler;

import java.util.List;

/**
 * Stand-in for the Meishu SDK feed-ad load listener (not served by the registry): answers a RecyclerAdLoader load.
 */
public interface RecyclerAdListener {
    void onAdLoaded(List<RecyclerAdData> ads);

    void onAdError(int code, String message);
}
