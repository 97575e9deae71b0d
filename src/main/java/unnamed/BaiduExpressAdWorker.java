/*
 * Loads a Baidu express (template) feed ad for one ad position and reports load, show, click and
 * bidding results back to the shared ad-loading framework. loadAfterInit requests ads and keeps
 * the first returned response in expressResponse. It then renders that response, and only a
 * successful render signals that the ad is loaded. A failure at any stage records a statistic and
 * hands over to the next loader through loadNext. doShow later adds the rendered view to the
 * banner container from the worker params, and biddingECPMLoss reports a lost auction to the SDK
 * for the same response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAdWorker extends BaiduAdLoaderBase {
    /**
     * Created once in the constructor for positionId and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad receives a non-empty list; doShow and biddingECPMLoss check for null
     * before using it.
     */
    private ExpressResponse expressResponse;

    // Style type that is shown at three quarters of the screen width
    private final static int expressStyleType = 41;

    @Override
    public boolean isSupportCalculateECPM() {
        // Only delegates to the base class, so ECPM calculation support is whatever the base
        // decides.
        return super.isSupportCalculateECPM();
    }

    public BaiduExpressAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener lsn, AdWorkerParams params, String adUnitId) {
        super(context, source, positionConfig, lsn, params, adUnitId);
        // The manager is bound to positionId, so one worker only ever requests ads for that single
        // slot.
        nativeManager = new BaiduNativeManager(context, positionId);

    }

    @Override
    protected void loadAfterInit() {
        RequestParameters requestParameters = this.buildRequestParams().build();
        // The app sid from the global AdContext is set again on every load, just before the
        // request is sent.
        nativeManager.setAppSid(AdContext.getInstance().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty result counts as a failed load: the failure is recorded and the
                // chain moves on to the next loader.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is kept, and any further items in the list are ignored.
                expressResponse=list.get(0);

                // The price is set only when the bid succeeded, taken from the SDK's ECPM level
                // string through parseEcpm.
                if (isBidSuccess()) {
                    double ecpm = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // The listener is attached before render() is called, so the render callbacks
                // below are sure to reach it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (expressResponse != null) {
                            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            // Bidding success is reported on exposure, not on load, using the
                            // response's own ECPM level as the winning price.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        // The error code is put in front of the SDK message so the failure
                        // statistic carries both.
                        s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadFailStat(s);
                        // A render failure is handled the same way as a load failure, by moving on
                        // to the next loader.
                        loadNext();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (adListener != null) {
                            // onAdLoaded fires only here, after rendering, so the framework never
                            // sees a loaded ad that has no rendered view yet.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                });
                // Starts rendering, which ends in either onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();
            }

            @Override
            public void onNativeFail(int i, String s) {
                // No-ad and network failures follow the same path: a code-plus-message statistic,
                // then the next loader.
                s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);

                loadNext();
            }

            @Override
            public void onNoAd(int i, String s) {
                s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download and landing-page events are only logged and do not change the
                // load state.
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    protected Object createAdObject() throws Throwable {

        // Reads one field of the loaded response by reflection; any reflection error propagates
        // through the declared Throwable.
        return  ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The worker always reports itself as a feed ad source.
        return AdSourceType.FEED;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The base class handles the loss first, and the SDK is told about it only if a response
        // was actually loaded.
        super.biddingECPMLoss(adLoader);
        if (expressResponse != null) {
            String lossMsg = getEcpmState();
            HashMap goHeightStateMap = buildReportMap(adLoader);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + goHeightStateMap.toString());
            expressResponse.biddingFail(lossMsg, goHeightStateMap);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Error code -100 is used both when nothing was loaded and when the SDK says the loaded ad
        // is no longer available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        View feedAdView = expressResponse.getExpressAdView();
        // Showing also needs a banner container from the params and an express view from the SDK.
        if (params.getBannerContainer() == null || feedAdView == null) {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        if(expressResponse.getStyleType() == expressStyleType){
          // For this style the width is three quarters of the screen, multiplied before dividing:
          // a 1080 px screen gives 1080 * 3 / 4 = 810 px, and the height wraps the content.
          layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
          layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The activity is bound before the view is attached to the container.
        expressResponse.bindInteractionActivity(activity);
        params.getBannerContainer().addView(feedAdView, layoutParams);
    }


}
