package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the CSJ SDK reward video (the SDK is not served by the registry). Show plays it through on the main
 * thread: shown, complete, reward (verify and arrived, for the slot's user), closed. A second show is a video
 * error. The ad expires {@link #VALID_MILLIS} after it was loaded.
 */
public class TTRewardVideoAd extends CsjAd {
    /** How long a loaded ad may wait to be shown. */
    public static final long VALID_MILLIS = 60 * 60 * 1000L;

    private final long expirationTimestamp = System.currentTimeMillis() + VALID_MILLIS;
    private RewardAdInteractionListener listener;

    public TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        boolean first = !shown;
        shown = true;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!first) {
                listener.onVideoError();
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, slot.getMediaExtra(), 0, null);
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
    }

    /** Events of a shown reward video. */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean valid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
