/*
 * Gives one process-wide Config whose getters answer app and device settings on demand. Sources
 * are the build constants in the imported AppConfig, the device model and OS release from Build,
 * and the locale and time zone defaults. Other values are read through the context from
 * AppContext2: app label, carrier, install time, screen size and package name. Config keeps no
 * fields, so every call recomputes its value and reflects the current locale, network or display.
 * Getters that read the context need AppContext2.getContext() to return a context first. The
 * remaining getters return fixed constants, mostly an empty string or 0.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.basis.AppConfig;
import com.syvetor.basis.utils.AppContext2;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the app's configuration, read once by {@link unnamed.AppConfig}'s constants: build
 * constants, and what the device and the app know (name, locale, screen, network, install time, the
 * package as root folder name); empty or zero for the rest.
 */
public class ConfigManager {

    /**
     * Created eagerly during class initialization, which the JVM runs once, so getInstance always
     * returns this same object.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * One instance is enough because Config has no fields and no getter writes anything.
     */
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
            Context context = AppContext2.getContext();
            // Reads the label from the application info on each call, resolving its resource
            // through the package manager.
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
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
            // Lower-case language of the JVM default locale, for example "en"; it follows later
            // changes to the default.
            return Locale.getDefault().getLanguage();
        }

        public String getCountryCode() {
            // Upper-case region of the default locale, for example "US"; a locale without a region
            // gives an empty string.
            return Locale.getDefault().getCountry();
        }

        public String getTimezoneId() {
            // Zone id of the default TimeZone, such as "Europe/Paris".
            return TimeZone.getDefault().getID();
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
            TelephonyManager telephony = (TelephonyManager) AppContext2.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getSystemService can return null where no telephony service exists; that case maps
            // to an empty string instead of throwing.
            return telephony == null ? "" : telephony.getNetworkOperatorName();
        }

        public String getNetworkType() {
            // Name of the utility's NetworkType enum constant, for example NETWORK_WIFI.
            return NetworkUtils.getNetworkType().name();
        }

        /** The first install time, in milliseconds. */
        public String getInstallTime() {
            Context context = AppContext2.getContext();
            try {
                // firstInstallTime is epoch milliseconds, written as decimal text such as
                // "1700000000000"; flag 0 asks for no extra package details.
                return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                // Looking up the app's own package is expected to succeed, but the checked
                // exception must be handled; it yields an empty string.
                return "";
            }
        }

        public String getFirstRunTag() {
            return "";
        }

        public String getLastRunTag() {
            return "";
        }

        /** Width x height in pixels. */
        public String getScreenSize() {
            DisplayMetrics metrics = AppContext2.getContext().getResources().getDisplayMetrics();
            // Uses the current display metrics, for example "1080x2340".
            return metrics.widthPixels + "x" + metrics.heightPixels;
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
            // Taken from the runtime context rather than from the APPLICATION_ID constant that
            // getPackageName returns.
            return AppContext2.getContext().getPackageName();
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
