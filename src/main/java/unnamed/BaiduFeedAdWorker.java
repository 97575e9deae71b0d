/*
 * Requests a Baidu feed ad through a BaiduNativeManager, keeps the first returned NativeResponse,
 * wraps it in a BaiduNativeAd for display, and reports bidding outcomes back to that response. The
 * constructor builds the manager from the positionId the base class holds. loadAfterInit starts
 * the request, and its callbacks either fill nativeResponse and nativeAdData and notify
 * adListener, or record a failure and call loadNext. The fields filled on a successful load are
 * later read by doShow, biddingECPMLoss and createAdObject, so those calls rely on a load having
 * succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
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

public class BaiduFeedAdWorker extends BaiduAdLoaderBase {

    /**
     * Assigned only in onNativeLoad, from the first list element, and null until then;
     * biddingECPMLoss and doShow check for null before calling bidding methods on it.
     */
    private NativeResponse nativeResponse;

    private final BaiduNativeManager baiduNativeManager;

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // The result comes unchanged from the base class; this override adds nothing to the
        // decision.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    public BaiduFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adUnitId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adUnitId);

        // positionId is a base-class field, so it must already be set by the super constructor
        // call, which Java guarantees runs before this line.
        baiduNativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Marks this worker as a feed source for the ad core, as opposed to other AdSourceType
        // values.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();

        // Request parameters come from the base class builder, so any targeting set there applies
        // to this feed request.
        RequestParameters requestParameters = buildRequestParams().build();

        // The app sid is read from AdContext on every load, just before the request, rather than
        // once in the constructor.
        baiduNativeManager.setAppSid(AdContext.getBaiduAppSid());

        // The callbacks run after this method returns; each failure path calls loadFailStat and
        // then loadNext so the loader can move on to another source.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list is handled like a failed request: nativeResponse and
                // nativeAdData are left as they were and the next source is tried.
                if (list != null && list.size() != 0) {
                    // Only the first response is used; any further ones in the list are dropped.
                    nativeResponse = list.get(0);
                    // The ECPM level string is converted with parseEcpm and stored as the current
                    // price only when the bid succeeded.
                    if (isBidSuccess()) {
                        double parseEcpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(parseEcpm);
                    }
                    // nativeAdData is built before onAdLoaded fires, so a listener that shows the
                    // ad straight away finds it ready.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(reason);
                    loadNext();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();

                // The reason puts the numeric error code ahead of the SDK message, and the same
                // text goes to both the error log and loadFailStat.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();

                // onNoAd takes the same path as onNativeFail: log, record the failure, then move
                // to the next source.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                // Video download events are only logged; adListener is not told about them.
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the landing page closes, adListener is told the ad was closed, if a
                // listener is set.
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // The base class handles the loss first; the SDK is told about the loss only if a response
        // was actually loaded.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            // The loss state from getEcpmState and the map from buildReportMap(adLoader) are sent
            // to the SDK unchanged through biddingFail.
            String loss = getEcpmState();
            HashMap infoMap = buildReportMap(adLoader);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoMap.toString());
            nativeResponse.biddingFail(loss, infoMap);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads a field of the stored response by name through ReflectUtils; any reflection error
        // propagates to the caller through the throws clause.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (nativeAdData != null) {
            // The wrapped listener passes each show event on to adListener through super, so the
            // caller still receives onAdShowed.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();

                    super.onAdShowed();
                    // Bidding success is reported at show time, not at load time, using the
                    // response's own ECPM level as the winning price.
                    if (isBidSuccess() && nativeResponse != null) {
                        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122422L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // adStyle is set and renderNativeView is called even when nativeAdData is null; in that
        // case only the listener wrapping above is skipped.
        adStyle = 2;
        renderNativeView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
