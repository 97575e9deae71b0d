/*
 * Loads a Baidu native feed ad for one position and presents it through the shared loader base as
 * an interaction-type source. loadAfterInit builds request parameters, sets the app SID from the
 * global AdContext and requests feed ads. On a non-empty result the callback keeps the first
 * response and records its eCPM when bidding succeeded. It then wraps the response in a
 * BaiduNativeAd held in nativeAdData and signals onAdLoaded; an empty result, a failure or no fill
 * records a load failure and moves on through loadNext. nativeResponse is the state shared by
 * createAdObject, biddingECPMLoss and the show listener, so bidding reports depend on a load
 * having succeeded first.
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

public class BaiduNativeFeedAd extends BaiduAdLoaderBase {
    /**
     * Built once in the constructor and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Assigned only in onNativeLoad when the list is non-empty, and never cleared here; until then
     * it is null, and the bidding report paths skip their work.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, tag);
        // Built after the super call because it reads the inherited positionId.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParams().build();
        // The SID is read from AdContext on every load, so a value changed there applies to the
        // next request.
        nativeManager.setAppSid(AdContext.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure, so the load chain advances to
                // the next source instead of waiting on a load that produced nothing.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                } else {

                    // Only the first response is used; with a list of three responses, index 0 is
                    // kept and the other two are dropped.
                    nativeResponse = list.get(0);

                    // The price is parsed from the response's eCPM level string and stored only
                    // when the bid succeeded; otherwise the source's current price is left
                    // unchanged.
                    if (isBidSuccess()) {
                        double ecpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpmPrice);
                    }

                    // nativeAdData is the inherited field that doShow checks before attaching its
                    // show listener.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);

                    // The listener may be null; the ad stays loaded and usable even when nobody is
                    // notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                }
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1695351122424L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is recorded before loadNext runs, so the statistics describe this
                // source before the next one starts.
                loadFailStat(msg);
                loadNext();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1695351122424L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No fill is treated exactly like a load failure: the code and message are joined,
            // logged, recorded and followed by loadNext.
            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1695351122424L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download outcomes are only logged; they change neither the loaded state nor
            // the load chain.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1695351122424L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1695351122424L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page touches no ad state.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if (time > 1695351122424L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1695351122424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an internal field of the Baidu response by reflection.
    @Override
    protected Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1695351122424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base handling runs first; the report to the SDK follows only if a response was
        // loaded.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            // The loss state and the report map are both built from the winning loader and then
            // passed together to biddingFail.
            String ecpmState = getEcpmState();
            HashMap map = buildReportMap(adLoader);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmState + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpmState, map);
        }
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1695351122424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without loaded ad data no show listener is attached, but renderNativeInteraction below
        // is still called.
        if (nativeAdData != null) {
            // The composite listener forwards events to the original adListener; super.onAdShowed
            // keeps that forwarding in place before the bidding report.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // Bidding success is reported when the ad is shown, not when it loads, and
                    // only if this source won the bid and a response exists.
                    if (BaiduNativeFeedAd.this.isBidSuccess() && nativeResponse != null) {
                        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The response's own eCPM level is passed back, so the reported price
                        // matches what was parsed at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long time = System.currentTimeMillis() - currentTimeMillis;
                    if (time > 1695351122424L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);

        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1695351122424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader always reports the interaction type, although the ad comes from a feed
        // request.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1695351122424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        // Defers to the base class; this loader adds no rule of its own for eCPM calculation
        // support.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long time = System.currentTimeMillis() - currentTimeMillis;
        if (time > 1695351122424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }
}
