/*
 * Loads one Baidu feed ad for a placement through BaiduNativeManager and wraps the first returned
 * response in a native ad object. It then reports the outcome back to the shared ad pipeline.
 * loadAfterInit starts the request. Its listener either records a failure and hands off through
 * loadNext, or stores the response in nativeResponse and nativeAdData and fires onAdLoaded.
 * doShow, biddingECPMLoss and createAdObject all read that stored response, so they only have
 * something to act on after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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

public class BaiduNativeFeedAd3 extends BaiduAdLoaderBase {

    /**
     * Set from the first element of a non-empty load result and null until then, which is why
     * biddingECPMLoss and onAdShowed check it before use.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor for this placement and reused by every loadAfterInit call.
     */
    private BaiduNativeManager nativeManager;
    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        boolean ret = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public BaiduNativeFeedAd3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        // positionId is not declared here, so it is read from the base class after super(...) has
        // returned.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParams();
        ViewGroup bannerContainer;
        int width = 0;
        // The width is read only when params and its banner container are both present; an Android
        // view that has not been laid out yet reports a width of 0.
        if (params != null && (bannerContainer = params.getBannerContainer()) != null) {
            width = bannerContainer.getWidth();
        }
        // Only a positive width is passed on, so a missing or unmeasured container leaves the SDK
        // default. For example, a container width of 720 sets 720, while 0 sets nothing.
        if (width > 0) {
            builder.setWidth(width);
        }
        // The app sid comes from the global AdContext and is applied to the manager before every
        // request.
        nativeManager.setAppSid(AdContext.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: it is recorded, loadNext moves on to
                // the next source, and the return skips the success path so onAdLoaded never
                // fires.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1695351122429L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // A price is set only when the base class reports a bidding win. parseEcpm turns
                // the SDK's eCPM level string into the number stored as this source's price.
                if (BaiduNativeFeedAd3.this.isBidSuccess()) {
                    double curECPM = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(curECPM);
                }
                // style 37 is a video feed whose material is preloaded
                if (nativeResponse.getStyleType() == 37) {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Unlike BaiduNativeAd2, this wrapper also gets the context. The cast on the
                    // next line requires a style-37 response to be an XAdNativeResponse, otherwise
                    // a ClassCastException is thrown. Preloading starts after the wrapper has been
                    // built.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }
                // onAdLoaded is fired only after nativeAdData has been assigned, so a listener
                // reacting to it can already render the ad; a null adListener is skipped.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long start = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long start = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if (nativeResponse != null) {
            String dspECPM = getEcpmState();
            HashMap ecmpMap = buildReportMap(loader);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dspECPM
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecmpMap.toString());
            nativeResponse.biddingFail(dspECPM, ecmpMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long start = System.currentTimeMillis();
                    super.onAdShowed();
                    // The SDK hears of a bidding win only when the ad is actually shown, and only
                    // if the bid succeeded and a response exists; it is given the response's own
                    // eCPM level.
                    if (BaiduNativeFeedAd3.this.isBidSuccess() && nativeResponse != null) {
                        TagLogger.logDebug(BaiduNativeFeedAd3.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduNativeFeedAd3.this.getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd3.this.positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1695351122429L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
