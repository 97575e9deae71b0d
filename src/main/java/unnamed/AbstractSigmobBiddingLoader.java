/*
 * Loads a Sigmob ad either directly or, in bidding mode, by first asking a bid server for a price
 * and acting on the reply. In bidding mode, loadAfterInit sends the app id, position id and SDK
 * token to BidRequester. Each reply is reposted to the main thread, where the shared isTimeOut
 * flag is checked before anything else. The first bid's price and notice URLs then go to
 * applyBidResult, or a failure is recorded and loadNext moves on. After the auction,
 * sendWinNotices or sendLossNotices fill macros in the stored notice URL with an encrypted price,
 * result and reason, and fire a request through NetRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract, so a concrete Sigmob ad type extends it; every bidding step below is gated on
 * isBiddingMode(), and outside it loadAd() is used unchanged.
 */
public abstract class AbstractSigmobBiddingLoader extends AdLoader {

    /**
     * Placeholder tokens searched for in the notice URLs; String.replace swaps every occurrence,
     * and a URL without the token passes through unchanged. They are decoded once, when the class
     * is initialised.
     */
    private static final String ecpmMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reasonMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public AbstractSigmobBiddingLoader(Context context, AdSource ad, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, ad, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Fetched synchronously on the caller's thread from the shared WindAds instance; the value,
     * null or not, is passed straight into the bid request.
     */
    private String getSdkToken() {
        long startTime=System.currentTimeMillis();

        String result = null;

        result = WindAds.sharedAds().getSDKToken();

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
    }


    /**
     * getSource() is cast to SigmobSource here and in both notice methods, so this loader only
     * works with a source of that type; any other type throws ClassCastException.
     */
    @Override
    protected void loadAfterInit() {

        long startTime=System.currentTimeMillis();

        if (isBiddingMode()) {
            // The callback may arrive off the main thread, so both handler paths repost their work
            // instead of touching loader state directly.
            BidRequester.getInstance().requestBid(((SigmobSource) getSource()).getAppId(), positionId, getSdkToken(), new NetCallback<BidResponse>() {
                @Override
                public void onSuccess(BidResponse bidResponse) {
                    long startTime=System.currentTimeMillis();

                    // Moving to the main thread means the isTimeOut check and the calls after it
                    // happen there, not on the callback's thread.
                    HandlerUtils.postToMainThread(()->{handleBidResponse(bidResponse);});

                    long endTime=System.currentTimeMillis();
                    long interval=endTime-startTime;
                    if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                private void handleBidResponse(BidResponse bidResponse) {
                    long startTime=System.currentTimeMillis();

                    // A reply that arrives after the timeout is dropped: no price is applied, no
                    // failure stat is written and no loss notice is sent.
                    if (isTimeOut) {
                        long endTime=System.currentTimeMillis();
                        long interval=endTime-startTime;
                        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                    }

                    String bidId=bidResponse.bidId;
                    List<BidResponse.SeatBid> list=bidResponse.seatBids;
                    // A missing or empty seat list counts as no bid; the server's noBidReason,
                    // possibly null, becomes the failure code.
                    if (list==null||list.isEmpty()){
                        postBidFail(bidResponse.noBidReason, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime=System.currentTimeMillis();
                        long interval=endTime-startTime;
                        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                    }
                    // Only the first seat's first bid is read; with seats [A{bids:[x,y]}, B] the
                    // price comes from x and y and B are ignored.
                    List<BidResponse.SeatBid.Bid> bids = list.get(0).bids;
                    if(bids==null||bids.isEmpty()) {
                        postBidFail(bidResponse.noBidReason, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime=System.currentTimeMillis();
                        long interval=endTime-startTime;
                        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                    }
                    BidResponse.SeatBid.Bid bid=bids.get(0);
                    String priceString=bid.price;
                    // A null or empty price falls through to the failure below; a non-numeric one
                    // such as "abc" throws and is caught.
                    if (!TextUtils.isEmpty(priceString)){

                        // The catch also covers anything thrown inside applyBidResult, so such an
                        // error is reported as a bid failure too.
                        try {
                            // Parsed as a plain double, e.g. "12.5" becomes 12.5, with no scaling
                            // before it is handed on.
                            Double price=Double.parseDouble(priceString);
                            applyBidResult(bidId, price, bid.winNoticeUrl, bid.lossUrl);
                        } catch (Exception e) {
                            postBidFail(bidResponse.noBidReason, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        long endTime=System.currentTimeMillis();
                        long interval=endTime-startTime;
                        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                    }
                    postBidFail(bidResponse.noBidReason, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime=System.currentTimeMillis();
                    long interval=endTime-startTime;
                    if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }



                @Override
                public void onFail(String error) {
                    long startTime=System.currentTimeMillis();

                    // A transport failure has no server reason, so the fixed code 504 is paired
                    // with the error text.
                    postBidFail(String.valueOf(504), error);

                    long endTime=System.currentTimeMillis();
                    long interval=endTime-startTime;
                    if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Always posts, even when called from handleBidResponse, which already runs on the
                // main thread; handleBidFail therefore runs in a later main-thread message.
                private void postBidFail(String code, String msg) {
                    long startTime=System.currentTimeMillis();

                    HandlerUtils.postToMainThread(()->{handleBidFail(code, msg);});

                    long endTime=System.currentTimeMillis();
                    long interval=endTime-startTime;
                    if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                private void handleBidFail(String code, String msg) {
                    long startTime=System.currentTimeMillis();

                    // The same timeout guard as for a success, so a late failure cannot start
                    // another loader or send a loss notice.
                    if (isTimeOut) {
                        long endTime=System.currentTimeMillis();
                        long interval=endTime-startTime;
                        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                    }
                    // The next loader is started before the stat and the loss notice, so the chain
                    // keeps moving even if those later calls are slow.
                    loadNext();
                    // Code and message are joined into one string; a null code shows up as the
                    // text "null".
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    sendLossNotices();

                    long endTime=System.currentTimeMillis();
                    long interval=endTime-startTime;
                    if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            loadAd();
        }

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends nothing unless a win URL was stored and the loader is in bidding mode.
     */
    @Override
    protected void sendWinNotices() {
        long startTime=System.currentTimeMillis();

        if (winNoticeUrl != null && isBiddingMode()) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The eCPM is multiplied by 100 and formatted via BigDecimal.valueOf, which uses
            // Double.toString, so 1.5 becomes "150.0".
            String ecpm = BigDecimal.valueOf(getEcpmByProperty() * 100d).toString();
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // The value is encrypted with the source's Sigmob app key, so only the encrypted form
            // goes into the URL.
            ecpm = CryptoUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), ecpm);
            // The field itself is overwritten, so after the first call the macro is gone and a
            // repeat call would substitute nothing.
            winNoticeUrl = winNoticeUrl.replace(ecpmMacro, ecpm);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + winNoticeUrl);
            ((NetRequest) NetRequest.builder(AdContext.getContext()).url(winNoticeUrl)
                    .success((Response.Listener<String>) response -> logResponse(response))
                    .fail((Response.ErrorListener) error ->logResponseError(error))
                    .build()).request();
        }

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both response handlers only write a fixed debug line; the body and the error are not
     * otherwise read.
     */
    private void logResponse(String response) {
        long startTime=System.currentTimeMillis();

        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logResponseError(VolleyError error) {
        long startTime=System.currentTimeMillis();

        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the outcome to the bid server when this loader did not win; it runs only with a
     * stored loss URL and in bidding mode.
     */
    @Override
    protected void sendLossNotices() {
        long startTime=System.currentTimeMillis();

        if (lossNoticeUrl != null && isBiddingMode()) {
            TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderStratifyGroup group = getParentAdLoaderStratifyGroup();
            // Result code 2 is the default sent when neither the group interruption nor the
            // timeout applies.
            int adData = 2;
            if ((group != null && group.isInterrupted()) || isTimeOut) {//分组条件成立或已超时时，固定返回2000。
                adData = 2000;
            }
            // 10001 stays in place when there is no winner loader at all.
            int code = 10001;
            if (winnerLoader != null) {
                // 按来源类型映射原因码，未匹配时保持 10001
                String sourceType = winnerLoader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = 2;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = 3;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = 5;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = 4;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = 6;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    code = 1;
                }
            }
            TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData + StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonMacro + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);


            // The winning price is cast to int, so a fractional value such as 12.9 would be sent
            // as 12; unlike the win notice, it is not scaled by 100.
            int i = (int) winnerPrice;
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Encrypted with the same app key as the win notice before it goes into the URL.
            String ecpm = CryptoUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(i));
            // All three macros are replaced in one chain, and the result overwrites the field just
            // as in the win path.
            lossNoticeUrl = lossNoticeUrl.replace(ecpmMacro, ecpm).replace(resultMacro, String.valueOf(adData)).replace(reasonMacro, String.valueOf(code));
            TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            ((NetRequest) NetRequest.builder(AdContext.getContext()).url(lossNoticeUrl)
                    .success((Response.Listener<String>) response -> logFailure(response))
                    .fail((Response.ErrorListener) error -> logFailureError(error))
                    .build()).request();
        }

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both callbacks only log under the loss-notice tag; the outcome has no effect on the loader.
     */
    private void logFailure(String response) {
        long startTime=System.currentTimeMillis();

        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logFailureError(VolleyError error) {
        long startTime=System.currentTimeMillis();

        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports eCPM support only in bidding mode, matching the gate on both notice methods.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();

        boolean result = false;

        result = isBiddingMode();

        long endTime=System.currentTimeMillis();
        long interval=endTime-startTime;
        if(interval>1695351122525L) System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
    }
}
