/*
 * Loads Kuaishou ads either directly or through a server-to-server bid, then reports the bid
 * outcome back through win and loss notice URLs. In bidding mode, loadAfterInit asks the SDK load
 * manager for a request token built from buildScene and sends it with KuaiShouBidRequester. On a
 * winning bid it stores the rewritten response in bidResponse and passes the price and notice URLs
 * to applyBidResult; outside bidding mode it calls loadAd straight away. Every failure path goes
 * through dispatchFailure, which posts onLoadFailed to the main thread. There the loader moves to
 * the next source and sends loss notices, unless it has already timed out. bidResponse is shared
 * state: buildScene attaches it to every scene built after a won bid.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手广告加载基类
 */
public abstract class KsRewardLoader extends AdLoader {

    /**
     * Loss-notice kind written into the loss URL: KIND_PRIMARY when the winning source type equals
     * one specific decoded name, KIND_SECONDARY for any other name, including the empty name used
     * when there is no winner.
     */
    private static final int KIND_PRIMARY = 1;
    private static final int KIND_SECONDARY = 2;

    /**
     * JSON of the winning bid response, with its price replaced by the bid's ecpm; it is written
     * in onBiddingResponse and read by buildScene. When it is null or empty, scenes are built
     * without a bid response.
     */
    protected String bidResponse;
    public KsRewardLoader(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, config, positionConfigItem, adListener, adWorkerParams, adType);
    }

    /**
     * Chooses between the bid path and a direct load; the bid path finishes asynchronously in the
     * callback below.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            String token = getBidToken();
            // A token is null when the SDK load manager is absent (see getBidToken), or empty when
            // the SDK returns nothing; either way the load fails with code 504 and no bid request
            // is sent.
            if (TextUtils.isEmpty(token)) {
                dispatchFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return;
            }
            // The callback may run off the main thread, so every failure inside it goes through
            // dispatchFailure, which moves onLoadFailed onto the main thread.
            KuaiShouBidRequester.getInstance().requestBid(token, positionId, ip, new NetCallback<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp result) {
                    long startTime = System.currentTimeMillis();
                    onBiddingResponse(result);
                    { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122381L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                }

                // Treats the response as a win only when result is 1 and the bid list is
                // non-empty, and then uses only the first bid; any other result code is reported
                // as the error code below.
                public void onBiddingResponse(KuaiShouS2SBiddingBean.Resp resp ) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse originData = resp.getKsOriginResponse();
                    String errorCode = String.valueOf( originData.getResult());
                    String errorMsg = originData.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> bidsList = originData.getAdBidsList();
                    if (originData.getResult() == 1 && !bidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = bidsList.get(0);
                        String price = String.valueOf(adBids.getBidEcpm());

                        if (!TextUtils.isEmpty(price)) {
                            //bidding success
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            // The bid's ecpm becomes the new price: it replaces a placeholder in
                            // the win notice URL and is written back as bidEcpm, so the response
                            // and the notice carry the same value.
                            long newPrice = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(newPrice));
                            }

                                try {
                                // Rebuilds the protobuf response with bid 0 replaced by a copy
                                // holding the new price and the substituted win URL; for example,
                                // ecpm 1500 sets bidEcpm to 1500.
                                KuaiShouS2SBiddingBean.KsOriginResponse newResponse = originData.toBuilder().setAdBids(0, originData.getAdBids(0).toBuilder().setBidEcpm(newPrice).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = new JsonFormat().printToString(newResponse);
                                    // ecpm arrives in hundredths, so 1500 becomes 15.0 when handed
                                    // to applyBidResult.
                                    Double ecpm = adBids.getEcpm() / 100d;

                                    long callStart = System.currentTimeMillis();
                                    applyBidResult(bidResponse, ecpm, winNoticeUrl, adBids.getLossNoticeUrl());
                                { long elapsed = System.currentTimeMillis() - callStart;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                            } catch (Exception e) {
                                    // Any exception while rebuilding or printing the response, or
                                    // thrown from applyBidResult, is reported as code 512 with a
                                    // fixed message, and the method returns without reaching the
                                    // generic failure below.
                                    errorCode = String.valueOf(512);
                                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    //解析response失败
                                    if (TextUtils.isEmpty(errorCode)) {
                                        errorCode = String.valueOf(512);
                                    }
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }

                                    long callStart = System.currentTimeMillis();
                                    dispatchFailure(errorCode, errorMsg);
                                { long elapsed = System.currentTimeMillis() - callStart;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                                { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122381L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return;
                            }
                            { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122381L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return;
                        }
                    }

                    // Reached when the result is not 1 or there are no bids; the result code is
                    // kept as the error code.
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }
                    // Protobuf string getters give an empty string when the field is unset, so a
                    // fixed message is used in that case.
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    long callStart = System.currentTimeMillis();
                    dispatchFailure(errorCode, errorMsg);
                    { long elapsed = System.currentTimeMillis() - callStart;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                    { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122381L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                }


                @Override
                public void onFail(String msg) {
                    long startTime = System.currentTimeMillis();
                    long callStart = System.currentTimeMillis();
                    // A transport-level failure of the bid request is reported as code 510 with
                    // the requester's message.
                    dispatchFailure(String.valueOf(510), msg);
                    { long elapsed = System.currentTimeMillis() - callStart;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                    { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122381L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
                }
            });
        } else {
            // Without bidding, no token or bid response is involved, and bidResponse stays as it
            // was.
            loadAd();
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    /**
     * SDK 初始化完成时执行，否则加载下一个
     */
    protected void runIfSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // If the SDK load manager is null, the runnable is skipped; the loader moves to the next
        // source and records a failure stat. Otherwise the runnable runs synchronously on the
        // caller's thread.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    @Override
    protected void sendWinNotices() {
        long startTime = System.currentTimeMillis();
        // Does nothing when no win notice URL is set. Two placeholders are replaced: one with
        // getEcpmByProperty, the other with winnerPrice truncated to int, so 12.9 becomes "12".
        if (winNoticeUrl != null) {
            TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmByProperty());
            String url = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf((int) winnerPrice));
            TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // Fire-and-forget GET; both callbacks only log, so a failed notice does not affect the
            // load.
            NetRequest<String> request = NetRequest.builder(AdContext.getContext()).url(url).success((Response.Listener<String>) this::onWinNoticeResponse).fail((Response.ErrorListener) this::onWinNoticeError).build();
            request.request();
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    private void onWinNoticeResponse(String s) {
        long startTime = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    private void onWinNoticeError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    @Override
    protected void sendLossNotices() {
        long startTime = System.currentTimeMillis();
        if (lossNoticeUrl != null) {
            // Without a winning loader, the name is empty, which gives KIND_SECONDARY and the
            // final else channel.
            String name = winnerLoader != null ? winnerLoader.getSource().getSourceType() : "";
            int i = name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? KIND_PRIMARY : KIND_SECONDARY;
            String chanelId = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (i == KIND_SECONDARY) {
                // The hashCode comparison is only a cheap pre-check; equals decides the match, and
                // the first matching branch sets the channel id.
                if (name.hashCode() == 67034 && name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    chanelId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (name.hashCode() == 70423 && name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    chanelId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (name.hashCode() == 93498907 && name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    chanelId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    chanelId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Fills three placeholders in the loss URL: winnerPrice truncated to int, the kind (1
            // or 2), and the channel id chosen above.
            String url = lossNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf((int) winnerPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), chanelId);
            TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // As with win notices, the response and error callbacks only log.
            NetRequest<String> request = NetRequest.builder(AdContext.getContext()).url(url).success((Response.Listener<String>) this::onLossNoticeResponse).fail((Response.ErrorListener) this::onLossNoticeError).build();
            request.request();
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    private void onLossNoticeResponse(String s) {
        long startTime = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    private void onLossNoticeError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    /**
     * ECPM calculation is reported as supported exactly when the loader is in bidding mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean biddingMode = isBiddingMode();
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return biddingMode;
    }

    /**
     * Returns at once; onLoadFailed runs later on the main thread with the captured code and
     * message.
     */
    private void dispatchFailure(final String errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> {
            onLoadFailed(errorCode, errorMsg);
        });
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    private void onLoadFailed(final String errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();
        // After a timeout, a late failure is ignored, so loadNext and loss notices do not fire a
        // second time for the same load.
        if (isTimeOut) {
            { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
            return;
        }
        // Advances to the next source first, then records the failure as code and message joined
        // by a separator, then sends loss notices; sendLossNotices does nothing when lossNoticeUrl
        // is null.
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        sendLossNotices();
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    protected KsScene.Builder buildScene() {
        long startTime = System.currentTimeMillis();
        // positionId must parse as a long; otherwise Long.parseLong throws NumberFormatException,
        // which reaches getBidToken's caller uncaught.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> map = new HashMap<>();
        // Passes the reward callback user id and extra data to the SDK under two fixed keys.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        sceneBuilder.rewardCallbackExtraData(map);
        // Attaches the stored bid response only when one exists. A bidResponse left from an
        // earlier win is still attached to later scenes, including the one built for the next bid
        // token.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return sceneBuilder;
    }

    private String getBidToken() {
        long startTime = System.currentTimeMillis();
        // A null return makes loadAfterInit fail with code 504 instead of requesting a bid.
        if (KsAdSDK.getLoadManager() == null) {
            { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return null;
        }
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return bidRequestToken;
    }

    /**
     * Copies advertiser details into the statistics bean when the SDK's advertiser information is
     * an AdInfo.
     */
    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            // Catches Throwable, so a failed cast or lookup only logs and leaves adInfo null, and
            // nothing is copied.
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            TagLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // When an app name is present, the app name, developer and package are recorded;
            // otherwise the product name is used as the app name. The description is recorded
            // whenever adBaseInfo exists.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    /**
     * Reads one key from the extras; a null map, a missing key or a null value leaves the
     * placement request id unchanged, and other values are stored via toString.
     */
    protected void setPlacementRequestIdFromMap(Map<String, Object> localExtras) {
        long startTime = System.currentTimeMillis();
        if (localExtras != null) {
            Object object = localExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (object != null) {
                mStatisticsAdBean.setPlacementRequestId(object.toString());
            }
        }
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };
    }

    /**
     * Client-to-server bidding is reported as supported unconditionally, unlike
     * isSupportCalculateECPM, which depends on bidding mode.
     */
    @Override
    protected boolean isSupportC2s() {
        long startTime = System.currentTimeMillis();
        { long elapsed = System.currentTimeMillis() - startTime;if( elapsed > 1695351122382L){ System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));} };return true;
    }
}
