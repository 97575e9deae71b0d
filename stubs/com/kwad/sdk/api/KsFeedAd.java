package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou SDK template feed ad (the SDK is not served by the registry): a plain view that
 * reports its show and clicks.
 */
public class KsFeedAd extends KsViewAd {
    private AdInteractionListener listener;
    private boolean videoSoundEnable = true;

    public KsFeedAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public View getFeedView(Context context) {
        return adView(context);
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** Events of a shown feed ad. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
