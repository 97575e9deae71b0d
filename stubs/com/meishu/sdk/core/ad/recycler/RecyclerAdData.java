package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the Meishu SDK self-rendered feed ad (not served by the registry): a plain ad built from its values.
 * Clicks on the bound views fire the interaction listener; a bound media view reports loaded on the main thread.
 */
public class RecyclerAdData {

    /** Pattern type of a video ad. */
    public static final int PATTERN_VIDEO = 2;

    private final String title;
    private final String content;
    private final String iconUrl;
    private final String[] imgUrls;
    private final int adPatternType;
    private final int interactionType;
    private final String from;
    private List<View> boundViews;

    public RecyclerAdData(String title, String content, String iconUrl, String[] imgUrls,
                          int adPatternType, int interactionType, String from) {
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
        this.imgUrls = imgUrls != null ? imgUrls : new String[0];
        this.adPatternType = adPatternType;
        this.interactionType = interactionType;
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getFrom() {
        return from;
    }

    public void bindAdToView(Context context, ViewGroup adContainer, List<View> clickViews,
                             RecylcerAdInteractionListener listener) {
        boundViews = clickViews;
        if (clickViews == null) {
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
    }

    /**
     * Unlike the Meishu SDK, which shows the ad's video in the given container, this stub leaves
     * the container untouched and only posts onVideoLoaded to the main thread, whatever the
     * pattern type.
     */
    public void bindMediaView(ViewGroup mediaContainer, RecyclerAdMediaListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onVideoLoaded);
        }
    }

    public void destroy() {
        if (boundViews != null) {
            for (View view : boundViews) {
                view.setOnClickListener(null);
            }
            boundViews = null;
        }
    }
}
