/*
 * Loads one native feed ad through the BaiduNativeManager and turns it into a displayable ad for
 * the shared ad-loading framework. After initialisation, loadAfterInit requests a 16:9 feed ad
 * sized to the screen width. The first response returned is kept in nativeResponse and wrapped as
 * nativeAdData; a failure or empty result records statistics and hands off to the next source with
 * loadNext. Later calls depend on that stored response: biddingECPMLoss reports a lost bid,
 * createAdObject reads a field from it, and doShow renders it while reporting a won bid once the
 * ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

/**
 * Feed-type loader for one Baidu position; it keeps a single loaded response at a time, and each
 * successful load replaces it.
 */
public class BaiduNativeFeedAd2 extends BaiduAdLoaderBase {

    /**
     * Built once per loader for the inherited positionId and reused for every load request.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, so every later use must run after a
     * successful load or check for null.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Passes the base class's answer back unchanged.
        boolean isSupport = super.isSupportCalculateECPM();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1695351122427L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupport;
    }

    public BaiduNativeFeedAd2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestParams, String adPositionId) {
        super(context,source,positionConfigItem,adListener,requestParams,adPositionId);
        // Uses the inherited positionId, which is read only after the super constructor has run.
        baiduNativeManager = new BaiduNativeManager(context,positionId,true);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The height is the width divided by 16/9 and then truncated; for example, a 1080 px width
        // gives 1080 / 1.7777778 ≈ 607.5, which the int cast turns into 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = buildRequestParams()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778f))
                .build();

        // The app SID is set on every load, just before the request, so the value current in
        // AdContext is the one used.
        baiduNativeManager.setAppSid(AdContext.getBaiduAppSid());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTimeNested = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: it is recorded and the chain moves
                // to the next source instead of raising onAdLoaded.
                if (list == null || list.size() == 0) {
                    String failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(failMsg);
                    loadNext();
                    long costTimeNested = System.currentTimeMillis() - startTimeNested;
                    if (costTimeNested > 1695351122427L) {
                        System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any extra entries in the list are ignored.
                nativeResponse = list.get(0);
                // Parses the response's ECPM level string into a price and records it only when
                // the bid succeeded; otherwise the source price stays as it was.
                if (isBidSuccess()) {
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    double ecpmDouble = parseEcpm(ecpmLevel);
                    setCurADSourceEcpmPrice(ecpmDouble);
                }

                // Assigns the inherited nativeAdData that doShow later wraps and renders.
                nativeAdData = new BaiduNativeAd(context,nativeResponse,adListener);

                ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();

                // Success is signalled only after the ad object exists and video preloading has
                // started, so listeners can show the ad straight away.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTimeNested = System.currentTimeMillis() - startTimeNested;
                if (costTimeNested > 1695351122427L) {
                    System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errCode, String msg) {
                long startTimeNested = System.currentTimeMillis();
                // The error code and the SDK message are joined into one string, which is used
                // both for the log and for the failure statistic.
                String errMsg = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +msg;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                // Like an empty list, an SDK failure passes control to the next source through
                // loadNext.
                loadNext();

                long costTimeNested = System.currentTimeMillis() - startTimeNested;
                if (costTimeNested > 1695351122427L) {
                    System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errCode, String msg) {
                long startTimeNested = System.currentTimeMillis();
                String errMsg = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) +msg;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                loadNext();
                long costTimeNested = System.currentTimeMillis() - startTimeNested;
                if (costTimeNested > 1695351122427L) {
                    System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTimeNested = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTimeNested = System.currentTimeMillis() - startTimeNested;
                if (costTimeNested > 1695351122427L) {
                    System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTimeNested = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTimeNested = System.currentTimeMillis() - startTimeNested;
                if (costTimeNested > 1695351122427L) {
                    System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTimeNested = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTimeNested = System.currentTimeMillis() - startTimeNested;
                if (costTimeNested > 1695351122427L) {
                    System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTimeNested = System.currentTimeMillis() - startTime;
        if (costTimeNested > 1695351122427L) {
            System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        long startTimeNested = System.currentTimeMillis();
        // The base class handling runs first; the SDK is told about the loss only if a response
        // was actually loaded.
        super.biddingECPMLoss(winAdLoader);
        if (nativeResponse != null) {
            String failedCode = getEcpmState();
            // The failure code comes from getEcpmState, and the report map describes the winning
            // loader, so the SDK gets both the reason and the winner.
            HashMap<String,Object> map = buildReportMap(winAdLoader);

            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + failedCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(failedCode,map);
        }
        long costTimeNested = System.currentTimeMillis() - startTimeNested;
        if (costTimeNested > 1695351122427L) {
            System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long startTimeNested = System.currentTimeMillis();
        // Reads one field of the loaded response by reflection and returns it unchanged;
        // nativeResponse must already be set by a successful load.
        Object objRet = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long costTimeNested = System.currentTimeMillis() - startTimeNested;
        if (costTimeNested > 1695351122427L) {
            System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objRet;
    }

    @Override
    protected boolean isVideo() {
        long startTimeNested = System.currentTimeMillis();
        long costTimeNested = System.currentTimeMillis() - startTimeNested;
        if (costTimeNested > 1695351122427L) {
            System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports video whatever the loaded material is.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTimeNested = System.currentTimeMillis();
        // Without a banner container there is nowhere to render, so the show fails with code -100
        // and nothing is drawn.
        if (params ==null || params.getBannerContainer() == null) {
            String failmsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            TagLogger.logError(AD_LOG_TAG, failmsg);
            showFailStat(failmsg);
            notifyShowFailed(-100, failmsg);
            long costTimeNested = System.currentTimeMillis() - startTimeNested;
            if (costTimeNested > 1695351122427L) {
                System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (nativeAdData != null) {
            // The replacement listener forwards every callback to adListener, and it also reports
            // the won bid the moment the ad is shown.
            nativeAdData.setListener(new CompositeAdListener(adListener,null){
                @Override
                public void onAdShowed() {
                    long startTimeNested0 = System.currentTimeMillis();
                    super.onAdShowed();
                    // Success is reported only for a won bid with a loaded response, and the same
                    // ECPM level that priced the source is passed to the SDK.
                    if (isBidSuccess() && nativeResponse != null) {
                        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long costTimeNested0 = System.currentTimeMillis() - startTimeNested0;
                    if (costTimeNested0 > 1695351122427L) {
                        System.out.println(costTimeNested0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs after the listener is replaced, so the show callback raised during rendering
        // reaches the wrapped listener.
        renderNativeView();
        long costTimeNested = System.currentTimeMillis() - startTimeNested;
        if (costTimeNested > 1695351122427L) {
            System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTimeNested = System.currentTimeMillis();
        // Marks this loader as a feed source for the framework.
        AdSourceType adSourceTypeRet =  AdSourceType.FEED;
        long costTimeNested = System.currentTimeMillis() - startTimeNested;
        if (costTimeNested > 1695351122427L) {
            System.out.println(costTimeNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceTypeRet;
    }
}
