/*
 * Sends server-to-server bid requests for an ad slot and passes the parsed result to a
 * NetCallback. requestBid reads AppConfig on each call and chooses one of two POST flows. The
 * legacy flow sends a Req to a URL built from NetUrlUtils' host, and the custom flow sends a
 * BidRequest to a fixed decoded URL. Each flow registers a success and an error handler that
 * forward to the listener. The custom flow converts its BidResponse into the legacy Resp, so
 * callers get one result type either way. One lazily created instance is shared by all callers.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AppConfig;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.base.utils.BaseInfoUtils;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends com.telmeno.core.base.net.BaseNetController {

    /**
     * Holder idiom: INSTANCE is built when the JVM first initialises this nested class on the
     * first getInstance call, which makes creation lazy and thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    public static CsjBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        CsjBiddingClient instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private CsjBiddingClient() {
        // Reads AdContext.getContext() once, at the first getInstance call, and hands it to the
        // base controller.
        super(AdContext.getContext());
    }

    public void requestBid(String token, String posId, String adSalt, String clientIp,
                           NetCallback<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        AppConfig appConfig = AppConfig.getInstance();

        // The flag is read on every call, so a config change applies from the next bid. clientIp
        // is sent only on the custom path and is unused by the legacy one.
        if (appConfig.shouldUseCustomBid()) {
            requestCustomBid(token, posId, adSalt, clientIp, listener);
        } else {
            requestLegacyBid(token, posId, adSalt, listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestLegacyBid(String token, String posId, String adSalt,
                                   NetCallback<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The single ad-slot string is a decoded prefix followed by the app id, posId and adSalt,
        // with decoded strings between them; the custom path builds its slot id with the same
        // layout.
        CSJS2SBiddingBean.Req postBody = CSJS2SBiddingBean.Req.newBuilder()
                .setToken(StringUtils.safe(token))
                .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdContext.getAppId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adSalt)
                .build();

        // The response default instance tells ProtoNetRequest which message type to parse the body
        // into. The URL is the shared host plus two decoded path parts.
        ProtoNetRequest request = (ProtoNetRequest) ProtoNetRequest.builder(context,
                CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(postBody).setUrl(NetUrlUtils.buildUrl(NetUrlUtils.getHost(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> onBidSuccess(listener, resp))
                .setErrorListener(e -> onBidError(listener, e)).build();
        // Volley delivers the result asynchronously through the two lambdas, so this method
        // returns before either listener method runs.
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the response as JSON only when TagLogger logging is on, then forwards the Resp
     * unchanged.
     */
    private static void onBidSuccess(NetCallback<CSJS2SBiddingBean.Resp> listener, CSJS2SBiddingBean.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
        }
        listener.onSuccess(resp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onBidError(NetCallback<CSJS2SBiddingBean.Resp> listener, VolleyError e) {
        long startTime = System.currentTimeMillis();
        // Only the message text reaches the caller, and status codes and network details are
        // dropped; Throwable.getMessage() can be null, in which case onFail receives null.
        listener.onFail(e.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========================= 自有bid请求（标准bid） =========================

    private void requestCustomBid(String token, String posId, String adSalt, String clientIp,
                                   NetCallback<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // Carries a request id from BaseInfoUtils, a decoded adx name, the client IP, one ad slot
        // and the SDK token.
        CSJS2SBiddingCustomBean.BidRequest postBody = CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                .setRequestId(StringUtils.safe(BaseInfoUtils.getBaseInfo()))
                .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setIp(StringUtils.safe(clientIp))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                        .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdContext.getAppId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + posId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSalt)
                        .build())
                .setSdkToken(StringUtils.safe(token))
                .build();

        // Unlike the legacy path, the URL is one complete decoded string rather than host-based,
        // and setRaw() is applied before the message is set.
        ProtoNetRequest request = (ProtoNetRequest) ProtoNetRequest.builder(context,
                CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRaw()
                .setMessage(postBody)
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> onCustomBidSuccess(listener, response))
                .setErrorListener(e -> onCustomBidError(listener, e)).build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onCustomBidSuccess(NetCallback<CSJS2SBiddingBean.Resp> listener,
                                             CSJS2SBiddingCustomBean.BidResponse response) {
        long startTime = System.currentTimeMillis();
        // Logs on every success, unlike onBidSuccess, which checks TagLogger.getLoggingEnabled()
        // first.
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));

        // Status code, reason and desc are always copied, so a response with no ads still yields a
        // Resp the caller can inspect.
        CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                .setStatusCode(response.getStatusCode())
                .setReason(response.getReason())
                .setDesc(response.getDesc());

        // Only the first ad is used. Its price is divided by 100.0, so 1234 becomes 12.34 in Resp.
        // With no ads, price and adm keep their protobuf defaults.
        if (response.getAdsCount() > 0) {
            builder.setPrice(response.getAds(0).getPrice() / 100.0);
            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
            builder.setAdm(creative.getAdm());
            // Win and loss notice URLs from the first creative are copied in their original order;
            // when both lists are empty, nothing is added.
            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                for (String url : creative.getWinNoticeUrlList()) {
                    builder.addWinNoticeUrl(url);
                }
                for (String url : creative.getLossNoticeUrlList()) {
                    builder.addLossNoticeUrl(url);
                }
            }
        }

        listener.onSuccess(builder.build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onCustomBidError(NetCallback<CSJS2SBiddingBean.Resp> listener, VolleyError e) {
        long startTime = System.currentTimeMillis();
        listener.onFail(e.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null; both request paths here set their URL on the request builder themselves.
     */
    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351121977L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
