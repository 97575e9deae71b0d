package unnamed;

import android.os.Build;

import com.syvetor.basis.AppConfig;

/**
 * Holds the app's configuration, read once by {@link unnamed.AppConfig}'s constants: build
 * constants and the device's model and OS where they apply, empty or zero for the rest.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Config config = new Config();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** One set of configuration values, with a getter each. */
    public static class Config {
        private int versionCode = AppConfig.VERSION_CODE;
        private String appChannel = AppConfig.CHANNEL;
        private String userAgent = "";
        private String deviceTag = "";
        private String deviceModel = Build.MODEL;
        private String osVersion = Build.VERSION.RELEASE;
        private String sdkVersion = "";
        private String buildType = AppConfig.BUILD_TYPE;
        private String packageName = AppConfig.APPLICATION_ID;
        private String appName = "";
        private String appSecretKey = "";
        private String appSignature = "";
        private String appToken = "";
        private String debugEnabledKeyPlaceholder = "";
        private String regionCode = "";
        private String languageCode = "";
        private String countryCode = "";
        private String timezoneId = "";
        private String imeiKey = "";
        private String macKey = "";
        private String androidIdKey = "";
        private String carrierName = "";
        private String networkType = "";
        private String installTime = "";
        private String firstRunTag = "";
        private String lastRunTag = "";
        private String screenSize = "";
        private long sessionTimeout = 0;
        private String sessionKey = "";
        private String sessionToken = "";
        private String sessionId = "";
        private String loginUrl = "";
        private String logoutUrl = "";
        private String registerUrl = "";
        private String appRootDirName = "";
        private int pageSize = 0;
        private String pageToken = "";
        private String cursorToken = "";
        private String listUrl = "";
        private String detailUrl = "";
        private String searchUrl = "";
        private String shareUrl = "";
        private String rewardUrl = "";
        private String giftUrl = "";
        private String couponUrl = "";
        private String orderUrl = "";
        private String payUrl = "";
        private String refundUrl = "";
        private String vipUrl = "";
        private String pushUrl = "";
        private String noticeUrl = "";
        private String helpUrl = "";
        private String aboutUrl = "";
        private String maxRetryCount = "";
        private String timeoutKey = "";
        private String privacyUrl = "";
        private String termsUrl = "";
        private String policyUrl = "";
        private String agreementUrl = "";
        private int retryIntervalMs = 0;
        private String cacheTag = "";
        private String extraName = "";
        private int extraCode = 0;
        private String moduleId = "";

        public int getVersionCode() {
            return versionCode;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public String getDeviceTag() {
            return deviceTag;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public String getBuildType() {
            return buildType;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppSecretKey() {
            return appSecretKey;
        }

        public String getAppSignature() {
            return appSignature;
        }

        public String getAppToken() {
            return appToken;
        }

        public String getDebugEnabledKeyPlaceholder() {
            return debugEnabledKeyPlaceholder;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getTimezoneId() {
            return timezoneId;
        }

        public String getImeiKey() {
            return imeiKey;
        }

        public String getMacKey() {
            return macKey;
        }

        public String getAndroidIdKey() {
            return androidIdKey;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getNetworkType() {
            return networkType;
        }

        public String getInstallTime() {
            return installTime;
        }

        public String getFirstRunTag() {
            return firstRunTag;
        }

        public String getLastRunTag() {
            return lastRunTag;
        }

        public String getScreenSize() {
            return screenSize;
        }

        public long getSessionTimeout() {
            return sessionTimeout;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getLoginUrl() {
            return loginUrl;
        }

        public String getLogoutUrl() {
            return logoutUrl;
        }

        public String getRegisterUrl() {
            return registerUrl;
        }

        public String getAppRootDirName() {
            return appRootDirName;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPageToken() {
            return pageToken;
        }

        public String getCursorToken() {
            return cursorToken;
        }

        public String getListUrl() {
            return listUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getSearchUrl() {
            return searchUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getRewardUrl() {
            return rewardUrl;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getRefundUrl() {
            return refundUrl;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public String getAboutUrl() {
            return aboutUrl;
        }

        public String getMaxRetryCount() {
            return maxRetryCount;
        }

        public String getTimeoutKey() {
            return timeoutKey;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getTermsUrl() {
            return termsUrl;
        }

        public String getPolicyUrl() {
            return policyUrl;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public int getRetryIntervalMs() {
            return retryIntervalMs;
        }

        public String getCacheTag() {
            return cacheTag;
        }

        public String getExtraName() {
            return extraName;
        }

        public int getExtraCode() {
            return extraCode;
        }

        public String getModuleId() {
            return moduleId;
        }
    }
}
