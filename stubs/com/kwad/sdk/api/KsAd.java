package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shared part of the Kuaishou SDK stand-in ads (the SDK is not served by the registry): a plain ad built from the
 * request, its template with one ad description, the request id, and a main-thread handler for callbacks.
 */
public abstract class KsAd {
    /** Extra-info key of the request id. */
    public static final String KEY_REQUEST_ID = "request_id";

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final KsScene scene;
    protected final AdTemplate adTemplate = new AdTemplate();
    private final String requestId = UUID.randomUUID().toString();
    private boolean shown;

    protected KsAd(KsScene scene) {
        this.scene = scene;
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = String.valueOf(scene.getPosId());
        info.adBaseInfo.adDescription = String.valueOf(scene.getPosId());
        adTemplate.adInfoList.add(info);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put(KEY_REQUEST_ID, requestId);
        return extra;
    }

    /** Price of a bid-won ad in cents; 0 when the request carried no bid. */
    public int getECPM() {
        return 0;
    }

    /** Whether the ad can still be shown. */
    public boolean isAdEnable() {
        return !shown;
    }

    protected void markShown() {
        shown = true;
    }

    /** Marks the ad shown and posts its events, or the not-ready answer for an ad already shown. */
    protected void play(Runnable notReady, Runnable events) {
        boolean enabled = isAdEnable();
        markShown();
        mainHandler.post(enabled ? events : notReady);
    }

    /**
     * Plays a video ad on the main thread: start, end, the ad's own end events, page closed; a second show is a
     * play error.
     */
    protected void playVideo(VideoPlayListener listener, Runnable ended) {
        play(() -> {
            if (listener != null) {
                listener.onVideoPlayError(-1, 0);
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                ended.run();
                listener.onPageDismiss();
            }
        });
    }

    /** A plain view naming the ad. */
    protected View plainView(Context context) {
        TextView view = new TextView(context);
        view.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
        return view;
    }

    /** The play events of a Kuaishou video ad. */
    public interface VideoPlayListener {
        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();
    }
}
