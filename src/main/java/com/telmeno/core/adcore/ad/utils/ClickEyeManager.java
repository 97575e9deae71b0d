package com.telmeno.core.adcore.ad.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;

/**
 * The splash "click eye": after a splash ad, its view shrinks into a small window in the screen's corner.
 * Remembers the splash shown ({@link #attach}), plays the shrink animation and removes the view after.
 */
public class ClickEyeManager {

    private static final int ANIM_DURATION = 300;
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();

    private WeakReference<View> splashViewRef;
    private WeakReference<View> decorViewRef;
    private boolean clickEyeReady;
    private boolean clickEyeShowing;

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** Remembers a splash ad's (the SDK's object) view and the window it is shown in. */
    public void attach(Object splashAd, View splashView, View decorView) {
        this.splashViewRef = new WeakReference<>(splashView);
        this.decorViewRef = new WeakReference<>(decorView);
        this.clickEyeReady = false;
        this.clickEyeShowing = false;
    }

    /** The SDK has its small view ready. */
    public void setClickEyeReady(boolean ready) {
        this.clickEyeReady = ready;
    }

    public boolean isClickEyeShowing() {
        return clickEyeShowing;
    }

    /** Shrinks the splash view towards the window's bottom-right corner, then calls back. */
    public void playShowAnim(View splashView, ViewGroup container, AnimCallback callback) {
        View decorView = decorViewRef != null ? decorViewRef.get() : null;
        if (splashView == null || decorView == null || !clickEyeReady) {
            callback.onAnimEnd();
            return;
        }
        clickEyeShowing = true;
        float scale = 0.3f;
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        float targetX = decorView.getWidth() - splashView.getWidth() * scale;
        float targetY = decorView.getHeight() - splashView.getHeight() * scale;
        callback.onAnimStart(ANIM_DURATION);
        splashView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .x(targetX)
                .y(targetY)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callback.onAnimEnd();
                    }
                })
                .start();
    }

    /** Removes the splash view. */
    public void hideClickEye() {
        View splashView = splashViewRef != null ? splashViewRef.get() : null;
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        clickEyeShowing = false;
    }

    /**
     * Hears the shrink animation start (with its duration, ms) and end.
     */
    public interface AnimCallback {

        void onAnimStart(int animDuration);

        void onAnimEnd();
    }
}
