package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared part of the Sigmob SDK stand-in ads (the SDK is not served by the registry): the request, the token
 * of the last load, the ready flag, and posting callbacks to the main thread.
 */
public abstract class WindBaseAd {
    protected final WindAdRequest request;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected String bidToken;
    protected boolean ready;
    protected boolean destroyed;

    protected WindBaseAd(WindAdRequest request) {
        this.request = request;
    }

    public void loadAd() {
        load(null);
    }

    public void loadAd(String token) {
        load(token);
    }

    private void load(String token) {
        bidToken = token;
        String placementId = request != null ? request.getPlacementId() : null;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                onLoadFailed(new WindAdError(600100, "placement id is empty"), String.valueOf(placementId));
                return;
            }
            ready = true;
            onLoaded(placementId);
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Uses up the loaded ad and posts its events, or the not-ready answer when it was not loaded. */
    protected void play(Runnable notReady, Runnable events) {
        boolean wasReady = isReady();
        ready = false;
        mainHandler.post(wasReady ? events : notReady);
    }

    protected String placementId() {
        return request != null ? request.getPlacementId() : null;
    }

    protected abstract void onLoaded(String placementId);

    protected abstract void onLoadFailed(WindAdError error, String placementId);
}
