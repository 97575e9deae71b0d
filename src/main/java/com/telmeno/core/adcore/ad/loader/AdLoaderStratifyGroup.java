package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A position's loaders in their configured order: the first is loaded, a failure goes on to the next
 * (AdLoader.loadNext), the first to load wins; when none has loaded within the timeout the group fails.
 */
public class AdLoaderStratifyGroup {

    private final List<AdLoader> loaders = new ArrayList<>();
    private final IAdListener listener;
    private final long timeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean interrupted;
    private AdLoader succeedLoader;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (interrupted) {
                return;
            }
            interrupted = true;
            for (AdLoader loader : loaders) {
                loader.setTimeOut(true);
            }
            listener.onAdFailed("timeout");
        }
    };

    public AdLoaderStratifyGroup(List<AdLoader> loaders, IAdListener listener, long timeout) {
        this.listener = listener;
        this.timeout = timeout;
        AdLoader previous = null;
        for (AdLoader loader : loaders) {
            loader.setParentAdLoaderStratifyGroup(this);
            loader.setAdListener(new LoaderListener(loader));
            loader.bestWaiting = timeout;
            loader.mStatisticsAdBean.setStratifyBestWaiting(timeout);
            if (previous != null) {
                previous.setNextLoader(loader);
            }
            previous = loader;
            this.loaders.add(loader);
        }
    }

    /** Loads the first loader and starts the timeout; with no loader the group fails at once. */
    public void load() {
        if (loaders.isEmpty()) {
            interrupted = true;
            listener.onAdFailed("no loader");
            return;
        }
        if (timeout > 0) {
            handler.postDelayed(timeoutTask, timeout);
        }
        loaders.get(0).load();
    }

    /** True once a loader has won or the group timed out: late answers are then ignored. */
    public boolean isInterrupted() {
        return interrupted;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }

    /** Shows the winner; false when nothing has loaded. */
    public boolean show(Activity activity) {
        if (succeedLoader == null) {
            return false;
        }
        succeedLoader.show(activity);
        return true;
    }

    public void destroy() {
        handler.removeCallbacks(timeoutTask);
        interrupted = true;
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
    }

    /** Passes one loader's events on: its load ends the chain, its failure is left to loadNext. */
    private class LoaderListener implements IAdListener2 {

        private final AdLoader loader;

        LoaderListener(AdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdLoaded() {
            if (interrupted) {
                return;
            }
            interrupted = true;
            handler.removeCallbacks(timeoutTask);
            loader.loadSucceed = true;
            succeedLoader = loader;
            listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String error) {
            if (interrupted) {
                return;
            }
            interrupted = true;
            handler.removeCallbacks(timeoutTask);
            listener.onAdFailed(error);
        }

        @Override
        public void onAdClicked() {
            if (succeedLoader != null) {
                // a clicked download ad is watched for its install (reported once, within 3 days)
                unnamed.PendingInstallTracker.getInstance()
                        .track(unnamed.AdInstallEvent.create(succeedLoader.getStatisticsAdBean()));
            }
            listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            listener.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            listener.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            listener.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            listener.onStimulateSuccess();
        }

        @Override
        public void onRewardFinish() {
            listener.onRewardFinish();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            } else {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(errorInfo);
            }
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extraRewardInfo);
            }
        }
    }
}
