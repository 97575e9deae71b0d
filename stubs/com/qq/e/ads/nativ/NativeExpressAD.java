package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.BidState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK express ad loader (the SDK is not served by the registry): loadAD answers on the main
 * thread with the asked number of plain express views built from the request.
 */
public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final BidState state;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener) {
        this(context, size, positionId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener,
                           String token) {
        this.context = context;
        this.size = size;
        this.state = new BidState(positionId, token);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void loadAD(int count) {
        if (!state.checkPosition(listener::onNoAD)) {
            return;
        }
        state.mainHandler.post(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, new BidState(state.positionId, state.token), listener));
            }
            listener.onADLoaded(views);
        });
    }

    /** Events of the loader and of its views. */
    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
