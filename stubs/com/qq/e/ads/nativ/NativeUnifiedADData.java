package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.BidState;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the GDT SDK self-rendered ad (the SDK is not served by the registry): a plain image ad built from
 * the request (the position id as title). Binding reports the exposure on the main thread and turns taps on the
 * click views into clicks; a bound media view reports its video ready.
 */
public class NativeUnifiedADData extends BidState {
    /** Pattern type of a video ad. */
    public static final int PATTERN_VIDEO = 2;
    /** Pattern type of a one-image ad. */
    public static final int PATTERN_IMAGE = 1;

    private final int adPatternType;
    private NativeADEventListener eventListener;
    private List<View> clickViews;

    public NativeUnifiedADData(String positionId, String token, int adPatternType) {
        super(positionId, token);
        this.adPatternType = adPatternType;
    }

    public String getTitle() {
        return positionId;
    }

    public String getDesc() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public boolean isAppAd() {
        return false;
    }

    /** App-download facts; null for an ad that is not an app. */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        this.clickViews = clickViews;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        mainHandler.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (listener == null || adPatternType != PATTERN_VIDEO) {
            return;
        }
        mainHandler.post(() -> {
            listener.onVideoInit();
            listener.onVideoReady();
        });
    }

    public void resume() {
        if (eventListener != null) {
            eventListener.onADStatusChanged();
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(null);
            }
            clickViews = null;
        }
    }
}
