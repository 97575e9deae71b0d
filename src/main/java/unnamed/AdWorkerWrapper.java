/*
 * Wraps an AdWorker and passes each ad event it reports to one replaceable callback and then to
 * any number of extra listeners. startPush and stopPush set the push flag and then ask AdPreloader
 * whether to act. startPush loads the push cache only when told to load. stopPush, when told to
 * load, instead frees the preloader's key and destroys the worker. AdPreloader uses addListener
 * and removeListener to learn when a load ends, and release to destroy wrappers that queued behind
 * a push load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.ResultCallback;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 该类用来提供单独对外的AdWorker，当外部通过该类创建AdWorker操作广告后，该类内部会针对该广告是由Push行为还是Request行为进行分类，
 * 当该广告拥有了Push属性，那么在广告在上一个Request加载中，就不会被正常加载广告
 */
public class AdWorkerWrapper {

    private final AdWorker adWorker;
    /**
     * The primary receiver, possibly null. It is read when each event arrives, so setCallback
     * after construction affects later events.
     */
    private IAdListener2 callback;
    /**
     * Copy-on-write, so a listener can remove itself while an event is being dispatched, as
     * AdPreloader's listeners do, without disturbing the loop.
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Selects the mode AdPreloader uses; it is read on the preloader's executor thread when the
     * queued request runs.
     */
    private boolean pushEnabled = false;

    public AdWorkerWrapper(Context context, SceneAdRequest scene) {
        this(context, scene, new AdWorkerParams());
    }

    public AdWorkerWrapper(Context context, SceneAdRequest scene, AdWorkerParams loadParam) {
        this(context, scene, loadParam, null);
    }

    public AdWorkerWrapper(Context context, SceneAdRequest scene, AdWorkerParams loadParam,
                           IAdListener2 callback) {
        this.callback = callback;
        // Built before the AdWorker because the worker takes it in its constructor. It reaches the
        // worker through AdWorkerWrapper.this, since adWorker is assigned only afterwards.
        final IAdListener2 outerCallback = new IAdListener2() {
            @Override
            public void onAdLoaded() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdWorkerWrapper.this.adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In every event here the callback runs before the listeners, so a listener sees
                // each event after the primary receiver has handled it.
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdLoaded();
                }
                // Iterating as IAdListener compiles only because IAdListener2 is its subtype. The
                // events carrying ErrorInfo or ExtraRewardInfo loop as IAdListener2 instead.
                for (IAdListener l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdWorkerWrapper.this.adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdFailed(reason);
                }
                for (IAdListener l : listeners) {
                    l.onAdFailed(reason);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdClicked();
                }
                for (IAdListener l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdShowed() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdShowed();
                }
                for (IAdListener l : listeners) {
                    l.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdShowFailed(errorInfo);
                }
                for (IAdListener2 l : listeners) {
                    l.onAdShowFailed(errorInfo);
                }
            }

            @Override
            public void onAdExtraReward(ExtraRewardInfo extraReward) {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdExtraReward(extraReward);
                }
                for (IAdListener2 l : listeners) {
                    l.onAdExtraReward(extraReward);
                }
            }

            @Override
            public void onAdClosed() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdClosed();
                }
                for (IAdListener l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onSkippedVideo();
                }
                for (IAdListener l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onVideoFinish();
                }
                for (IAdListener l : listeners) {
                    l.onVideoFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onStimulateSuccess();
                }
                for (IAdListener l : listeners) {
                    l.onStimulateSuccess();
                }
            }

            @Override
            public void onStimulateFail(ErrorInfo errorInfo) {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onStimulateFail(errorInfo);
                }
                for (IAdListener2 l : listeners) {
                    l.onStimulateFail(errorInfo);
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onRewardFinish();
                }
                for (IAdListener l : listeners) {
                    l.onRewardFinish();
                }
            }

            // A no-argument show-failure event, relayed separately from the ErrorInfo overload
            // above.
            @Override
            public void onAdShowFailed() {
                if (AdWorkerWrapper.this.callback != null) {
                    AdWorkerWrapper.this.callback.onAdShowFailed();
                }
                for (IAdListener l : listeners) {
                    l.onAdShowFailed();
                }
            }

        };


        // Passing outerCallback here routes the worker's events through the relay above.
        this.adWorker = new AdWorker(context, scene, loadParam, outerCallback);
    }

    /**
     * Listeners are not deduplicated. A listener added twice receives each event twice until it is
     * removed twice.
     */
    public void addListener(IAdListener2 l) {
        listeners.add(l);
    }

    public void removeListener(IAdListener2 l) {
        listeners.remove(l);
    }

    /**
     * Replaces the single held callback rather than adding another receiver.
     */
    public void setCallback(IAdListener2 callback) {
        this.callback = callback;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public String getAdKey() {
        return adWorker.getAdKey();
    }

    /**
     * Destroys the AdWorker. AdPreloader calls this for request wrappers that queued behind a push
     * load once that load ends.
     */
    public void release() {
        adWorker.destroy();
    }

    public void startPush() {
        // Set before requestLoad so the queued doLoad takes the push path.
        pushEnabled = true;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPreloader.getInstance().requestLoad(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // true means another load for this key is running or already owned, so nothing is
                // loaded. false means this wrapper now owns the key and loads its push cache via
                // ThreadUtils2.post.
                if (result) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.post(() -> {
                        adWorker.loadPushCacheSafe();
                    });
                }
            }
        });
    }

    public void stopPush() {
        // Cleared first so the preloader handles this call in request mode.
        pushEnabled = false;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPreloader.getInstance().requestLoad(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // true means the wrapper queued behind a push load and will be released when that
                // load ends. false means the preloader recorded the key in loadingKeys expecting a
                // load, so release removes it again and the worker is destroyed instead of loaded.
                if (result) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adWorker.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPreloader.getInstance().release(adWorker.getAdKey());
                    ThreadUtils2.post(adWorker::destroy);
                }
            }
        });
    }

    public AdWorkerParams getParams() {
        return adWorker.getParams();
    }

    public void showAd(Activity activity) {
        adWorker.show(activity);
    }

    public void resume() {
        adWorker.onResume();
    }

    public void reportGet() {
        adWorker.trackMGet();
    }

    public void reportPrepare() {
        adWorker.trackMPrepare();
    }

    public AdLoader getLoader() {
        return adWorker.getLoader();
    }

    public void reset() {
        adWorker.reset();
    }

    public BaseNativeAd<?> getAdData() {
        return adWorker.getAdData();
    }


}
