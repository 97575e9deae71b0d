/*
 * Holds the ad core's settings as private fields that the nested Builder fills. builder() makes a
 * fresh builder around a new, empty instance; each builder method stores one value straight into
 * that instance and returns the builder, and build() hands back the instance itself. Apart from
 * the builder, setUserId is the only method that changes a value, and it also runs the user-data
 * sync when one is configured. The server host and advertising id are not stored but fetched from
 * other components on each call.
 */
package com.telmeno.core.adcore.core;

import android.app.Application;
import com.syvetor.basis.net.DeviceIdHelper;
import com.telmeno.core.base.log.LogConfigE;
import unnamed.StatusListener;

/**
 * The ad core's configuration, built once at start (AdSdkManager.buildAdConfig through {@link #builder()})
 * and read through AdContext.getParams(): app id, server environment, channel, user, debug switches.
 */
public class AdConfig {

    /** Server environment: 0 test, 1 production, 2 pre-release. */
    private int env;
    /**
     * Each field keeps its Java default (null, 0 or false) until the matching builder method sets
     * it.
     */
    private String appId;
    private String appToken;
    private String channelName;
    private String productCode;
    private String appName;
    private int versionCode;
    private String baiduAppSid;
    private String deviceIdAppKey;
    /**
     * Volatile, so a user id stored by setUserId on one thread is seen by getUserId on another
     * without locking.
     */
    private volatile String userId;
    private boolean debugMode;
    private boolean logWriteEnabled;
    private Class<?> taskQueueClass;
    private Class<?> statisticsClass;
    /** The activity an ad action message asks to open (AdActivityHandler). */
    private Class<?> adActivityClass;
    private StatusListener statusListener;
    private DeviceInfoProvider deviceInfoProvider;
    /** Whether installs of clicked download ads are tracked and reported (PendingInstallTracker). */
    private boolean installTrackEnabled;

    /**
     * Private, so instances come only from the Builder.
     */
    private AdConfig() {
    }

    /** A builder for the configuration. */
    public static Builder builder() {
        // Each call gives an independent builder with its own empty configuration.
        return new Builder();
    }

    public int getEnv() {
        return env;
    }

    /** The ad service's base URL: the app's server setting. */
    public String getServerHost() {
        // Asks DeviceIdHelper on each call instead of storing a value, so the result does not
        // depend on env or any other field here.
        return DeviceIdHelper.getBaseUrl(true);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public String getDeviceIdAppKey() {
        return deviceIdAppKey;
    }

    public String getUserId() {
        return userId;
    }

    /** Sets the user the ad core serves; the app's hook then syncs that user's data. */
    public void setUserId(String userId) {
        // The new id is stored before the sync runs, so the sync can already read it through
        // getUserId.
        this.userId = userId;
        // Without a configured sync, only the field changes.
        if (userDataSync != null) {
            userDataSync.syncUserData();
        }
    }

    /** The device's advertising id as the ad core knows it. */
    public String getOaid() {
        // Nothing is cached here: every call asks AdContext's device info.
        return AdContext.getDeviceInfo().getOaid();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isLogWriteEnabled() {
        return logWriteEnabled;
    }

    public Class<?> getTaskQueueClass() {
        return taskQueueClass;
    }

    public Class<?> getStatisticsClass() {
        return statisticsClass;
    }

    public Class<?> getAdActivityClass() {
        return adActivityClass;
    }

    public StatusListener getStatusListener() {
        return statusListener;
    }

    /** The device details the app supplies (its {@link DeviceInfoProvider}), or null. */
    public DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public boolean isInstallTrackEnabled() {
        return installTrackEnabled;
    }

    /**
     * Collects the configuration's values.
     */
    public static class Builder {

        /**
         * The one instance this builder fills; every builder method writes into it directly, with
         * no copy.
         */
        private final AdConfig config = new AdConfig();

        public Builder appToken(String appToken) {
            // Calling the same builder method twice keeps the last value.
            config.appToken = appToken;
            return this;
        }

        public Builder extraConfig(String extraConfig) {
            config.extraConfig = extraConfig;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debugKey(String debugKey) {
            config.debugKey = debugKey;
            return this;
        }

        public Builder imeiKey(String imeiKey) {
            config.imeiKey = imeiKey;
            return this;
        }

        public Builder macKey(String macKey) {
            config.macKey = macKey;
            return this;
        }

        public Builder androidIdKey(String androidIdKey) {
            config.androidIdKey = androidIdKey;
            return this;
        }

        public Builder productCode(String productCode) {
            config.productCode = productCode;
            return this;
        }

        public Builder appRootDirName(String appRootDirName) {
            config.appRootDirName = appRootDirName;
            return this;
        }

        public Builder channelName(String channelName) {
            config.channelName = channelName;
            return this;
        }

        public Builder agreementUrl(String agreementUrl) {
            config.agreementUrl = agreementUrl;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        /**
         * Sets the field directly, so unlike setUserId it does not run the user-data sync.
         */
        public Builder userId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder carrierName(String carrierName) {
            config.carrierName = carrierName;
            return this;
        }

        public Builder networkType(String networkType) {
            config.networkType = networkType;
            return this;
        }

        public Builder registerUrl(String registerUrl) {
            config.registerUrl = registerUrl;
            return this;
        }

        public Builder searchUrl(String searchUrl) {
            config.searchUrl = searchUrl;
            return this;
        }

        public Builder shareUrl(String shareUrl) {
            config.shareUrl = shareUrl;
            return this;
        }

        public Builder rewardUrl(String rewardUrl) {
            config.rewardUrl = rewardUrl;
            return this;
        }

        public Builder giftUrl(String giftUrl) {
            config.giftUrl = giftUrl;
            return this;
        }

        public Builder couponUrl(String couponUrl) {
            config.couponUrl = couponUrl;
            return this;
        }

        public Builder orderUrl(String orderUrl) {
            config.orderUrl = orderUrl;
            return this;
        }

        public Builder payUrl(String payUrl) {
            config.payUrl = payUrl;
            return this;
        }

        public Builder refundUrl(String refundUrl) {
            config.refundUrl = refundUrl;
            return this;
        }

        public Builder vipUrl(String vipUrl) {
            config.vipUrl = vipUrl;
            return this;
        }

        public Builder pushUrl(String pushUrl) {
            config.pushUrl = pushUrl;
            return this;
        }

        public Builder noticeUrl(String noticeUrl) {
            config.noticeUrl = noticeUrl;
            return this;
        }

        public Builder helpUrl(String helpUrl) {
            config.helpUrl = helpUrl;
            return this;
        }

        public Builder aboutUrl(String aboutUrl) {
            config.aboutUrl = aboutUrl;
            return this;
        }

        /**
         * Stored as text exactly as given; nothing here parses or checks it.
         */
        public Builder maxRetryCount(String maxRetryCount) {
            config.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder sessionToken(String sessionToken) {
            config.sessionToken = sessionToken;
            return this;
        }

        public Builder baiduAppSid(String baiduAppSid) {
            config.baiduAppSid = baiduAppSid;
            return this;
        }

        public Builder timeoutKey(String timeoutKey) {
            config.timeoutKey = timeoutKey;
            return this;
        }

        public Builder deviceIdAppKey(String deviceIdAppKey) {
            config.deviceIdAppKey = deviceIdAppKey;
            return this;
        }

        public Builder extraKey(String extraKey) {
            config.extraKey = extraKey;
            return this;
        }

        public Builder env(int env) {
            // If this is never called, env stays 0, which the field's comment maps to the test
            // environment.
            config.env = env;
            return this;
        }

        public Builder retryIntervalMs(int retryIntervalMs) {
            config.retryIntervalMs = retryIntervalMs;
            return this;
        }

        public Builder versionCode(int versionCode) {
            // An int; if never set, it reads as 0.
            config.versionCode = versionCode;
            return this;
        }

        public Builder adMode(int adMode) {
            config.adMode = adMode;
            return this;
        }

        public Builder adEnabled(int adEnabled) {
            config.adEnabled = adEnabled;
            return this;
        }

        public Builder adStyle(int adStyle) {
            config.adStyle = adStyle;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            // Like every boolean here, it is false when its builder method is not called.
            config.debugMode = debugMode;
            return this;
        }

        public Builder installTrackEnabled(boolean installTrackEnabled) {
            // Off by default, so install tracking stays disabled unless the app turns it on here.
            config.installTrackEnabled = installTrackEnabled;
            return this;
        }

        public Builder adSwitch(boolean adSwitch) {
            config.adSwitch = adSwitch;
            return this;
        }

        public Builder logWriteEnabled(boolean logWriteEnabled) {
            config.logWriteEnabled = logWriteEnabled;
            return this;
        }

        public Builder riskyApp(boolean riskyApp) {
            config.riskyApp = riskyApp;
            return this;
        }

        public Builder riskySystem(boolean riskySystem) {
            config.riskySystem = riskySystem;
            return this;
        }

        public Builder riskyDevice(boolean riskyDevice) {
            config.riskyDevice = riskyDevice;
            return this;
        }

        public Builder statisticsClass(Class<?> statisticsClass) {
            // Stores the Class object itself, not an instance of it.
            config.statisticsClass = statisticsClass;
            return this;
        }

        public Builder statusListener(StatusListener statusListener) {
            config.statusListener = statusListener;
            return this;
        }

        /**
         * If left unset, getDeviceInfoProvider returns null.
         */
        public Builder deviceInfoProvider(DeviceInfoProvider deviceInfoProvider) {
            config.deviceInfoProvider = deviceInfoProvider;
            return this;
        }

        public Builder hook(b hook) {
            config.hook = hook;
            return this;
        }

        public Builder userDataSync(AdContext.UserDataSync userDataSync) {
            // The sync that setUserId runs after storing a new id; may be left null.
            config.userDataSync = userDataSync;
            return this;
        }

        public Builder logConfigs(LogConfigE[] logConfigs) {
            // The array reference is kept, so later changes to the caller's array show through the
            // configuration.
            config.logConfigs = logConfigs;
            return this;
        }

        public Builder application(Application application) {
            // The Application reference is kept for as long as this configuration lives.
            config.application = application;
            return this;
        }

        public AdConfig build() {
            // Returns the same instance on every call, without validation. Unset text fields stay
            // null, numbers 0 and booleans false, and builder calls made after build still change
            // the returned configuration.
            return config;
        }
    }

    // Further values buildAdConfig hands over: device-id keys, the app's pages, ad switches, environment checks.
    private String debugKey;
    private String imeiKey;
    private String macKey;
    private String androidIdKey;
    private String appRootDirName;
    private String agreementUrl;
    private String carrierName;
    private String networkType;
    private String registerUrl;
    private String searchUrl;
    private String shareUrl;
    private String rewardUrl;
    private String giftUrl;
    private String couponUrl;
    private String orderUrl;
    private String payUrl;
    private String refundUrl;
    private String vipUrl;
    private String pushUrl;
    private String noticeUrl;
    private String helpUrl;
    private String aboutUrl;
    private String maxRetryCount;
    private String sessionToken;
    private String timeoutKey;
    private String extraKey;
    private String extraConfig;
    private int retryIntervalMs;
    private int adMode;
    private int adEnabled;
    private int adStyle;
    private boolean adSwitch;
    private boolean riskyApp;
    private boolean riskySystem;
    private boolean riskyDevice;
    private b hook;
    private AdContext.UserDataSync userDataSync;
    private LogConfigE[] logConfigs;
    private Application application;
}
