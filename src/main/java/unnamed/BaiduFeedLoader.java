/*
 * Loads one native feed ad through BaiduNativeManager for this loader's position and prepares it
 * for display. The constructor builds the manager. loadAfterInit starts a request whose listener
 * either keeps the first response, sets the bid price, wraps it as nativeAdData and notifies
 * adListener, or records the failure and calls loadNext so the next source can try. nativeResponse
 * is written by that callback and read by createAdObject, biddingECPMLoss and the show hook, so
 * those have an ad to act on only after a successful load. doShow installs a listener that reports
 * a bid win on impression, then renders.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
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

/**
 * positionId, context, adListener, nativeAdData and the other fields used here are not declared in
 * this class, so they come from BaiduAdLoaderBase.
 */
public class BaiduFeedLoader extends BaiduAdLoaderBase {

    /**
     * First ad of the latest successful load. It stays null until onNativeLoad receives a
     * non-empty list, and each later successful load replaces it.
     */
    private NativeResponse nativeResponse;


    /**
     * Built once per loader, so every load made through this loader targets the same positionId.
     */
    private BaiduNativeManager baiduNativeManager;


    public BaiduFeedLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String extra) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, extra);

        // positionId is read here, so the super constructor must already have set it.
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only defers to the base class; the loader adds no ECPM rule of its own.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();

        // Request parameters come from the base builder, so request options are set there, not
        // here.
        RequestParameters requestParameters = buildRequestParams().build();

        // The app sid is read again from the AdContext singleton before each request, so a changed
        // global value applies to the next load.
        baiduNativeManager.setAppSid(AdContext.getInstance().getBaiduAppSid());
        // The load outcome is handled only inside this listener; loadAfterInit itself reports
        // neither success nor failure.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. It is recorded, loadNext hands over to
                // the next source, and onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1695351122421L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used; any further items in the list are ignored.
                nativeResponse = list.get(0);
                // The price is set only for a successful bid. It is parsed from the response's
                // ECPM level, the same value later passed to biddingSuccess.
                if (isBidSuccess()){
                    double price = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (nativeResponse.getStyleType() == 37) {//视频广告内容对应的StyleType取值为：INFO_STYLE_VIDEO = 37
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    // The cast relies on the response being an XAdNativeResponse, the type that
                    // exposes preloadVideoMaterial; the onVideoDownload callbacks below only log
                    // the result of this preload.
                    XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                    xAdNativeResponse.preloadVideoMaterial();

                } else {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Non-video styles get BaiduNativeAd2, which takes no context and starts no
                    // preload.
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }

                // adListener may be null. onAdLoaded fires only after nativeAdData is assigned, so
                // a show that follows has data to render.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The reason joins the error code and message with a separator, for example code 0
                // and message "x" give "0", separator, "x"; this string goes both to the log and
                // to loadFailStat.
                String reason= i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);

                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();

                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);

                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the loaded response by reflection and returns it as the ad object. Any
        // reflection failure propagates to the caller through the declared Throwable.
        Object baiNativeAd = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiNativeAd;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // FEED tells the base class this loader is a feed source.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }


    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base loss handling runs first. The SDK is told of the loss only if an ad was actually
        // loaded.
        super.biddingECPMLoss(loader);
        if (nativeResponse != null){
            String reason = getEcpmState();
            // The report map is built from the loader that won, and the reason is the current ECPM
            // state; both are logged and then passed to biddingFail.
            HashMap map = buildReportMap(loader);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(reason, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no ad was loaded, no listener is attached, but renderNativeView still runs below.
        if (nativeAdData != null) {
            // Wraps adListener so every event still reaches it, and adds bid reporting on the show
            // event only.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The wrapped listener is notified first, then the win is reported to the SDK.
                    super.onAdShowed();
                    if (isBidSuccess() && nativeResponse != null) {
                        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // A bid win is reported at impression rather than at load, using the same
                        // ECPM level that set the price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1695351122421L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        adStyle = 2;
        // Rendering happens in the base class after adStyle is assigned.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
