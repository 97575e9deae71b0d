package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.BidState;

import java.util.Map;

/**
 * Stand-in for the GDT SDK banner (the SDK is not served by the registry): a view that, once loaded, shows a plain
 * text naming the position. A load answers on the main thread; being attached to a window is the exposure; a tap
 * is a click.
 */
public class UnifiedBannerView extends FrameLayout {
    private final BidState state;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener) {
        this(activity, positionId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        this.state = new BidState(positionId, token);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
        if (!state.checkPosition(listener::onNoAD)) {
            return;
        }
        state.mainHandler.post(() -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(state.positionId);
            addView(text);
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        state.mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    public int getECPM() {
        return state.getECPM();
    }

    public String getECPMLevel() {
        return state.getECPMLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return state.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        state.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        state.sendLossNotification(price, reason, winner);
    }
}
