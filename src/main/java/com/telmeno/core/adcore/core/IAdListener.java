package com.telmeno.core.adcore.core;

/**
 * Listener of one ad position's load/show life cycle, as the loaders and AdWorker report it.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String error);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
