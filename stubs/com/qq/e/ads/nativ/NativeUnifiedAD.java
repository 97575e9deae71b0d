package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.BidState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK self-rendered ad loader (the SDK is not served by the registry): loadData answers on the
 * main thread with the asked number of plain image ads built from the request.
 */
public class NativeUnifiedAD {
    private final BidState state;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener) {
        this(context, positionId, listener, null);
    }

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener, String token) {
        this.state = new BidState(positionId, token);
        this.listener = listener;
    }

    public void loadData(int count) {
        if (!state.checkPosition(listener::onNoAD)) {
            return;
        }
        state.mainHandler.post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(state.positionId, state.token, NativeUnifiedADData.PATTERN_IMAGE));
            }
            listener.onADLoaded(ads);
        });
    }
}
