package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou SDK splash ad (the SDK is not served by the registry). getView answers a plain view:
 * attaching it starts the show, a tap is a click, and the show ends after {@link #DISPLAY_MILLIS}.
 */
public class KsSplashScreenAd extends KsAd {
    /** How long a shown splash stays. */
    public static final long DISPLAY_MILLIS = 5000L;

    public KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = plainView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                markShown();
                if (listener != null) {
                    listener.onAdShowStart();
                    mainHandler.postDelayed(listener::onAdShowEnd, DISPLAY_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        });
        return view;
    }

    /** Events of a shown splash. */
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
