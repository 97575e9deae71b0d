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
        playVideo(listener, () -> listener.onRewardVerify());
    }

    /** Events of a shown reward video. */
    public interface RewardAdInteractionListener extends VideoPlayListener {
        void onAdClicked();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int stepType, int stepStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
