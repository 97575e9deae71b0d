/*
 * Describes the JSON body of a bid request, which BidRequester fills and fastjson serializes. Each
 * public field carries a JSONField name, and that name, not the Java field name, becomes its key
 * on the wire. App, Device with its nested Geo, and Impression turn into nested JSON objects, and
 * imp turns into a JSON array. Fields that BidRequester never sets keep their Java defaults: null
 * for strings and objects, 0 for ints.
 */
package unnamed;

import java.util.List;

/**
 * 
 * 竟价请求
 */
public class BidRequest {

    /**
     * BidRequester never assigns this, so it stays null in every request it builds.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "id")
    public String id;

    @com.alibaba.fastjson.annotation.JSONField(name = "imp")
    public List<Impression> imp;

    @com.alibaba.fastjson.annotation.JSONField(name = "app")
    public App app;

    @com.alibaba.fastjson.annotation.JSONField(name = "device")
    public Device device;

    /**
     * BidRequester never assigns this, so it stays at the int default of 0, as does test below.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "at")
    public int auctionType;

    @com.alibaba.fastjson.annotation.JSONField(name = "test")
    public int test;

    /**
     * Copied unchanged from the sdkToken argument of requestBid.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "sdktoken")
    public String sdkToken;

    /**
     * 应用信息
     */
    public static class App {

        /**
         * Copied from the appId argument of requestBid; the other App fields come from AppUtils.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "id")
        public String appId;

        @com.alibaba.fastjson.annotation.JSONField(name = "ver")
        public String appVersion;

        @com.alibaba.fastjson.annotation.JSONField(name = "bundle")
        public String bundle;

        /**
         * BidRequester always sets this to 1.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "orientation")
        public int orientation;

        @com.alibaba.fastjson.annotation.JSONField(name = "name")
        public String appName;
    }

    /**
     * 设备信息
     */
    public static class Device {

        /**
         * Filled from DeviceIdHelper.getWebUserAgent.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "ua")
        public String userAgent;

        @com.alibaba.fastjson.annotation.JSONField(name = "ip")
        public String ip;

        @com.alibaba.fastjson.annotation.JSONField(name = "ipv6")
        public String ipv6;

        /**
         * BidRequester always sets this to 1.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "devicetype")
        public int deviceType;

        @com.alibaba.fastjson.annotation.JSONField(name = "brand")
        public String brand;

        @com.alibaba.fastjson.annotation.JSONField(name = "make")
        public String make;

        @com.alibaba.fastjson.annotation.JSONField(name = "model")
        public String model;

        /**
         * Starts with a value from the string helper, and requestBid then overwrites it with
         * another call to the same helper.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "os")
        public String os = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

        @com.alibaba.fastjson.annotation.JSONField(name = "osv")
        public String osVersion;

        /**
         * BidRequester fills width from ScreenUtils.getAppScreenWidth and height from
         * ScreenUtils.getScreenHeight, while screenWidth and screenHeight below both take the
         * full-screen values.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "w")
        public int width;

        @com.alibaba.fastjson.annotation.JSONField(name = "h")
        public int height;

        @com.alibaba.fastjson.annotation.JSONField(name = "language")
        public String language;

        /**
         * Set only when the SIM operator matches one of three strings in requestBid; otherwise it
         * stays null.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "mccmnc")
        public String mccMnc;

        /**
         * Numeric code chosen in requestBid: 101 for ethernet, 100 for Wi-Fi, 2, 3 or 4 for 2G, 3G
         * or 4G, and 0 for any other network type.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "connectiontype")
        public int connectionType;

        @com.alibaba.fastjson.annotation.JSONField(name = "ifa")
        public String advertisingId;

        /**
         * Each raw id here (imei, oaid, dpid) is paired with a field that holds its
         * HashUtils.hashString value, computed in the same request.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "imei")
        public String imei;

        @com.alibaba.fastjson.annotation.JSONField(name = "imeimd5")
        public String imeiMd5;

        @com.alibaba.fastjson.annotation.JSONField(name = "oaid")
        public String oaid;

        @com.alibaba.fastjson.annotation.JSONField(name = "oaidmd5")
        public String oaidMd5;

        @com.alibaba.fastjson.annotation.JSONField(name = "dpid")
        public String dpid;

        @com.alibaba.fastjson.annotation.JSONField(name = "dpidmd5")
        public String dpidMd5;

        /**
         * BidRequester never assigns geo, so it stays null.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "geo")
        public Geo geo;

        @com.alibaba.fastjson.annotation.JSONField(name = "timezone")
        public String timezone;

        @com.alibaba.fastjson.annotation.JSONField(name = "screenheight")
        public int screenHeight;

        /**
         * The wire key is "scrennwidth" exactly as written, so renaming the key would change the
         * JSON the server receives.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "scrennwidth")
        public int screenWidth;

        public static class Geo {

            /**
             * All three location values are kept as strings, not numbers.
             */
            @com.alibaba.fastjson.annotation.JSONField(name = "accuracy")
            public String accuracy;

            @com.alibaba.fastjson.annotation.JSONField(name = "lat")
            public String latitude;

            @com.alibaba.fastjson.annotation.JSONField(name = "lon")
            public String longitude;
        }
    }

    /**
     * 推广位信息
     */
    public static class Impression {

        /**
         * BidRequester fills only placementId plus the three display and currency fields, so this
         * id stays null.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "id")
        public String impressionId;

        @com.alibaba.fastjson.annotation.JSONField(name = "placementid")
        public String placementId;

        @com.alibaba.fastjson.annotation.JSONField(name = "displaymanager")
        public String displayManager;

        @com.alibaba.fastjson.annotation.JSONField(name = "displaymanagerver")
        public String displayManagerVersion;

        /**
         * Filled from the string helper in requestBid.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
    }
}
