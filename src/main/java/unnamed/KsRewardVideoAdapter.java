/*
 * Wraps a KsAdSDK rewarded video ad so that the host ad framework can load it, show it and hear
 * about its playback events through its own listener. loadAd hands getBidToken to runIfSdkReady,
 * and getBidToken asks the SDK load manager for an ad. A successful result stores the first ad and
 * reports onAdLoaded; an empty result or an error falls through to loadNext and records a failure
 * stat. doShow needs a stored ad: it registers the interaction callbacks, builds the play config,
 * starts a monitor under monitorKey, then shows. Playback start and playback error both stop that
 * monitor, and the other callbacks forward to adListener. getAdvertisersInformation also needs a
 * stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoAdapter extends KsRewardLoader {
    /**
     * Stays null until onRewardVideoAdLoad receives a non-empty list whose first element is
     * non-null. doShow checks it for null, but getAdvertisersInformation dereferences it directly,
     * so that method must only run after a successful load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built once per instance from the position type plus this object's hashCode. Two adapters for
     * the same position type therefore get different keys as long as their hash codes differ. The
     * same key must be used by startMonitor in doShow and by both stopMonitor calls.
     */
    private String monitorKey;
    /**
     * Tag list handed to startMonitor along with monitorKey; it holds one entry, added in the
     * constructor.
     */
    private ArrayList<String> monitorTags;

    public KsRewardVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String recordKey) {
        super(context, adSource, adPosItem, adListener, adWorkerParams, recordKey);
        this.monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosItem.getAdPositionType() + this.hashCode();
        this.monitorTags = new ArrayList();
        this.monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests one rewarded video for the scene from buildScene. The call returns at once, and the
     * outcome arrives later in exactly one of the listener callbacks below.
     */
    private void getBidToken() {
        long methodOneStartTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(this.buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long methodOneStartTime = System.currentTimeMillis();

                // On an error the code and message are logged, the chain moves on to the next
                // source, and the failure is recorded with code and message joined into one
                // string. adListener is not told here.
                TagLogger.logError(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                KsRewardVideoAdapter.this.loadNext();
                KsRewardVideoAdapter.this.loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                long methodOneEndTime = System.currentTimeMillis();
                long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                if (methodOneConsumedTime > 1695351122382L) {
                    System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> ksRewardVideoAds) {
                long methodOneStartTime = System.currentTimeMillis();
                long methodOneEndTime = System.currentTimeMillis();
                long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                if (methodOneConsumedTime > 1695351122382L) {
                    System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ksRewardVideoAds) {
                long methodOneStartTime = System.currentTimeMillis();

                TagLogger.logError(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad of the list is used. A null list, an empty list or a null
                // first element is handled like a load error (loadNext plus a failure stat), and
                // onAdLoaded is not called.
                if (ksRewardVideoAds != null && ksRewardVideoAds.size() > 0 && ksRewardVideoAds.get(0) != null) {
                    KsRewardVideoAdapter.this.rewardVideoAd = ksRewardVideoAds.get(0);
                    // The request id is taken from the ad's media extra info before onAdLoaded
                    // fires, so it is already set when the listener reacts to the load.
                    KsRewardVideoAdapter.this.setPlacementRequestIdFromMap(KsRewardVideoAdapter.this.rewardVideoAd.getMediaExtraInfo());
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        KsRewardVideoAdapter.this.adListener.onAdLoaded();
                    }
                } else {
                    KsRewardVideoAdapter.this.loadNext();
                    KsRewardVideoAdapter.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long methodOneEndTime = System.currentTimeMillis();
                long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                if (methodOneConsumedTime > 1695351122382L) {
                    System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void loadAd() {
        long methodOneStartTime = System.currentTimeMillis();
        // getBidToken is passed as a method reference; whether and when it runs is decided by
        // runIfSdkReady.
        this.runIfSdkReady(this::getBidToken);
        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSupportCalculateECPM() {
        long methodOneStartTime = System.currentTimeMillis();
        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    protected boolean isVideo() {
        long methodOneStartTime = System.currentTimeMillis();
        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Constant true: this ad type is always treated as video.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long methodOneStartTime = System.currentTimeMillis();
        // The ad is shown only if one is loaded, the SDK still reports it enabled, and an activity
        // is given. Otherwise the method returns without showing and without calling any listener
        // method, so the caller gets no show-failed signal.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long methodOneStartTime = System.currentTimeMillis();

                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        // The click-same flag is written to the statistics bean before the click
                        // is forwarded, so it is in place when onAdClicked runs.
                        KsRewardVideoAdapter.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        KsRewardVideoAdapter.this.adListener.onAdClicked();
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122382L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onPageDismiss() {
                    long methodOneStartTime = System.currentTimeMillis();
                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        KsRewardVideoAdapter.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        // On dismissal onRewardFinish is called and then onAdClosed, in that
                        // order. Both fire whether or not the reward was verified; verification is
                        // reported separately through onStimulateSuccess.
                        KsRewardVideoAdapter.this.adListener.onRewardFinish();
                        KsRewardVideoAdapter.this.adListener.onAdClosed();
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122382L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long methodOneStartTime = System.currentTimeMillis();
                    // Stops the monitor started just before showRewardVideoAd, so a failed
                    // playback does not leave monitorKey open. The failure is then recorded and
                    // reported with the SDK's code and extra value.
                    AdActionControl.getInstance().stopMonitor(KsRewardVideoAdapter.this.monitorKey);
                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    KsRewardVideoAdapter.this.showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The code goes to notifyShowFailed unchanged, and the extra value is appended
                    // to a prefix to form the message.
                    KsRewardVideoAdapter.this.notifyShowFailed(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122382L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPlayEnd() {
                    long methodOneStartTime = System.currentTimeMillis();
                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        // Called when playback reaches its natural end; skipping is reported
                        // through onSkippedVideo instead.
                        KsRewardVideoAdapter.this.adListener.onVideoFinish();
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122382L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long methodOneStartTime = System.currentTimeMillis();
                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        // playDuration is not passed on; the listener only learns that the video
                        // was skipped.
                        KsRewardVideoAdapter.this.adListener.onSkippedVideo();
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122382L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPlayStart() {
                    long methodOneStartTime = System.currentTimeMillis();

                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // stopMonitor's return value is stored as the show-with-view flag, and
                    // saveResuourceId's return value as the same-resource flag. Both are written
                    // to the statistics bean before onAdShowed fires.
                    boolean isShowWithView = AdActionControl.getInstance().stopMonitor(KsRewardVideoAdapter.this.monitorKey);
                    KsRewardVideoAdapter.this.mStatisticsAdBean.setIsShowWithView(isShowWithView);
                    // The placement request id read here is the one set when the ad loaded.
                    boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), KsRewardVideoAdapter.this.mStatisticsAdBean.getPlacementRequestId());
                    KsRewardVideoAdapter.this.mStatisticsAdBean.setIsSameResource(isSameResource);
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        KsRewardVideoAdapter.this.adListener.onAdShowed();
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122382L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onRewardVerify() {
                    long methodOneStartTime = System.currentTimeMillis();

                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardVideoAdapter.this.adListener != null) {
                        // The reward counts as earned here, not in onVideoPlayEnd or
                        // onPageDismiss.
                        KsRewardVideoAdapter.this.adListener.onStimulateSuccess();
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122383L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onRewardStepVerify(int stepType, int stepStatus) {
                    long methodOneStartTime = System.currentTimeMillis();
                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122383L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onExtraRewardVerify(int extraRewardType) {
                    long methodOneStartTime = System.currentTimeMillis();
                    TagLogger.logInfo(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 is forwarded, and only to listeners that implement
                    // IAdListener2, with an empty ExtraRewardInfo. For example, type 2 is just
                    // logged as a warning, and type 1 with a plain IAdListener is dropped
                    // silently.
                    if (extraRewardType == 1) {
                        if (KsRewardVideoAdapter.this.adListener != null && KsRewardVideoAdapter.this.adListener instanceof IAdListener2) {
                            ((IAdListener2)KsRewardVideoAdapter.this.adListener).onAdExtraReward(new ExtraRewardInfo());
                        }
                    } else {
                        TagLogger.logWarning(KsRewardVideoAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    long methodOneEndTime = System.currentTimeMillis();
                    long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
                    if (methodOneConsumedTime > 1695351122383L) {
                        System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // Sound stays on unless the position is configured as muted (1)
            boolean isVideoSoundEnable = true;
            // Portrait play is forced through showLandscape(false).
            KsVideoPlayConfig configBuilder = (new KsVideoPlayConfig.Builder()).showLandscape(false).build();
            // A mutedConfig of 0 leaves the SDK's own sound setting untouched. A value of 1 mutes
            // the video, and any other nonzero value turns sound on explicitly: for example, 2
            // leads to setVideoSoundEnable(true).
            if (this.mutedConfig != 0) {
                if (this.mutedConfig == 1) {
                    isVideoSoundEnable = false;
                }

                configBuilder.setVideoSoundEnable(isVideoSoundEnable);
            }

            // The monitor must start before showRewardVideoAd, because onVideoPlayStart or
            // onVideoPlayError may call stopMonitor on the same key once playback begins or fails.
            AdActionControl.getInstance().startMonitor(this.monitorKey, this.monitorTags);
            this.rewardVideoAd.showRewardVideoAd(activity, configBuilder);
        }

        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports a show failure in whichever form the listener understands; with a null listener it
     * does nothing.
     */
    protected void notifyShowFailed(int code, String msg) {
        long methodOneStartTime = System.currentTimeMillis();
        if (this.adListener != null) {
            // An IAdListener2 receives the code and message wrapped in ErrorInfo, while a plain
            // IAdListener gets the no-argument onAdShowFailed and the details are lost.
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2)this.adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                this.adListener.onAdShowFailed();
            }
        }

        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Reads the SDK's private ad info field by reflection
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long methodOneStartTime = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class's own fields, not its superclasses. A
        // missing field throws NoSuchFieldException, which leaves through the throws Throwable
        // clause.
        Field field = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo; a
        // null field value comes back as null.
        AdInfo adInfo = (AdInfo) field.get(this.rewardVideoAd);
        long methodOneEndTime = System.currentTimeMillis();
        long methodOneConsumedTime = methodOneEndTime - methodOneStartTime;
        if (methodOneConsumedTime > 1695351122383L) {
            System.out.println(methodOneConsumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }
}
