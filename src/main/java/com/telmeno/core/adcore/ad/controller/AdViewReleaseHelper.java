package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * Releases an ad once its view leaves the screen: when the ad view is detached from the window
 * (its container closed or the view removed), the release runs once.
 */
public class AdViewReleaseHelper {

    private AdViewReleaseHelper() {
    }

    public static void bind(ViewGroup container, View adView, Runnable release) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
