package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou SDK reward video (the SDK is not served by the registry). Show plays it through on the
 * main thread: start, end, reward, page closed. A second show is a play error.
 */
public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    public KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        play(() -> {
            if (listener != null) {
                listener.onVideoPlayError(-1, 0);
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }

    /** Events of a shown reward video. */
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int stepType, int stepStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
