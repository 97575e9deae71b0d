package com.telmeno.core.adcore.core;

import unnamed.StatusListener;

/**
 * The ad core's configuration, built once at start (AdSdkManager.buildAdConfig through {@link #N()})
 * and read through AdContext.getParams(): app id, server environment, channel, user, debug switches.
 */
public class i {

    /** Server environment: 0 test, 1 production, 2 pre-release. */
    private int env;
    /** The ad service's base URL (scheme, host, port), from the app's server setting. */
    private String serverHost;
    private String appId;
    private String appToken;
    private String channelName;
    private String productCode;
    private String appName;
    private int versionCode;
    private String baiduAppSid;
    private String deviceIdAppKey;
    private volatile String userId;
    private boolean debugMode;
    private boolean logWriteEnabled;
    private Class<?> taskQueueClass;
    private Class<?> statisticsClass;
    /** The activity an ad action message asks to open (AdActivityHandler). */
    private Class<?> adActivityClass;
    private StatusListener statusListener;
    private c deviceInfoProvider;
    /** Whether installs of clicked download ads are tracked and reported (PendingInstallTracker). */
    private boolean installTrackEnabled;

    private i() {
    }

    /** A builder for the configuration. */
    public static Builder N() {
        return new Builder();
    }

    public int getEnv() {
        return env;
    }

    public String getServerHost() {
        return serverHost;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The device's advertising id as the ad core knows it. */
    public String getOaid() {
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

    /** The device details the app supplies (its {@link c} provider), or null. */
    public c getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public boolean be() {
        return installTrackEnabled;
    }

    /**
     * Collects the configuration's values.
     */
    public static class Builder {

        private final i config = new i();

        public Builder env(int env) {
            config.env = env;
            return this;
        }

        public Builder serverHost(String serverHost) {
            config.serverHost = serverHost;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appToken(String appToken) {
            config.appToken = appToken;
            return this;
        }

        public Builder channelName(String channelName) {
            config.channelName = channelName;
            return this;
        }

        public Builder productCode(String productCode) {
            config.productCode = productCode;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder versionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder baiduAppSid(String baiduAppSid) {
            config.baiduAppSid = baiduAppSid;
            return this;
        }

        public Builder deviceIdAppKey(String deviceIdAppKey) {
            config.deviceIdAppKey = deviceIdAppKey;
            return this;
        }

        public Builder userId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder logWriteEnabled(boolean logWriteEnabled) {
            config.logWriteEnabled = logWriteEnabled;
            return this;
        }

        public Builder taskQueueClass(Class<?> taskQueueClass) {
            config.taskQueueClass = taskQueueClass;
            return this;
        }

        public Builder statisticsClass(Class<?> statisticsClass) {
            config.statisticsClass = statisticsClass;
            return this;
        }

        public Builder adActivityClass(Class<?> adActivityClass) {
            config.adActivityClass = adActivityClass;
            return this;
        }

        public Builder statusListener(StatusListener statusListener) {
            config.statusListener = statusListener;
            return this;
        }

        public Builder deviceInfoProvider(c deviceInfoProvider) {
            config.deviceInfoProvider = deviceInfoProvider;
            return this;
        }

        public Builder installTrackEnabled(boolean installTrackEnabled) {
            config.installTrackEnabled = installTrackEnabled;
            return this;
        }

        public i build() {
            return config;
        }
    }
}
