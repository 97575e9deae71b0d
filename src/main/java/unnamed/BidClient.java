/*
 * Sends a server-to-server bid request for one ad slot and hands the result to a NetCallback as a
 * GDTS2SBiddingBean.Resp. requestBid picks one of two transports from AppConfig: a protobuf
 * message posted through ProtoNetRequest, or a BidRequest2 object turned into JSON and posted
 * through the shared Volley queue. Both paths gather the same app, screen, network and device
 * identifier data and use the connection-type codes declared at the end of the class. On the JSON
 * path the reply is rebuilt field by field into the same protobuf Resp type, so callers get one
 * result type whichever transport ran.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AppConfig;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestQueueHolder;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.base.utils.BaseInfoUtils;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidClient extends BaseNetController {

    /**
     * The JVM creates INSTANCE when InstanceHolder is first touched, which is the first
     * getInstance call, and class initialization makes that creation happen once even when several
     * threads call at the same time.
     */
    private static class InstanceHolder {
        private static final BidClient INSTANCE = new BidClient();
    }

    public static BidClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BidClient() {
        // The singleton is bound to whatever context AdContext holds at the moment getInstance is
        // first called.
        super(AdContext.getContext());
    }

    /**
     * accountId is read only on the JSON path and is dropped by the protobuf path. The protobuf
     * path passes ids through StringUtils.safe, while the JSON path stores them as given.
     */
    public void requestBid(String curAppid, String noticeId, String gdtAppId, String accountId,
                           NetCallback<GDTS2SBiddingBean.Resp> listener) {
        //按配置选择JSON或protobuf方式请求
        if (AppConfig.getInstance().useJsonBidRequest()){
            postBidRequest(curAppid, noticeId, gdtAppId, accountId, listener);
        } else {
            sendBidRequest(curAppid, noticeId, gdtAppId, listener);
        }
    }

    private void sendBidRequest(String curAppid, String noticeId, String gdtAppId,
                                NetCallback<GDTS2SBiddingBean.Resp> listener) {
        NetworkType networkType = NetworkUtils.getNetworkType();
        // Starts at UNKNOWN, so any network type not matched below is sent as 0. Comparing enums
        // with == also lets a null type fall through to 0 without an exception.
        int conn = CONNECTIONTYPE_UNKNOWN;
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            conn = CONNECTIONTYPE_ETHERNET;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            conn = CONNECTIONTYPE_WIFI;
        } else if (networkType == NetworkType.NETWORK_2G) {
            conn = CONNECTIONTYPE_CELL_2G;
        } else if (networkType == NetworkType.NETWORK_3G) {
            conn = CONNECTIONTYPE_CELL_3G;
        } else if (networkType == NetworkType.NETWORK_4G) {
            conn = CONNECTIONTYPE_CELL_4G;
        }

        // buyerId carries gdtAppId, and the app block carries curAppid together with this app's
        // package name and label.
        GDTS2SBiddingBean.Ext extData = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.safe(gdtAppId)).build();
        GDTS2SBiddingBean.App appData = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.safe(curAppid))
                .setBundle(StringUtils.safe(AppUtils.getAppPackageName()))
                .setName(StringUtils.safe(AppUtils.getAppName()))
                .build();
        GDTS2SBiddingBean.Video video = GDTS2SBiddingBean.Video.newBuilder()
                .setH(ScreenUtils.getAppScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .build();
        // Exactly one impression goes into the request: its tagid carries noticeId and its video
        // size is the app's usable screen height and width.
        GDTS2SBiddingBean.Imp impData =GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.safe(noticeId))
                .setVideo(video)
                .build();
        GDTS2SBiddingBean.Geo geo = GDTS2SBiddingBean.Geo.newBuilder()
                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        GDTS2SBiddingBean.DeviceExt ext = GDTS2SBiddingBean.DeviceExt.newBuilder()
                .setOaid(StringUtils.safe(AdContext.getParams().getOaid()))
                .setAndroidId(StringUtils.safe(DeviceIdHelper.getAndroidId(AdContext.getContext())))
                .build();
        // connectiontype takes the code chosen above; identifiers come from DeviceIdHelper and
        // AdContext, and make, model and OS version come from Build.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.safe(DeviceIdHelper.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(conn)
                .setIfa(StringUtils.safe(DeviceIdHelper.getUniqueId(AdContext.getContext())))
                .setMake(StringUtils.safe(Build.MANUFACTURER))
                .setModel(StringUtils.safe(Build.MODEL))
                .setOsv(StringUtils.safe(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(geo)
                .setExt(ext)
                .build();
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(extData)
                .setApp(appData)
                .addImp(impData)
                .setDevice(device)
                .build();

        // Volley calls these later when the response or error is delivered; each lambda captures
        // the caller's listener and routes into the static helpers below.
        Response.Listener<GDTS2SBiddingBean.Resp> suc = (resp) -> notifySuccess(listener, resp);
        Response.ErrorListener err = (volleyError) -> notifyError(listener, volleyError);
        // setMethod(1) matches Volley's Request.Method.POST. The URL comes from getUrl of the base
        // controller, unlike the JSON path, which uses its own decoded constant.
        ProtoNetRequest request = (ProtoNetRequest) ProtoNetRequest.builder(
                        this.context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(req)
                .setHeaders(NetUtils.addHeader(NetUtils.getDefaultHeaders(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setUrl(getUrl())
                .setMethod(1).setSuccessListener(suc).setErrorListener(err)
                .build();
        request.send();
    }


    /**
     * The response is rendered to JSON text by JsonFormat only when logging is enabled, so that
     * conversion is skipped otherwise.
     */
    private static void notifySuccess(NetCallback listener, GDTS2SBiddingBean.Resp result) {
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(result));
        }
        listener.onSuccess(result);
    }

    /**
     * Forwards only the VolleyError message as it is, which may be null.
     */
    private static void notifyError(NetCallback listener, VolleyError error) {
        listener.onFail(error.getMessage());
    }

    private void postBidRequest(String curAppid, String noticeId, String gdtAppId, String accountId,
                                NetCallback<GDTS2SBiddingBean.Resp> listener) {
        // Parts are filled in order (impression, app, device, request ext) and the finished object
        // is serialized by fastjson further down; requestId and impressionId come from two
        // separate getBaseInfo calls.
        BidRequest2 bidRequest = new BidRequest2();
        //请求ID
        bidRequest.requestId = BaseInfoUtils.getBaseInfo();

        //广告位信息
        BidRequest2.Impression imp = new BidRequest2.Impression();
        //广告位ID
        imp.impressionId = BaseInfoUtils.getBaseInfo();
        // bidFloorCurrency, like the geo country, os, device type and language further down, is a
        // fixed decoded constant rather than something read from the device.
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        //视频信息
        BidRequest2.Impression.Video video = new BidRequest2.Impression.Video();
        //视频广告像素高
        video.height = ScreenUtils.getAppScreenHeight();
        //视频广告像素宽
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        //本系统中的广告位标识
        imp.tagId = noticeId;

        // A one-element list: this path, like the protobuf one, asks for a bid on a single slot
        // per request.
        List<BidRequest2.Impression> imps = new ArrayList<>();
        imps.add(imp);
        //绑定广告位信息
        bidRequest.impressions = imps;

        /////////////////////APP信息Begin/////////////////////
        BidRequest2.App app = new BidRequest2.App();
        //媒体标识
        app.appId = curAppid;
        //应用程序维度对应字段
        app.bundle = AppUtils.getAppPackageName();
        //应用程序维度对应名称
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        /////////////////////APP信息End/////////////////////

        /////////////////////设备信息Begin/////////////////////
        BidRequest2.Device device = new BidRequest2.Device();

        device.userAgent = DeviceIdHelper.getWebUserAgent();
        //设备高度
        device.height = ScreenUtils.getScreenHeight();
        //设备宽度
        device.width = ScreenUtils.getAppScreenWidth();
        //连接类型ConnectionType
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same mapping as the protobuf path, except that the final else writes UNKNOWN explicitly,
        // so null and unmatched types also end up as 0.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = CONNECTIONTYPE_ETHERNET;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = CONNECTIONTYPE_WIFI;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = CONNECTIONTYPE_CELL_2G;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = CONNECTIONTYPE_CELL_3G;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = CONNECTIONTYPE_CELL_4G;
        } else {
            device.connectionType = CONNECTIONTYPE_UNKNOWN;
        }

        //广告标识符，明文
        device.ifa = DeviceIdHelper.getUniqueId(AdContext.getContext());
        //广告标识符的哈希值
        device.didMd5 = HashUtils.hashString(device.ifa);
        // The caller's accountId is stored in the ip field; this is the only place the JSON body
        // uses it.
        device.ip = accountId;
        // Geo carries only a country, set from a decoded constant.
        BidRequest2.Device.Geo geo = new BidRequest2.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        //设备硬件厂商
        device.make = Build.MANUFACTURER;
        //设备型号
        device.model = Build.MODEL;
        //设备系统
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        //系统版本
        device.osVersion = Build.VERSION.RELEASE;
        //设备类型
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        //使用语言
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        // OAID and Android ID are stored as returned, even if null; fastjson's default settings
        // leave null fields out of the JSON, so a missing id drops the key instead of sending
        // null.
        BidRequest2.Device.DeviceExt deviceExt = new BidRequest2.Device.DeviceExt();
        //设备OAID
        deviceExt.oaid = AdContext.getParams().getOaid();
        deviceExt.androidId = DeviceIdHelper.getAndroidId(AdContext.getContext());
        device.ext = deviceExt;
        bidRequest.device = device;
        /////////////////////设备信息End/////////////////////

        BidRequest2.RequestExt ext = new BidRequest2.RequestExt();
        ext.buyerId = gdtAppId;
        bidRequest.ext = ext;

        // The JSON endpoint is a decoded constant. It is also handed to the response handlers so
        // that their log lines name it.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject reqObj = null;
        try {
            // fastjson produces the text and org.json parses it again, because Volley's
            // JsonObjectRequest takes an org.json JSONObject as its body. Any exception here or
            // while queuing is caught below and reported through onFail at once, before any
            // network call is made.
            String reqjson = JSON.toJSONString(bidRequest);
            reqObj = new JSONObject(reqjson);

            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reqObj.toString());
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The lambdas capture url, bidRequest and listener. bidRequest is kept so that the
            // parser can use the request's screen size as the default bid dimensions.
            Response.Listener<JSONObject> okres = (objRes) -> parseBidResponse(url, bidRequest, listener, objRes);
            Response.ErrorListener okerr = (error) -> onBidError(url, listener, error);
            // The request goes on the shared queue from RequestQueueHolder, so it is sent
            // asynchronously and this method returns before any reply arrives.
            com.android.volley.RequestQueue rq = RequestQueueHolder.getRequestQueue(AdContext.getContext());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, reqObj, okres, okerr);
            rq.add(request);
        } catch (Exception e) {
            // e.getMessage() can be null, and the callback receives it as is.
            listener.onFail(e.getMessage());
        }
    }

    /**
     * Rebuilds the JSON bid response into the protobuf Resp, so both transports give callers the
     * same type.
     */
    private static void parseBidResponse(String url, BidRequest2 bidRequest, NetCallback listener,
                                         JSONObject objRes) {
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + objRes.toString());
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        GDTS2SBiddingBean.Resp.Builder resSB = GDTS2SBiddingBean.Resp.newBuilder();


        try {
            // Missing top-level keys become empty strings rather than leaving the protobuf fields
            // unset.
            resSB.setId(objRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setBidid(objRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setCur(objRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setToken(objRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setNbr(objRes.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
            JSONArray seatbidArray = objRes.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing or empty seatbid array is not treated as an error: the callback still gets
            // onSuccess with a Resp that holds no seatbids. Entries that are not JSON objects are
            // skipped.
            if (seatbidArray != null && seatbidArray.length() > 0) {
                for (int sbI = 0; sbI < seatbidArray.length(); sbI++) {
                    JSONObject seatbidObj = seatbidArray.optJSONObject(sbI);
                    if (seatbidObj != null) {
                        GDTS2SBiddingBean.SeatBid.Builder seatbidSB = GDTS2SBiddingBean.SeatBid.newBuilder()
                                .setSeat(seatbidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        JSONArray bidArray = seatbidObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (bidArray != null && bidArray.length() > 0) {
                            for (int bI = 0; bI < bidArray.length(); bI++) {
                                JSONObject bidObj = bidArray.optJSONObject(bI);
                                if (bidObj != null) {
                                    // Price is read with optString and then Double.parseDouble, so
                                    // a JSON number and a numeric string both work, and a missing
                                    // key uses the decoded default. Text that does not parse
                                    // throws NumberFormatException, which the outer catch turns
                                    // into onFail for the whole response, dropping bids already
                                    // read.
                                    GDTS2SBiddingBean.Bid.Builder bidSB = GDTS2SBiddingBean.Bid.newBuilder()
                                            .setPrice(Double.parseDouble(bidObj.optString(
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                            .setLurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setNurl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setId(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCrid(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setBundle(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setH(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                            .setW(bidObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width));

                                    // h and w fall back to the request's device height and width
                                    // when the bid omits them. For example, a bid with no h key,
                                    // on a device whose screen height was sent as 2340, gets h =
                                    // 2340; optInt also accepts numeric strings.
                                    seatbidSB.addBid(bidSB.build());
                                }
                            }
                        }
                        // The seat is added even when its bid array is missing or empty, giving a
                        // SeatBid with no bids.
                        resSB.addSeatbid(seatbidSB.build());
                    }
                }
            }
            GDTS2SBiddingBean.Resp res = resSB.build();
            // onSuccess runs inside the try, so an exception thrown by the callback itself is
            // caught and also reported through onFail on the same listener.
            listener.onSuccess(res);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
    }

    private static void onBidError(String url, NetCallback listener, VolleyError error) {
        // Decoded default text, used only when Volley passes a null error. A non-null error that
        // has no message still yields null.
        String errstr = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error != null) {
            errstr = error.getMessage();
        }
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errstr);
        TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logging happens before the callback, so the failure is recorded even if onFail throws.
        listener.onFail(errstr);
    }

    /**
     * Connection-type codes used by both request paths. The value 3 is skipped, and no branch
     * produces it.
     */
    private final static int CONNECTIONTYPE_UNKNOWN = 0;
    private final static int CONNECTIONTYPE_ETHERNET = 1;
    private final static int CONNECTIONTYPE_WIFI = 2;
    private final static int CONNECTIONTYPE_CELL_2G = 4;
    private final static int CONNECTIONTYPE_CELL_3G = 5;
    private final static int CONNECTIONTYPE_CELL_4G = 6;
}
