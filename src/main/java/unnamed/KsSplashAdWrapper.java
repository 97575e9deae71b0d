/*
 * Loads a single splash-screen ad through the Kwad SDK and renders it into the banner container
 * carried by the worker params. loadAd defers the request through runIfSdkReady. The load callback
 * either reports failure through loadNext and loadFailStat, or stores the ad in splashAd and
 * notifies adListener. doShow and getAdvertisersInformation both read splashAd, so they depend on
 * a successful load having happened first. The view's interaction callbacks translate SDK events
 * into adListener calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAdWrapper extends KsRewardLoader {

    /**
     * Assigned only in the successful branch of the load callback and null until then; doShow
     * checks for null but getAdvertisersInformation does not.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdWrapper(Context ctx, AdSource adPlatformConfig,
                             PositionConfigBean.PositionConfigItem positonConfigItem,
                             IAdListener adWorkerContainer, AdWorkerParams params, String unitId) {
        super(ctx, adPlatformConfig, positonConfigItem, adWorkerContainer, params, unitId);
    }

    private void getBidToken() {
        // The request is built from buildScene() and the result arrives later through the
        // listener, so loadAd returns before any outcome is known.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // loadNext is called before the failure is recorded, and the recorded
                        // reason joins the error code and message.
                        loadNext();
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    }

                    @Override
                    public void onRequestResult(int i) {

                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                        // A successful callback that delivers no ad is handled the same way as an
                        // error: loadNext is called and a failure is recorded.
                        if (ksSplashScreenAd == null) {
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }else {
                            splashAd = ksSplashScreenAd;
                            // This runs before onAdLoaded, so the placement request id is already
                            // set by the time the listener is notified.
                            setPlacementRequestIdFromMap(splashAd.getMediaExtraInfo());
                            if(adListener != null){
                                adListener.onAdLoaded();
                            }
                        }

                    }
                });
    }



    @Override
    protected void loadAd() {
        runIfSdkReady(()->{
            getBidToken();
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    @Override
    protected void doShow(Activity act) {
        // If the ad, the params or the container is missing, nothing is rendered and no listener
        // event is raised.
        if(splashAd != null && params != null && params.getBannerContainer() != null){
            addSplashView(act,  params.getBannerContainer());
        }
    }

    private void addSplashView(Activity act, ViewGroup bannerContainer) {
        View splashView = splashAd.getView(act, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onAdShowError(int i, String s) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                if(adListener != null) adListener.onAdShowFailed();
            }

            @Override
            public void onAdShowEnd() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A natural end and a skip both report onAdClosed, so the listener cannot tell the
                // two apart.
                if(adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onAdShowStart() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onSkippedAd() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });

        // When getView yields null, the container is left unchanged.
        if(splashView != null){
            bannerContainer.addView(splashView);
        }

    }

    // Reads the SDK's internal ad template by reflection and returns its first ad info
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field field = splashAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This lets the field be read even if it is not public.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        // An empty list gives null; when the template holds several ad infos, only the first is
        // returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            AdInfo info = adTemplate.adInfoList.get(0);
            return info;
        }
        return null;
    }
}
