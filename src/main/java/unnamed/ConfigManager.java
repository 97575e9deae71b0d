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
        public int getVersionCode() {
            return AppConfig.VERSION_CODE;
        }

        public String getAppChannel() {
            return AppConfig.CHANNEL;
        }

        public String getUserAgent() {
            return "";
        }

        public String getDeviceTag() {
            return "";
        }

        public String getDeviceModel() {
            return Build.MODEL;
        }

        public String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        public String getSdkVersion() {
            return "";
        }

        public String getBuildType() {
            return AppConfig.BUILD_TYPE;
        }

        public String getPackageName() {
            return AppConfig.APPLICATION_ID;
        }

        public String getAppName() {
            return "";
        }

        public String getAppSecretKey() {
            return "syvetor-app-key!";
        }

        public String getAppSignature() {
            return "";
        }

        public String getAppToken() {
            return "";
        }

        public String getDebugEnabledKeyPlaceholder() {
            return "";
        }

        public String getRegionCode() {
            return "";
        }

        public String getLanguageCode() {
            return "";
        }

        public String getCountryCode() {
            return "";
        }

        public String getTimezoneId() {
            return "";
        }

        public String getImeiKey() {
            return "";
        }

        public String getMacKey() {
            return "";
        }

        public String getAndroidIdKey() {
            return "";
        }

        public String getCarrierName() {
            return "";
        }

        public String getNetworkType() {
            return "";
        }

        public String getInstallTime() {
            return "";
        }

        public String getFirstRunTag() {
            return "";
        }

        public String getLastRunTag() {
            return "";
        }

        public String getScreenSize() {
            return "";
        }

        public long getSessionTimeout() {
            return 0;
        }

        public String getSessionKey() {
            return "";
        }

        public String getSessionToken() {
            return "";
        }

        public String getSessionId() {
            return "";
        }

        public String getLoginUrl() {
            return "";
        }

        public String getLogoutUrl() {
            return "";
        }

        public String getRegisterUrl() {
            return "";
        }

        public String getAppRootDirName() {
            return "";
        }

        public int getPageSize() {
            return 0;
        }

        public String getPageToken() {
            return "";
        }

        public String getCursorToken() {
            return "";
        }

        public String getListUrl() {
            return "";
        }

        public String getDetailUrl() {
            return "";
        }

        public String getSearchUrl() {
            return "";
        }

        public String getShareUrl() {
            return "";
        }

        public String getRewardUrl() {
            return "";
        }

        public String getGiftUrl() {
            return "";
        }

        public String getCouponUrl() {
            return "";
        }

        public String getOrderUrl() {
            return "";
        }

        public String getPayUrl() {
            return "";
        }

        public String getRefundUrl() {
            return "";
        }

        public String getVipUrl() {
            return "";
        }

        public String getPushUrl() {
            return "";
        }

        public String getNoticeUrl() {
            return "";
        }

        public String getHelpUrl() {
            return "";
        }

        public String getAboutUrl() {
            return "";
        }

        public String getMaxRetryCount() {
            return "";
        }

        public String getTimeoutKey() {
            return "";
        }

        public String getPrivacyUrl() {
            return "";
        }

        public String getTermsUrl() {
            return "";
        }

        public String getPolicyUrl() {
            return "";
        }

        public String getAgreementUrl() {
            return "";
        }

        public int getRetryIntervalMs() {
            return 0;
        }

        public String getCacheTag() {
            return "";
        }

        public String getExtraName() {
            return "";
        }

        public int getExtraCode() {
            return 0;
        }

        public String getModuleId() {
            return "";
        }
    }
}
