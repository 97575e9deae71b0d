package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class AppConfig {
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String uploadUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String downloadUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cdnUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String authUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String statUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final int versionCode = ConfigManager.getInstance().getConfig().getVersionCode();
    public static final String appChannel = ConfigManager.getInstance().getConfig().getAppChannel();
    public static final String userAgent = ConfigManager.getInstance().getConfig().getUserAgent();
    public static final String deviceTag = ConfigManager.getInstance().getConfig().getDeviceTag();
    public static final String deviceModel = ConfigManager.getInstance().getConfig().getDeviceModel();
    public static final String osVersion = ConfigManager.getInstance().getConfig().getOsVersion();
    public static final String sdkVersion = ConfigManager.getInstance().getConfig().getSdkVersion();
    public static final String buildType = ConfigManager.getInstance().getConfig().getBuildType();
    public static final String packageName = ConfigManager.getInstance().getConfig().getPackageName();
    public static final String appName = ConfigManager.getInstance().getConfig().getAppName();
    
    public static final String appSecretKey = ConfigManager.getInstance().getConfig().getAppSecretKey();
    public static final String appSignature = ConfigManager.getInstance().getConfig().getAppSignature();
    public static final String appToken = ConfigManager.getInstance().getConfig().getAppToken();
    public static final String debugEnabledKeyPlaceholder = ConfigManager.getInstance().getConfig().getDebugEnabledKeyPlaceholder();
    
    public static final String regionCode = ConfigManager.getInstance().getConfig().getRegionCode();
    public static final String languageCode = ConfigManager.getInstance().getConfig().getLanguageCode();
    public static final String countryCode = ConfigManager.getInstance().getConfig().getCountryCode();
    public static final String timezoneId = ConfigManager.getInstance().getConfig().getTimezoneId();
    
    public static final String imeiKey = ConfigManager.getInstance().getConfig().getImeiKey();
    public static final String macKey = ConfigManager.getInstance().getConfig().getMacKey();
    public static final String androidIdKey = ConfigManager.getInstance().getConfig().getAndroidIdKey();
    public static final String carrierName = ConfigManager.getInstance().getConfig().getCarrierName();
    public static final String networkType = ConfigManager.getInstance().getConfig().getNetworkType();
    
    public static final String installTime = ConfigManager.getInstance().getConfig().getInstallTime();
    public static final String firstRunTag = ConfigManager.getInstance().getConfig().getFirstRunTag();
    public static final String lastRunTag = ConfigManager.getInstance().getConfig().getLastRunTag();
    
    public static final String screenSize = ConfigManager.getInstance().getConfig().getScreenSize();
    
    public static final long sessionTimeout = ConfigManager.getInstance().getConfig().getSessionTimeout();
    public static final String sessionKey = ConfigManager.getInstance().getConfig().getSessionKey();
    public static final String sessionToken = ConfigManager.getInstance().getConfig().getSessionToken();
    public static final String sessionId = ConfigManager.getInstance().getConfig().getSessionId();
    public static final String loginUrl = ConfigManager.getInstance().getConfig().getLoginUrl();
    public static final String logoutUrl = ConfigManager.getInstance().getConfig().getLogoutUrl();
    public static final String registerUrl = ConfigManager.getInstance().getConfig().getRegisterUrl();
    
    public static final String appRootDirName = ConfigManager.getInstance().getConfig().getAppRootDirName();
    public static final int pageSize = ConfigManager.getInstance().getConfig().getPageSize();
    
    public static final String pageToken = ConfigManager.getInstance().getConfig().getPageToken();
    public static final String cursorToken = ConfigManager.getInstance().getConfig().getCursorToken();
    
    public static final String listUrl = ConfigManager.getInstance().getConfig().getListUrl();
    public static final String detailUrl = ConfigManager.getInstance().getConfig().getDetailUrl();
    public static final String searchUrl = ConfigManager.getInstance().getConfig().getSearchUrl();
    public static final String shareUrl = ConfigManager.getInstance().getConfig().getShareUrl();
    public static final String rewardUrl = ConfigManager.getInstance().getConfig().getRewardUrl();
    public static final String giftUrl = ConfigManager.getInstance().getConfig().getGiftUrl();
    public static final String couponUrl = ConfigManager.getInstance().getConfig().getCouponUrl();
    public static final String orderUrl = ConfigManager.getInstance().getConfig().getOrderUrl();
    public static final String payUrl = ConfigManager.getInstance().getConfig().getPayUrl();
    public static final String refundUrl = ConfigManager.getInstance().getConfig().getRefundUrl();
    public static final String vipUrl = ConfigManager.getInstance().getConfig().getVipUrl();
    public static final String pushUrl = ConfigManager.getInstance().getConfig().getPushUrl();
    
    public static final String noticeUrl = ConfigManager.getInstance().getConfig().getNoticeUrl();
    public static final String helpUrl = ConfigManager.getInstance().getConfig().getHelpUrl();
    public static final String aboutUrl = ConfigManager.getInstance().getConfig().getAboutUrl();
    
    public static final String maxRetryCount = ConfigManager.getInstance().getConfig().getMaxRetryCount();
    public static final String timeoutKey = ConfigManager.getInstance().getConfig().getTimeoutKey();
    
    public static final String privacyUrl = ConfigManager.getInstance().getConfig().getPrivacyUrl();
    public static final String termsUrl = ConfigManager.getInstance().getConfig().getTermsUrl();
    public static final String policyUrl = ConfigManager.getInstance().getConfig().getPolicyUrl();
    public static final String agreementUrl = ConfigManager.getInstance().getConfig().getAgreementUrl();
    
    public static final int retryIntervalMs = ConfigManager.getInstance().getConfig().getRetryIntervalMs();
    public static final String cacheTag = ConfigManager.getInstance().getConfig().getCacheTag();
    
    public static class Extra {
        public static final String extraName = ConfigManager.getInstance().getConfig().getExtraName();
        public static final int extraCode = ConfigManager.getInstance().getConfig().getExtraCode();
    }
}
