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
        playVideo(listener, () -> {
        });
    }

    /** Events of a shown full-screen video. */
    public interface FullScreenVideoAdInteractionListener extends VideoPlayListener {
        void onAdClicked();

        void onSkippedVideo();
    }
}
