package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.BidState;


/**
 * Stand-in for the GDT SDK splash ad (the SDK is not served by the registry). fetchAdOnly loads it (answered on the
 * main thread, valid for {@link #VALID_MILLIS}); showAd puts a plain view naming the position into the container,
 * reports present and exposure, ticks each second and dismisses after {@link #DISPLAY_MILLIS}. A tap is a click.
 */
public class SplashAD extends BidState {
    /** How long a loaded splash may wait to be shown. */
    public static final long VALID_MILLIS = 30 * 60 * 1000L;
    /** How long a shown splash stays. */
    public static final long DISPLAY_MILLIS = 5000L;

    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String positionId, SplashADListener listener, int fetchDelay) {
        this(context, positionId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String positionId, SplashADListener listener, int fetchDelay, String token) {
        super(positionId, token);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        if (!checkPosition(listener::onNoAD)) {
            return;
        }
        mainHandler.post(() -> {
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            mainHandler.post(() -> listener.onNoAD(new AdError(AdError.NOT_READY, "ad is not loaded or no container")));
            return;
        }
        loaded = false;
        TextView view = new TextView(container.getContext());
        view.setText(positionId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        listener.onADExposure();
        for (long left = DISPLAY_MILLIS; left > 0; left -= 1000L) {
            long remaining = left;
            mainHandler.postDelayed(() -> listener.onADTick(remaining), DISPLAY_MILLIS - left);
        }
        mainHandler.postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, DISPLAY_MILLIS);
    }
}
