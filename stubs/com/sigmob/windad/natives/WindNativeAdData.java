package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

/**
 * Stand-in for the Sigmob SDK self-rendered native ad (the SDK is not served by the registry): a plain ad built
 * from the request. Binding views reports the exposure on the main thread and turns taps on the click views into
 * clicks; a bound media view reports its video loaded; pause and resume report to the media listener.
 */
public class WindNativeAdData {

    /** Pattern type of a video ad; 2 and 3 are image ads. */
    public static final int PATTERN_VIDEO = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String ctaText;
    private final int adPatternType;
    private List<View> clickViews;
    private NativeADMediaListener mediaListener;

    public WindNativeAdData(String title, String desc, String iconUrl, String ctaText, int adPatternType) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.ctaText = ctaText;
        this.adPatternType = adPatternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCTAText() {
        return ctaText;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                       View dislikeView, NativeADEventListener listener) {
        this.clickViews = clickViews;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
            }
        }
        if (listener != null) {
            mainHandler.post(listener::onAdExposed);
        }
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        if (imageViews == null || defaultImageRes == 0) {
            return;
        }
        for (ImageView imageView : imageViews) {
            imageView.setImageResource(defaultImageRes);
        }
    }

    public void bindMediaView(ViewGroup mediaContainer, NativeADMediaListener listener) {
        this.mediaListener = listener;
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (adPatternType != PATTERN_VIDEO) {
                listener.onVideoError(new WindAdError(600300, "ad has no video"));
                return;
            }
            listener.onVideoLoad();
        });
    }

    public void resumeVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        mediaListener = null;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(null);
            }
            clickViews = null;
        }
    }

    /** Video events of a bound media view. */
    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
