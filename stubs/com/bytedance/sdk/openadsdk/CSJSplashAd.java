package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the CSJ SDK splash ad (the SDK is not served by the registry). showSplashView puts a plain view naming
 * the code id into the container and reports the show; a tap is a click; it closes after {@link #DISPLAY_MILLIS}
 * (close type {@link #CLOSE_TYPE_COUNTDOWN}), then offers its small after-splash view to the click-eye listener,
 * which showSplashClickEyeView puts into a container.
 */
public class CSJSplashAd extends CsjAd {
    /** How long a shown splash stays. */
    public static final long DISPLAY_MILLIS = 5000L;
    /** Close type of a splash that ran out its time. */
    public static final int CLOSE_TYPE_COUNTDOWN = 2;
    /** Interaction type of an ad that opens a page. */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View splashView;

    public CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = plainView(context);
            splashView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shown = true;
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        mainHandler.postDelayed(() -> {
            container.removeView(view);
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_COUNTDOWN);
            }
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeReadyToShow(this);
            }
        }, DISPLAY_MILLIS);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        View view = plainView(container.getContext());
        view.setOnClickListener(v -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClick();
            }
        });
        container.addView(view);
    }

    /** Events of a shown splash. */
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** Events of the small view left after the splash. */
    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
