package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Shared part of the Kuaishou SDK stand-in feed and draw ads (the SDK is not served by the registry): one plain
 * view per ad; attaching it reports the show, a tap reports a click.
 */
public abstract class KsViewAd extends KsAd {
    private View view;

    protected KsViewAd(KsScene scene) {
        super(scene);
    }

    protected View adView(Context context) {
        if (view == null) {
            view = plainView(context);
            view.setOnClickListener(v -> onClicked());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (isAdEnable()) {
                        markShown();
                        onShown();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    protected abstract void onShown();

    protected abstract void onClicked();
}
