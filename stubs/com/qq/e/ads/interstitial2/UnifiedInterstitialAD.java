package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.BidState;

import java.util.Map;

/**
 * Stand-in for the GDT SDK interstitial (the SDK is not served by the registry). A load answers on the main thread
 * (received, rendered, video cached); show runs it through: opened, exposure, video start and end, closed.
 * Showing before a load, or twice, is an error.
 */
public class UnifiedInterstitialAD extends BidState {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        super(positionId, token);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        if (!checkPosition(listener::onNoAD)) {
            return;
        }
        mainHandler.post(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Unlike the GDT SDK, which puts the interstitial on screen and reports close only when the
     * user dismisses it, this stub shows nothing, ignores the activity, and fires opened,
     * exposure, video start and complete, and closed in one posted step.
     */
    public void show(Activity activity) {
        boolean wasLoaded = loaded;
        loaded = false;
        mainHandler.post(() -> {
            if (!wasLoaded) {
                listener.onNoAD(new AdError(AdError.NOT_READY, "ad is not loaded"));
                return;
            }
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
