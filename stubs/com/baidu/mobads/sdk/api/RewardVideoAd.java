package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK reward video (the SDK is not served by the registry): loads and plays like the
 * full-screen video, and reports the reward verified before it closes.
 */
public class RewardVideoAd extends FullScreenVideoAd {
    private final RewardVideoAdListener rewardListener;
    private String userId;
    private String extraInfo;
    private int downloadAppConfirmPolicy;

    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener) {
        this(context, positionId, listener, false);
    }

    /** The flag is a rendering option (the app passes false); the stand-in renders no video. */
    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener, boolean renderOption) {
        super(context, positionId, listener, renderOption);
        this.rewardListener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    @Override
    protected void onPlayCompleted() {
        rewardListener.onRewardVerify(true);
    }

    /** Events of a reward video: the full-screen video's, and the reward. */
    public interface RewardVideoAdListener extends FullScreenVideoAdListener {
        void onRewardVerify(boolean verified);
    }
}
