package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.BidState;

import java.util.Map;

/**
 * Stand-in for the GDT SDK express (SDK-rendered) ad view (the SDK is not served by the registry): render fills it
 * with a plain text naming the position and reports success; attaching it is the exposure; a tap is a click.
 */
public class NativeExpressADView extends FrameLayout {
    private final BidState state;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, BidState state, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.state = state;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        state.mainHandler.post(() -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(state.positionId);
            addView(text);
            listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return state.getECPM();
            }

            @Override
            public String getECPMLevel() {
                return state.getECPMLevel();
            }
        };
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

    public void destroy() {
        state.mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
