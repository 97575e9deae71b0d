package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the CSJ SDK self-rendered ad (the SDK is not served by the registry): a plain image ad built from the
 * request (the code id as title). Registering views reports the show on the main thread and turns taps into clicks
 * (creative views into creative clicks).
 */
public class TTNativeAd extends CsjAd {
    /** Interaction type of an ad that opens a page. */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private View adView;

    public TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public String getTitle() {
        return slot.getCodeId();
    }

    public String getDescription() {
        return slot.getMediaExtra();
    }

    public String getButtonText() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    /** The ad's own view (a video ad's player); a plain view naming the ad. */
    public View getAdView() {
        if (adView == null) {
            adView = plainView(context);
        }
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(v, this);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdCreativeClick(v, this);
                    }
                });
            }
        }
        if (listener != null) {
            mainHandler.post(() -> {
                shown = true;
                listener.onAdShow(this);
            });
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Events of a registered ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
