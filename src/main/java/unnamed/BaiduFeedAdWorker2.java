/*
 * Loads one Baidu native feed ad for a configured position, wraps it for display and reports
 * bidding results back to the SDK. loadAfterInit sends the request, and its listener either
 * records a failure and calls loadNext, or stores the first response, sets the ECPM price when the
 * bid succeeded, builds nativeAdData and calls onAdLoaded. The nativeResponse field is shared
 * state: it is written in onNativeLoad and read by createAdObject, biddingECPMLoss and doShow.
 * Those three only have an ad to work with after a load has delivered a non-empty list. doShow
 * reports a bid win when the ad is shown, and biddingECPMLoss reports a loss.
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

public class BaiduFeedAdWorker2 extends BaiduAdLoaderBase {
    @Override
    public boolean isSupportCalculateECPM() {
        // Returns the base class answer unchanged; the clock reads around it only feed the
        // elapsed-time print below.
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1695351122425L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    /**
     * Created once in the constructor and reused for every loadFeedAd call this worker makes.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad gets a non-empty list, then holds that list's first element until
     * the next successful load replaces it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        // Runs after super(...), so this.positionId holds whatever the base constructor stored;
        // the manager is bound to that position for the worker's life.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class supplies the builder, so request settings are shared with the other
        // loaders that extend it.
        RequestParameters requestParameters = buildRequestParams().build();
        // The app sid is read from the shared AdContext on each load and set before loadFeedAd, so
        // a changed value applies to the next request.
        this.nativeManager.setAppSid(AdContext.getInstance().getBaiduAppSid());
        // Results arrive only through this listener; this method returns without a load outcome.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Code and message are joined into one string, so the log line and the failure
                // stat carry the same text.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                TagLogger.logError(BaiduFeedAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdWorker2.this.loadFailStat(str2);
                // The failure stat is recorded before loadNext, so it is counted before the base
                // class moves on to the next loader.
                BaiduFeedAdWorker2.this.loadNext();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1695351122425L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                TagLogger.logInfo(BaiduFeedAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure. nativeResponse is not updated, so
                // a later show or loss report sees the previous value, or null if nothing has
                // loaded yet.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdWorker2.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdWorker2.this.loadNext();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1695351122425L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only index 0 is kept. For example, with three responses the other two are
                // dropped.
                BaiduFeedAdWorker2.this.nativeResponse = list.get(0);
                // The price is set only when the base class reports a winning bid; parseEcpm turns
                // the SDK's ECPM level into the value stored for this source.
                if (BaiduFeedAdWorker2.this.isBidSuccess()) {
                    BaiduFeedAdWorker2.this.setCurADSourceEcpmPrice(BaiduFeedAdWorker2.this.parseEcpm(BaiduFeedAdWorker2.this.nativeResponse.getECPMLevel()));
                }
                // The wrapper is built before onAdLoaded so that a listener reacting to the load
                // already finds nativeAdData set.
                BaiduFeedAdWorker2.this.nativeAdData = new BaiduNativeAd(BaiduFeedAdWorker2.this.context, BaiduFeedAdWorker2.this.nativeResponse, BaiduFeedAdWorker2.this.adListener);
                // With no listener, the load still completes and nativeAdData is still set, but
                // nobody is told.
                if (BaiduFeedAdWorker2.this.adListener != null) {
                    BaiduFeedAdWorker2.this.adListener.onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1695351122425L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                TagLogger.logError(BaiduFeedAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdWorker2.this.loadFailStat(str2);
                BaiduFeedAdWorker2.this.loadNext();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1695351122425L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                TagLogger.logInfo(BaiduFeedAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1695351122425L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                TagLogger.logError(BaiduFeedAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1695351122425L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1695351122425L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122425L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122425L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122425L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        // Skipped when no ad has loaded, for example after only onNoAd or onNativeFail calls.
        if (this.nativeResponse != null) {
            String ecpmState = getEcpmState();
            // The same map is logged and passed to biddingFail, so the debug line matches what the
            // SDK receives.
            HashMap buildReportMap = buildReportMap(adLoader);
            TagLogger.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmState + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.nativeResponse.biddingFail(ecpmState, buildReportMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122425L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            // The wrapper is built around the current adListener. Because setListener runs on each
            // doShow, a repeated show installs a fresh wrapper.
            this.nativeAdData.setListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // super.onAdShowed runs first, so the wrapped behavior happens before the bid
                    // win is reported.
                    super.onAdShowed();
                    // The win is reported when the ad is shown, not when it loads, and only for a
                    // successful bid. The ECPM level passed is the same one parseEcpm read at load
                    // time.
                    if (BaiduFeedAdWorker2.this.isBidSuccess() && BaiduFeedAdWorker2.this.nativeResponse != null) {
                        TagLogger.logDebug(BaiduFeedAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker2.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker2.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdWorker2.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdWorker2.this.nativeResponse.biddingSuccess(BaiduFeedAdWorker2.this.nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1695351122425L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called even when nativeAdData is null, so any null handling is left to renderNativeView.
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122425L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
