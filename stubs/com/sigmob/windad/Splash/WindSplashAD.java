package com.sigmob.windad.Splash;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

/**
 * Stand-in for the Sigmob SDK splash ad (the SDK is not served by the registry). A load answers on the main
 * thread; show puts a plain view naming the placement into the container and reports the show; a tap is a click;
 * the splash closes itself after {@link #DISPLAY_MILLIS}.
 */
public class WindSplashAD extends WindBaseAd {
    /** How long a shown splash stays. */
    public static final long DISPLAY_MILLIS = 5000L;

    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        String placementId = placementId();
        if (!isReady() || container == null) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onSplashAdShowError(new WindAdError(600200, "ad is not ready or no container"), placementId);
                }
            });
            return;
        }
        ready = false;
        TextView view = new TextView(container.getContext());
        view.setText(placementId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(placementId);
            }
        });
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(placementId);
            }
        });
        mainHandler.postDelayed(() -> {
            if (!((WindSplashAdRequest) request).isDisableAutoHideAd()) {
                container.removeView(view);
            }
            if (listener != null) {
                listener.onSplashAdClose(placementId);
            }
        }, DISPLAY_MILLIS);
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            listener.onSplashAdLoadSuccess(placementId);
        }
    }

    @Override
    protected void onLoadFailed(WindAdError error, String placementId) {
        if (listener != null) {
            listener.onSplashAdLoadFail(error, placementId);
        }
    }
}
