package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import java.util.ArrayList;
import java.util.List;
import unnamed.AdStatisticsReporter;

/**
 * A position's loaders in their configured order: the first is loaded, a failure goes on to the next
 * (AdLoader.loadNext), the first to load wins; when none has loaded within the timeout the group fails.
 * A loaded bidder goes on to the next loader too; at the end of the chain (or the timeout) the loaded ad with
 * the highest price wins, the bidders hear they won or lost.
 */
public class AdLoaderStratifyGroup {

    private final List<AdLoader> loaders = new ArrayList<>();
    private final IAdListener listener;
    private final long timeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean interrupted;
    private AdLoader succeedLoader;
    private final List<AdLoader> loaded = new ArrayList<>();

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (interrupted) {
                return;
            }
            if (!loaded.isEmpty()) {
                decide();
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

    /** The loaded ad with the highest price wins; each bidder hears it won or lost. */
    private void decide() {
        interrupted = true;
        handler.removeCallbacks(timeoutTask);
        AdLoader winner = loaded.get(0);
        for (AdLoader loader : loaded) {
            if (loader.getEcpmByProperty() > winner.getEcpmByProperty()) {
                winner = loader;
            }
        }
        for (AdLoader loader : loaded) {
            if (loader == winner && loader.isBiddingMode()) {
                loader.biddingECPMWin(null);
            } else if (loader.isBiddingMode()) {
                loader.biddingECPMLoss(winner);
            }
        }
        winner.loadSucceed = true;
        succeedLoader = winner;
        listener.onAdLoaded();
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
            AdStatisticsReporter.reportAdLoad(loader.getStatisticsAdBean());
            loaded.add(loader);
            int next = loaders.indexOf(loader) + 1;
            if (loader.isBiddingMode() && next < loaders.size()) {
                loaders.get(next).load();
                return;
            }
            decide();
        }

        @Override
        public void onAdFailed(String error) {
            if (interrupted) {
                return;
            }
            if (!loaded.isEmpty()) {
                decide();
                return;
            }
            interrupted = true;
            handler.removeCallbacks(timeoutTask);
            listener.onAdFailed(error);
        }

        @Override
        public void onAdClicked() {
            AdStatisticsReporter.reportAdClickDetail(loader.getStatisticsAdBean());
            if (succeedLoader != null && AdContext.getParams().isInstallTrackEnabled()) {
                // a clicked download ad is watched for its install (reported once, within 3 days)
                unnamed.PendingInstallTracker.getInstance()
                        .track(unnamed.AdInstallEvent.create(succeedLoader.getStatisticsAdBean()));
            }
            listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            AdStatisticsReporter.reportAdImpression(loader.getStatisticsAdBean());
            listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            listener.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            AdStatisticsReporter.reportAdClose(loader.getStatisticsAdBean());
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
            AdStatisticsReporter.reportAdReward(loader.getStatisticsAdBean());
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
