package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Baidu SDK splash ad (the SDK is not served by the registry). A load answers on the main thread
 * (loaded, cached); show puts a plain view naming the position into the container and reports it present; a tap is
 * a click; it dismisses after {@link #DISPLAY_MILLIS}.
 */
public class SplashAd extends BaiduAd {
    /** How long a shown splash stays. */
    public static final long DISPLAY_MILLIS = 5000L;

    private final SplashInteractionListener listener;

    public SplashAd(Context context, String positionId, RequestParameters parameters, SplashInteractionListener listener) {
        super(positionId);
        this.requestParameters = parameters;
        this.listener = listener;
    }

    public void load() {
        loadThen(() -> listener.onAdFailed("no position id"), () -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            mainHandler.post(() -> listener.onAdFailed("ad is not loaded or no container"));
            return;
        }
        ready = false;
        TextView view = new TextView(container.getContext());
        view.setText(positionId);
        view.setOnClickListener(v -> listener.onAdClick());
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdPresent();
        mainHandler.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismissed();
        }, DISPLAY_MILLIS);
    }

    public void destroy() {
        ready = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
