/*
 * Loads and shows a full-screen video ad through KsAdSDK's load manager, building on the
 * reward-loader base class. loadAd defers the request through runIfSdkReady. The load callback
 * keeps the first non-null ad in fullScreenVideoAd and then either notifies adListener or falls
 * through to loadNext and loadFailStat. doShow needs a completed load: it attaches an interaction
 * listener that turns playback events into adListener calls, then starts portrait playback.
 * getAdvertisersInformation reads the stored ad's AdInfo by reflection, so it also depends on a
 * prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsRewardLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad and null until then; doShow checks for null, but
     * getAdvertisersInformation dereferences it directly.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String loadid) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, loadid);
    }
    private void getBidToken() {
        // The request uses the scene from buildScene, and its result arrives asynchronously in the
        // listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On error, loadNext runs first, then loadFailStat records the code and message
                // joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList) {
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {

                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only element 0 is used; a null list, an empty list or a null first element goes
                // to the failure branch, and a two-ad list keeps the first and ignores the second.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenVideoAd = adList.get(0);
                    // The request id is taken from the ad's media extra map before onAdLoaded
                    // fires, so it is already set when listeners react.
                    setPlacementRequestIdFromMap(fullScreenVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });


    }


    @Override
    protected void loadAd() {
        runIfSdkReady(() -> {
            getBidToken();
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        KsVideoPlayConfig videoPlayConfig = null;
        // Nothing is shown and no callback fires unless an ad is loaded, isAdEnable reports it
        // usable and an activity is supplied.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) asks for portrait playback.
            videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Dismissal reports reward finish before close, and it does so on every
                        // dismiss, including one after a skip.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }


                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Play errors are only logged and reach no listener.
                    TagLogger.logInfo(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                }

                @Override
                public void onVideoPlayEnd() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    TagLogger.logInfo(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The showed event is tied to video start, not to page display.
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });
            // The interaction listener is attached before showing, so events from the start of
            // playback reach it.
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Reads the ad's private AdInfo field via reflection
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is private; getDeclaredField searches only the
        // ad's own runtime class, and a missing field throws NoSuchFieldException out through the
        // throws clause.
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(fullScreenVideoAd);
    }


}
