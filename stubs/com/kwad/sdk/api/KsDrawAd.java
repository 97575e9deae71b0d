package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou SDK draw (full-screen feed) ad (the SDK is not served by the registry): a plain view
 * that reports its show, the start of its video, and clicks.
 */
public class KsDrawAd extends KsViewAd {
    private AdInteractionListener listener;

    public KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        return adView(context);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** Events of a shown draw ad. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
