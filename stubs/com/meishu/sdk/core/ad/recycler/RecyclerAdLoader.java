package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the Meishu SDK self-rendered feed-ad loader (not served by the registry). A load answers on the main
 * thread with one plain ad built from the request (the position id as title, one image without address), or an
 * error when the request names no position.
 */
public class RecyclerAdLoader {
    /** Error code of a request without a position id. */
    public static final int ERROR_NO_POSITION = 40001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RecyclerAdListener listener;

    public RecyclerAdLoader(Context context, String posId, RecyclerAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onAdError(ERROR_NO_POSITION, "no position id");
                return;
            }
            listener.onAdLoaded(Collections.singletonList(
                    new RecyclerAdData(posId, "", null, new String[1], 1, 0, "")));
        });
    }
}
