package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the CSJ SDK full-screen video (the SDK is not served by the registry). Show plays it through on the
 * main thread: shown, complete, closed. A second show only closes.
 */
public class TTFullScreenVideoAd extends CsjAd {
    private FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        boolean first = !shown;
        shown = true;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (first) {
                listener.onAdShow();
                listener.onVideoComplete();
            }
            listener.onAdClose();
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }

    /** Events of a shown full-screen video. */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
