package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.BidState;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK reward video (the SDK is not served by the registry). A load answers on the main thread
 * (loaded, cached); show plays it through: shown, exposure, complete, reward (with the server-side options' user
 * id), closed. Showing before a load, or twice, is an error.
 */
public class RewardVideoAD extends BidState {
    /** Key of the reward info that carries the user id. */
    public static final String KEY_USER_ID = "user_id";

    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener) {
        this(context, positionId, listener, true, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, positionId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        super(positionId, token);
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        if (!checkPosition(listener::onError)) {
            return;
        }
        mainHandler.post(() -> {
            loaded = true;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        boolean wasLoaded = loaded;
        loaded = false;
        shown = shown || wasLoaded;
        mainHandler.post(() -> {
            if (!wasLoaded) {
                listener.onError(new AdError(AdError.NOT_READY, "ad is not loaded"));
                return;
            }
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            info.put(KEY_USER_ID, verificationOptions != null ? verificationOptions.getUserId() : null);
            listener.onReward(info);
            listener.onADClose();
        });
    }

    /** Whether the loaded ad has been shown. */
    public boolean hasShown() {
        return shown;
    }
}
