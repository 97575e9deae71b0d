package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu SDK's self-rendered ad object (the SDK is not served by the registry): a plain image ad
 * built from the request (the position id as title). Registering views reports the exposure on the main thread and
 * turns taps into clicks.
 */
public class XAdNativeResponse extends BaiduAd implements NativeResponse {
    /** Action type of an ad that opens a page. */
    public static final int ACTION_OPEN_PAGE = 1;

    private boolean impressed;

    public XAdNativeResponse(String positionId) {
        super(positionId);
    }

    /** Fetches the video ahead of showing; the stand-in's ads have none. */
    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return positionId;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return ACTION_OPEN_PAGE;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void recordImpression(View view) {
        impressed = true;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                });
            }
        }
        if (listener != null) {
            mainHandler.post(() -> {
                impressed = true;
                listener.onADExposed();
            });
        }
    }
}
