package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou SDK full-screen video (the SDK is not served by the registry). Show plays it through
 * on the main thread: start, end, page closed. A second show is a play error.
 */
public class KsFullScreenVideoAd extends KsAd {
    private FullScreenVideoAdInteractionListener listener;

    public KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        play(() -> {
            if (listener != null) {
                listener.onVideoPlayError(-1, 0);
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
    }

    /** Events of a shown full-screen video. */
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
