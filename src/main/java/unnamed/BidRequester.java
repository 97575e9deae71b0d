/*
 * Builds a bid request from app, device and network state, sends it as JSON, and delivers the
 * parsed BidResponse or an error message to a NetCallback. One instance is created on first use
 * through the holder class and obtained with getInstance; its constructor takes its context from
 * AdContext at that moment. requestBid fills a BidRequest, serializes it with fastjson, converts
 * it to an org.json object and hands it to NetRequest; handleResponse or handleError then run
 * later from the Volley listeners. Each method measures its own running time and prints it only
 * above a fixed threshold.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 竟价请求（RTB 客户端发起）
 */
public final class BidRequester extends com.telmeno.core.base.net.BaseNetController {

    private BidRequester() {
        super(com.telmeno.core.adcore.core.AdContext.getContext());
    }

    /**
     * The JVM initializes this holder class only on the first access to INSTANCE, which gives one
     * lazily created instance without explicit locking.
     */
    private static class InstanceHolder {
        private static final BidRequester INSTANCE = new BidRequester();
    }

    public static BidRequester getInstance() {
        long start = System.currentTimeMillis();

        BidRequester bidRequester = InstanceHolder.INSTANCE;

        // The elapsed time is printed only when it exceeds the fixed threshold in the comparison;
        // otherwise nothing is logged. The same check closes every other method in this file.
        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122530L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

        return bidRequester;
    }

    /**
     * 
     * 发起竞价请求
     *
     */
    public final void requestBid(String appId, String placementId, String sdkToken, final com.telmeno.core.base.net.NetCallback<BidResponse> callback) {
        // Returns as soon as the request is queued, and the callback fires later. Each request
        // carries exactly one impression, for the given placementId.
        long start = System.currentTimeMillis();

        BidRequest bidRequest = new BidRequest();

        // 填充广告位信息
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.placementId = placementId;
        impression.displayManager = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        impression.displayManagerVersion = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        impression.bidFloorCurrency = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        List<BidRequest.Impression> imp = new ArrayList<>();
        imp.add(impression);
        bidRequest.imp = imp;

        // 填充App信息
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.appVersion = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        // Orientation is always sent as 1, whatever the current screen orientation is.
        app.orientation = 1;
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;

        // 填充设备信息
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceIdHelper.getWebUserAgent();
        device.deviceType = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        // Height comes from the full screen, while width comes from the app screen area.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        device.language = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

        // 按 SIM 运营商填充 mccmnc，未匹配时不填
        String simOperatorByMnc = PhoneUtils.getSimOperatorByMnc();
        // The three comparisons are checked in order, and the first match chooses the mccMnc
        // value. When none matches, mccMnc stays null.
        if (simOperatorByMnc.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))){
            device.mccMnc = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }else if (simOperatorByMnc.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))){
            device.mccMnc = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }else if (simOperatorByMnc.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))){
            device.mccMnc = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }

        // Maps the network type to a numeric code. For example, NETWORK_WIFI gives 100 and
        // NETWORK_4G gives 4, while no network, an unknown network or any other type falls into
        // the final branch and gives 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET){
            device.connectionType = 101;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI){
            device.connectionType = 100;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_2G){
            device.connectionType = 2;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_3G){
            device.connectionType = 3;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_4G){
            device.connectionType = 4;
        }else {
          device.connectionType = 0;
        }

        // Each hash is computed right after its raw id is read, so the raw and hashed fields in
        // one request always come from the same value.
        device.imei = DeviceIdHelper.getImei(context);
        device.imeiMd5 = HashUtils.hashString(device.imei);
        // The OAID is not read from the device here; it comes from the params held by AdContext.
        device.oaid = com.telmeno.core.adcore.core.AdContext.getParams().getOaid();
        device.oaidMd5 = HashUtils.hashString(device.oaid);
        device.dpid = DeviceIdHelper.getUniqueId(context);
        device.dpidMd5 = HashUtils.hashString(device.dpid);
        device.screenHeight = ScreenUtils.getScreenHeight();
        device.screenWidth = ScreenUtils.getScreenWidth();
        bidRequest.device = device;

        // 填充 SDK Token
        bidRequest.sdkToken = sdkToken;

        // The endpoint is the shared host joined with two path parts from the string helper.
        String url = com.telmeno.core.base.net.NetUrlUtils.buildUrl(com.telmeno.core.base.net.NetUrlUtils.getHost(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

        try {
            // fastjson produces a string, which is parsed again into the org.json JSONObject that
            // NetRequest.json accepts. If that parse throws, the empty catch swallows it: no
            // request is sent and the callback is never called.
            JSONObject jsonObj = new JSONObject(JSON.toJSONString(bidRequest));

            // A method code of 1 equals Volley's Request.Method.POST. The casts select the Volley
            // listener types, and both lambdas capture the caller's callback so the static
            // handlers can reach it.
            com.telmeno.core.base.net.NetRequest.builder(context).
                    url(url).
                    json(jsonObj).
                    method(1).
                    success((Response.Listener<JSONObject>) response -> BidRequester.handleResponse(callback, response)).
                    fail((Response.ErrorListener) error -> BidRequester.handleError(callback, error)).
                    build().
                    request();
        } catch (JSONException e) {

        }

        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122530L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reparses the org.json response as a string with fastjson. Keys that are missing leave
     * BidResponse fields null, and a parse exception propagates out of the listener instead of
     * reaching the callback.
     */
    private static void handleResponse(final com.telmeno.core.base.net.NetCallback<BidResponse> callback, JSONObject response) {
        long start = System.currentTimeMillis();

        callback.onSuccess(JSON.parseObject(response.toString(), BidResponse.class));

        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122530L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards only the error message, which is null when the VolleyError carries no message; the
     * status code and any response body are dropped.
     */
    private static void handleError(final com.telmeno.core.base.net.NetCallback<BidResponse> callback, VolleyError e) {
        long start = System.currentTimeMillis();

        callback.onFail(e.getMessage());

        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122530L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getUrl() {
        // requestBid builds its own URL and never calls this override, which supplies no URL and
        // returns null.
        long start = System.currentTimeMillis();



        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1695351122530L){
            System.out.println(elapsedMs + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
