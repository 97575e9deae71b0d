package com.sigmob.windad.rewardVideo;

/**
 * Stand-in for the Sigmob SDK reward result (the SDK is not served by the registry): whether the reward is due.
 */
public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
