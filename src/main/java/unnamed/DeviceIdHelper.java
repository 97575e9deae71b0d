/*
 * Gathers device and app facts for callers elsewhere in the program: connection state and type,
 * SIM operator and country, IMEI, subscriber id, Android ID, MAC address, screen metrics, package
 * version and install time, two secure settings, user agent strings and last known location. Every
 * method is static and takes a Context where the platform needs one. IMEI, Android ID, MAC
 * address, screen-size class, install time and location are kept in static fields after the first
 * usable result, so later calls skip the system lookups. getAndroidId and getUniqueId read and
 * write the same cached Android ID, and resolveFlag builds on getUniqueId. initUserAgent must run
 * first; getSystemProperty and getWebUserAgent return null until its background task has finished.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * 获取运营商和IMEI
 */
public class DeviceIdHelper {
    /**
     * Both filled only by the Runnable that initUserAgent posts; they stay null until it has run,
     * and the getters below simply return whatever is here at the time.
     */
    private static String systemProperty , webUserAgent;
    /**
     * Null means not yet resolved, so getImei asks the platform again; any non-null value,
     * including the empty string stored on Android Q and later, is returned as-is from then on.
     */
    private static String imei = null;
    /**
     * Set by getMacAddress only when a lookup returns non-null, so an empty string from
     * getHardwareMac or getWifiMacAddress is kept for the life of the process while a null result
     * is retried.
     */
    private static String macAddress = null;
    /**
     * Shared cache for getAndroidId and getUniqueId; once non-null both return it directly, even
     * if isDisableAndroidId later becomes true.
     */
    private static String androidId;
    /**
     * Set once initUserAgent has posted its Runnable, so later calls do not post it again.
     */
    private static boolean userAgentRequested;
    /**
     * Computed once at class load from the running SDK level (19 or above).
     */
    public static final boolean isKitKatOrLater = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Holds the answer of checkLargeScreen; meaningful only after layoutChecked has been set by
     * isLargeScreen.
     */
    private static boolean isLargeScreenCached;
    private static boolean layoutChecked;

    /**
     * Reads the size bits of the current configuration's screenLayout; for example a layout value
     * of 0x12 masks to 2 and gives false, while 0x14 masks to 4 and gives true.
     */
    private static boolean checkLargeScreen(Context context) {
        final long startTime = System.currentTimeMillis();
        // screen size class of "large" or bigger
        final boolean large = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        final long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return large;
    }

    /**
     * Computes the large-screen answer on the first call and returns the cached answer afterwards,
     * so later configuration changes (such as moving to another display) are not picked up.
     */
    public static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        if(layoutChecked) {
            boolean cached = isLargeScreenCached;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        } else {
            // The flag is raised before checkLargeScreen runs; if that call throws, later calls
            // return the default false from isLargeScreenCached instead of retrying.
            layoutChecked = true;
            boolean large = checkLargeScreen(context);
            isLargeScreenCached = large;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return large;
        }
    }

    /**
     * Returns true only when a context is given, the connectivity service is found, and the active
     * network reports connected; a null context, a missing service, no active network or any
     * exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if(context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no default network, so the
                    // null check comes before isConnected.
                    if(networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return connected;
    }

    /**
     * The first call resolves the IMEI and stores it in the imei field; later calls return that
     * stored value and log it only when it is non-empty.
     */
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        if(imei != null) {
            if(!TextUtils.isEmpty(imei)) {
                TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }

            String cached = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        } else {
            String result = null;
            IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
            // From Android Q the empty string is returned and cached, so no permission check or
            // TelephonyManager call is made on those devices.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){

                TagLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = "";
            } else if (!adService.isOnlyPreInit() && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // API 26 added TelephonyManager.getImei; older levels fall back to getDeviceId.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    result = telephonyManager.getImei();
                } else {
                    result = telephonyManager.getDeviceId();
                }
                if (result == null) {
                    imei = "";
                    TagLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                }
            } else {
                TagLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Whatever this pass produced overwrites the cache, so a null here leaves the field
            // null and the next call repeats the whole lookup.
            imei = result;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Returns the cached ID if present; otherwise, unless the ad service disables Android ID,
     * reads it from Settings.Secure and caches it.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        // Checked before the disable switch, so an ID cached earlier is still returned after the
        // switch is turned on.
        if(androidId != null){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return androidId;
        }
        IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
        // The empty string returned here is not cached, so the switch is consulted again on every
        // call until an ID has been cached.
        if(adService.isDisableAndroidId()){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }else {
            String id = null;
            // With a null context nothing is read or cached and null is returned; a null from
            // Settings.Secure also leaves the cache empty.
            if (context != null) {
                id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                androidId = id;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return id;
        }
    }
    /**
     * Picks the identifier in this order: a file-backed ID from IdFileCache when the ad service is
     * in debug mode, then the cached Android ID, then the empty string if Android ID is disabled,
     * otherwise a fresh getAndroidId result.
     */
    public static String getUniqueId(Context context){
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);

        // The debug branch is skipped when the service lookup returned null or IdFileCache gives
        // an empty value, and control falls through to the Android ID path.
        if(null != adService && (adService.isDebug())) {
            String or = IdFileCache.getOrCreateId(context, adService.getPrdId());
            if (!TextUtils.isEmpty(or)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return or;
            }
        }

        // Reads the static field, not the local of the same name declared further down.
        if(androidId != null){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        // Unlike the debug check above, this dereferences adService without a null test.
        if(adService.isDisableAndroidId()){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }else{
            String androidId = getAndroidId(context);
            // Only a non-empty ID is written back here; getAndroidId may already have cached the
            // same value.
            if (!TextUtils.isEmpty(androidId)) {
                DeviceIdHelper.androidId = androidId;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
    }


    /**
     * Same path as isNetworkConnected, but also requires getType() to be 1,
     * ConnectivityManager.TYPE_WIFI, so a connected mobile network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if(context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // Order matters: a null NetworkInfo is rejected before isConnected and getType
                    // are called.
                    if(networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return connected;
    }

    /**
     * Starts from a decoded default and replaces it with TelephonyManager.getSimOperator; a null
     * context or any Throwable keeps the default.
     */
    public static String getSimOperator3(Context context) {
        long startTime = System.currentTimeMillis();
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The operator value is returned as the platform gives it, so it can be empty when
                // no SIM is ready.
                operator = telephonyManager.getSimOperator();
            } catch (Throwable e) {
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return operator;
    }

    /**
     * Prefers the SIM's country ISO code and falls back to the default locale's country in lower
     * case; for example an empty SIM code with a default locale of en_US gives "us".
     */
    public static String getSimCountry(Context context) {
        long startTime = System.currentTimeMillis();
        String country = null;

        try {
            // A null context throws inside the try, and the Throwable catch sends control to the
            // locale fallback below.
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        // Covers both a missing TelephonyManager and an empty ISO code from a device without a
        // SIM.
        if(country == null || country.equals("")) {
            country = Locale.getDefault().getCountry().toLowerCase();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return country;
    }

    /**
     * Formats the default locale's language with a country taken from the SIM when available,
     * otherwise from the locale itself; both parts are lower-cased before formatting.
     */
    public static String getLocaleCode(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String code = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager != null) {
                code = telephonyManager.getSimCountryIso();
                // For example, language "zh" and SIM ISO "CN" are passed to the format as "zh" and
                // "cn".
                if(code != null && !code.equals("")) {
                    code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), code.toLowerCase()});
                }
            }
        } catch (Throwable e) {
        }

        // Reached when there is no TelephonyManager, no SIM country, or the lookup threw; the
        // locale's own country takes the SIM's place.
        if(code == null || code.equals("")) {
            code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if(code == null) {
            code = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return code;
    }

    /**
     * Maps the active network to a label: the empty string when there is none, one label for
     * Wi-Fi, one of four labels for mobile chosen by subtype, and another for any other type.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String type = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network gives the empty string directly; an exception anywhere in the try
            // also leaves type at its initial empty string.
            if(networkInfo == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return "";
            }

            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
            if(networkInfo.getType() == 1) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if(networkInfo.getType() == 0) {
                // Subtypes are TelephonyManager NETWORK_TYPE values; for example 13 (LTE) gets its
                // own label, 1 and 2 (GPRS, EDGE) share one, and 16 or 0 fall to the default.
                switch(networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtypes 3 to 12 together with 14, 15 and 17 share one label; 13 and 16 are
                    // not in this group.
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Any type other than Wi-Fi or mobile, such as Ethernet or Bluetooth, gets this
                // label.
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Reads versionName of this app's own package; any failure is printed and turned into the
     * empty string, while a null versionName from the package is returned as null.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionName;
    }

    /**
     * Uses the int versionCode field of PackageInfo; 0 is returned when the lookup fails.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Width in pixels from the default display's metrics, as the WindowManager reports it for the
     * current orientation.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return width;
    }

    /**
     * Height in pixels from the same default-display metrics as getScreenWidth.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return height;
    }

    /**
     * Joins width and height with a decoded separator, width first; for example 1080 and 2340
     * become 1080, the separator, then 2340.
     */
    public static String getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        String size = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    /**
     * Below API 19 true is returned without a check; from 19 on, true only when the AppOpsManager
     * mode for this app's uid and package is 0, AppOpsManager.MODE_ALLOWED.
     */
    public static boolean isAppOpsAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if(Build.VERSION.SDK_INT >= 19) {
            ApplicationInfo applicationInfo;
            try {
                PackageManager packageManager = context.getPackageManager();
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                // checkOpNoThrow reports a denied op as a mode value instead of throwing; only
                // this second call's result decides the answer.
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
                if(mode == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1695351122755L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122755L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    /**
     * Runtime.availableProcessors reports the processors available to the VM, which is at least
     * one.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Returns a decoded default when the permission named by the decoded string is not granted,
     * otherwise TelephonyManager.getSubscriberId, which may be null.
     */
    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();
        String subscriberId;
        if(ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            subscriberId = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            subscriberId = telephonyManager.getSubscriberId();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return subscriberId;
    }

    /**
     * Chooses the lookup by SDK level: WifiManager below 23, a shell command on 23, and the
     * NetworkInterface list from 24 on; the first non-null result is cached in macAddress.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if(macAddress != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        } else {
            String mac = null;
            // For example a device on API 23 goes to getMacAddressFromShell, while API 24 and
            // above use getHardwareMac.
            if(Build.VERSION.SDK_INT < 23) {
                mac = getWifiMacAddress(context);
            } else if(Build.VERSION.SDK_INT < 24) {
                mac = getMacAddressFromShell();
            } else {
                mac = getHardwareMac();
            }

            // Null results are not cached, so getWifiMacAddress returning null or the shell read
            // failing leads to another attempt on the next call.
            if(mac != null) {
                macAddress = mac;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return mac;
        }
    }

    /**
     * Walks the network interfaces until one's name equals the decoded name (ignoring case) and
     * formats its hardware address; any miss or error gives the empty string rather than null.
     */
    private static String getHardwareMac() {
        long startTime = System.currentTimeMillis();

        String mac;
        // break notFound leaves this labeled block and jumps to the shared return below, carrying
        // the empty string set just before the break.
        notFound: {
            try {
                // getNetworkInterfaces may return null, and the resulting NullPointerException is
                // handled by the catch below.
                Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

                NetworkInterface networkInterface;
                do {
                    // Enumeration.nextElement throws NoSuchElementException once the list is
                    // exhausted instead of returning null, so a missing interface usually ends in
                    // the catch with the empty string.
                    networkInterface = (NetworkInterface)interfaces.nextElement();
                    if(networkInterface == null) {
                        mac = "";
                        break notFound;
                    }
                } while(!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // getHardwareAddress returns null when the interface has no address or it cannot
                // be read.
                byte[] address = networkInterface.getHardwareAddress();
                if(address == null) {
                    mac = "";
                    break notFound;
                }

                StringBuilder builder = new StringBuilder();
                byte[] bytes = address;
                int length = address.length;

                // Each byte is boxed and formatted separately with the decoded pattern, then
                // appended in order.
                for(int index = 0; index < length; ++index) {
                    Byte value = Byte.valueOf(bytes[index]);
                    builder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                }

                // Removes the final character of the joined text; with an empty address nothing is
                // appended and this step is skipped.
                if(!TextUtils.isEmpty(builder)) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                mac = builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                mac = "";
                break notFound;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return mac;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mac;
    }

    /**
     * A null context gives the empty string, a failing or null connection info gives null, and
     * otherwise the Wi-Fi MAC is returned upper-cased.
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if(context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        } else {
            // Uses the application context so the service is not tied to an activity's context.
            WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo connectionInfo = null;

            try {
                connectionInfo = wifiManager.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning null here, not the empty string, lets getMacAddress skip caching and retry
            // later.
            if(connectionInfo == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            } else {
                String mac = connectionInfo.getMacAddress();
                // Locale.ENGLISH keeps the upper-casing independent of the device language; a null
                // or empty MAC is passed through unchanged.
                if(!TextUtils.isEmpty(mac)) {
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return mac;
            }
        }
    }

    /**
     * Runs a decoded command and returns its first output line trimmed, or null when there is no
     * output or reading fails; only IOException is caught, so other exceptions reach the caller.
     */
    private static String getMacAddressFromShell() {
        long startTime = System.currentTimeMillis();

        String result;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineReader = new LineNumberReader(streamReader);

            // only the first line of the command output is used
            String line;
            // The loop reads once: a non-null line ends it with that line, and a null read ends it
            // because the next check on line fails.
            for(line = ""; line != null && (line = lineReader.readLine()) == null; ) {
            }

            // For example an output of "  ab  " followed by more lines yields "ab"; the remaining
            // lines are not read.
            result = line == null ? null : line.trim();
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Posts one background task that fills systemProperty and webUserAgent; the fields stay null
     * until that task has run, so callers must allow for null from the getters.
     */
    public static void initUserAgent(final  Context context) {
        long startTime = System.currentTimeMillis();
        // Once a task has been posted, further calls do nothing, even if the task has not run yet
        // or failed.
        if(userAgentRequested) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // If either field is already set, no task is posted and userAgentRequested stays
            // false.
            if(webUserAgent == null && systemProperty == null) {
                HandlerUtils.postToBackground(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();

                        try {
                            // systemProperty is assigned first, so if getDefaultUserAgent throws,
                            // this value is kept while webUserAgent stays null.
                            systemProperty = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            webUserAgent = WebSettings.getDefaultUserAgent(context);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        long runElapsed = System.currentTimeMillis() - runStart;
                        if(runElapsed > 1695351122755L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
                // Raised right after posting, without waiting for the task to run.
                userAgentRequested = true;
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    /**
     * Returns the value stored by initUserAgent's task, or null if that task has not run.
     */
    public static String getSystemProperty() {
        long startTime = System.currentTimeMillis();
        String value = systemProperty;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the WebView default user agent stored by initUserAgent's task, or null if the task
     * has not run or failed.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = webUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userAgent;
    }

    /**
     * Calls resolveFlag with true, so the result is true exactly when the unique ID is non-empty
     * and its last character code is odd.
     */
    public static boolean isAppFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flag = resolveFlag(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Returns false when no unique ID can be obtained; otherwise returns the given flag, flipped
     * when the last character of the ID has an even char code.
     */
    public static boolean resolveFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
        Application application = adService.getApplication();
        // Without an application the ID is treated as empty and the method returns false whatever
        // flag was passed.
        String idString = application == null?"":getUniqueId(application);
        if(TextUtils.isEmpty(idString)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            // an even last character inverts the flag
            char lastChar = idString.charAt(idString.length() - 1);
            // For example an ID ending in '7' (code 55, odd) returns flag unchanged, while one
            // ending in '4' (code 52, even) returns its inverse.
            if(lastChar % 2 != 1) {
                flag ^= true;
            }

            TagLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return flag;
        }
    }

    /**
     * 应用首次安装时间
     */
    private static long firstInstallTime;
    /**
     * Caches the first positive install time from PackageInfo, in milliseconds since the epoch; a
     * failed lookup returns 0, which is not treated as cached, so the next call asks again.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if(firstInstallTime > 0){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        // This local shadows the static field; the write below uses the class name so the cache is
        // updated.
        long firstInstallTime = 0;
        try {
            firstInstallTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceIdHelper.firstInstallTime = firstInstallTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * True when the secure setting named by the decoded string is non-zero; a missing setting
     * reads as 0 and gives false.
     */
    public static boolean isFirstSecureSettingOn(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    /**
     * Same check as isFirstSecureSettingOn for another decoded setting name; a missing setting
     * counts as off.
     */
    public static boolean isSecondSecureSettingOn(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    /**
     * Cached result of getLastLocation; once set it is returned on every later call and never
     * refreshed.
     */
    private static double[] lastLocation;
    /**
     * 获取最近的位置
     * @return 0 经度 1 纬度
     */
    public static double[] getLastLocation(Context context) {
        long startTime = System.currentTimeMillis();
        // The cached array itself is returned, so a caller that changes its elements changes what
        // later callers see.
        if(lastLocation != null){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both decoded permissions must be denied to give up; either one being granted lets
            // the lookup go on.
            if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1695351122756L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        // Without an enabled provider the method returns null and leaves the cache empty, so a
        // later call can succeed.
        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        //Get the location manager
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        // Only enabled providers are listed; each one's last known fix is compared and providers
        // without a fix are skipped.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Smaller accuracy means a tighter radius in metres; for example fixes with 12 m and
            // 40 m keep the 12 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        // No fix from any provider returns null without caching, so the next call searches again.
        if (bestLocation != null) {
            lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return lastLocation;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1695351122756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * True when either of the two decoded location providers is enabled in the LocationManager.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager lm = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = firstProviderEnabled || secondProviderEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1695351122756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

}
