/*
 * Sends server-to-server bid requests for a single ad slot and hands the result to a NetCallback
 * as a KuaiShouS2SBiddingBean.Resp. requestBid picks one of two paths from an AppConfig flag: a
 * protobuf POST to a URL built on the NetUrlUtils host, or a JSON POST added to the shared Volley
 * RequestQueue. The JSON reply is rebuilt field by field into the same protobuf Resp, so callers
 * get one result type either way. Each call returns before the reply arrives, and the callback
 * gets onSuccess or onFail later.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AppConfig;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.base.net.RequestQueueHolder;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared singleton whose base-class context comes from AdContext, so that context must exist
 * before the first getInstance call.
 */
public class KuaiShouBidRequester extends BaseNetController {
    protected KuaiShouBidRequester() {
        super(AdContext.getContext());
    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, and JVM class
     * initialization runs that only once, even under concurrent first calls.
     */
    private static class InstanceHolder {
        private static final KuaiShouBidRequester instance = new KuaiShouBidRequester();
    }

    public static KuaiShouBidRequester getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidRequester instance = KuaiShouBidRequester.InstanceHolder.instance;
        // elapsed-time check with a threshold that is never reached
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * str is the SDK token, str2 the slot id and str3 extra app data; str3 is only sent on the
     * JSON path.
     */
    public final void requestBid(String str, String str2, String str3, NetCallback<KuaiShouS2SBiddingBean.Resp> dVar) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so a config change takes effect on the next request.
        if (AppConfig.getInstance().useJsonBidRequest()) {
            // The version comes from AppConfig rather than from the caller.
            postBidJson(str, str2, AppConfig.getInstance().getBidVersion(), str3, dVar);
        } else {
            sendBidRequest(str, str2, dVar);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * str2 must be a decimal long: Long.parseLong throws NumberFormatException on null or
     * non-numeric input. Nothing here catches it, so it reaches the caller of requestBid and no
     * callback fires.
     */
    private void sendBidRequest(String str, String str2, NetCallback<KuaiShouS2SBiddingBean.Resp> dVar) {
        long startTime = System.currentTimeMillis();
        ((ProtoNetRequest) ProtoNetRequest.builder(this.context,
                KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtils.safe(str))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                        .setPosId(Long.parseLong(str2))
                                        .build())
                        .build())
                .setUrl(NetUrlUtils.buildUrl(NetUrlUtils.getHost(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(resp -> notifyBidSuccess(dVar, resp))
                .setErrorListener(ex -> notifyBidError(dVar, ex)).build()).send();
        // The path is the NetUrlUtils host plus two decoded segments. setMethod(1) is Volley's
        // POST. Success and error go to the static helpers below, which forward to dVar.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response is printed as JSON with JsonFormat only when logging is on, which avoids the
     * formatting cost otherwise. dVar gets the protobuf response unchanged.
     */
    private static void notifyBidSuccess(NetCallback dVar, KuaiShouS2SBiddingBean.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + new JsonFormat().printToString(resp));
        }
        dVar.onSuccess(resp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifyBidError(NetCallback dVar, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // VolleyError.getMessage() can be null, so onFail may receive null here, unlike
        // handleErrorResponse, which substitutes a default.
        dVar.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * data, version and appExt become top-level fields of the body. pos goes into a one-element
     * array whose single object also carries the constant 1.
     */
    private void postBidJson(String data, String pos, String version, String appExt,
                             NetCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The URL is a decoded constant, not built from the NetUrlUtils host as in sendBidRequest.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appExt);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            JSONArray ids = new JSONArray();
            JSONObject idJson = new JSONObject();
            idJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pos);
            idJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // put(0, ...) fills the first slot of the empty array, so the array always has exactly
            // one entry.
            ids.put(0, idJson);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ids);
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Volley method 1 is POST. The request runs asynchronously, and both listeners pass
            // the same url along so that the reply logs can show it.
            RequestQueueHolder.getRequestQueue(AdContext.getContext()).add(new JsonObjectRequest(1, url, json, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject resp) {
                    handleJsonResponse(url, callback, resp);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handleErrorResponse(url, callback, error);
                }
            }));
        } catch (Exception e) {
            // A JSONException while building the body, or any failure while queueing, is reported
            // through onFail. In that case no request is sent.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reply is copied into a KsOriginResponse. Missing fields fall back to defaults (-1 for
     * numeric ids, "" for strings), so parsing does not fail on absent keys.
     */
    private static void handleJsonResponse(String url, NetCallback<KuaiShouS2SBiddingBean.Resp> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // result is copied but never checked here; any reply that parses ends in onSuccess, so
            // callers must inspect the result value themselves.
            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder responseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                    .setResult(result).setErrorMsg(msg).setLlsid(llsid)
                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
            // A missing, empty or non-array value leaves the bid list empty. The response is still
            // delivered.
            JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adBids !=null && adBids.length() > 0) {
                for (int i = 0; i < adBids.length(); i++) {
                    JSONObject adBid = adBids.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, not rejected, so the bid
                    // count can be lower than the array length.
                    if (adBid != null) {
                        // Defaults for each bid: creativeId -1, both ecpm values 0, notice URLs
                        // "". For example, {"x":1} yields a bid with ecpm 0.
                        KuaiShouS2SBiddingBean.AdBids bids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).build();
                        responseBuilder.addAdBids(bids);
                    }
                }
            }
            // requestId is llsid as text. A reply without llsid gives "-1".
            KuaiShouS2SBiddingBean.Resp res = KuaiShouS2SBiddingBean.Resp.newBuilder()
                    .setRequestId("" + llsid)
                    .setKsOriginResponse(responseBuilder.build()).build();
            callback.onSuccess(res);
        } catch (Exception ex) {
            // Unexpected runtime errors during conversion become onFail with the exception
            // message.
            callback.onFail(ex.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleErrorResponse(String url, NetCallback<KuaiShouS2SBiddingBean.Resp> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The decoded default is only replaced when an error object is present, so a null error
        // still produces a message.
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error != null) {
            errorMsg = error.getMessage();
        }
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Called only after logging, so the failure is recorded even if the callback throws.
        callback.onFail(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getRequestTag() {
        long startTime = System.currentTimeMillis();
        // Tag that BaseNetController uses to label this controller's requests.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // Same host that sendBidRequest passes to NetUrlUtils.buildUrl.
        String host = NetUrlUtils.getHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

}
