/*
 * Reads facts about the device and the app: screen size class and pixel size, network connection
 * and type, phone and SIM details, locale, app version, local IP and MAC address, and a custom id
 * that can be set once. Each method fetches what it needs from the Context or the platform when it
 * is called. The exceptions are isTablet, which keeps its first answer, and customId, which keeps
 * the first non-empty value given. Most lookups catch failures and return a fallback value such as
 * "", 0, null or false. getImei, getScreenSize and getPhoneNumber call the service they fetch
 * without a null check. getMacAddress relies on getLocalIpAddress to choose the network interface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceUtils {

    /**
     * API level 19 is KitKat. The value is fixed when the class is loaded.
     */
    public static final boolean isAtLeastKitKat = android.os.Build.VERSION.SDK_INT >= 19;

    private static boolean isLargeScreen(Context ctx) {

        // Masking keeps only the screen-size bits. Large and extra-large layouts count, because
        // their size values are at least SCREENLAYOUT_SIZE_LARGE.
        return (ctx.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean tabletFlag = false;
    private static boolean tabletCached = false;

    /**
     * 是否是 平板设备
     */
    public static boolean isTablet(Context ctx) {

        // Only the first call reads the configuration. Later calls return the stored answer and
        // ignore their context, even after a configuration change.
        if (!DeviceUtils.tabletCached) {

            DeviceUtils.tabletCached = true;
            return tabletFlag = isLargeScreen(ctx);
        }

        return tabletFlag;
    }

    /**
     * 判断网络状态
     */
    public static boolean isNetworkConnected(Context ctx) {

        if (ctx != null) {

            try {

                // The service fetched by a decoded name is cast to ConnectivityManager. Only
                // NoSuchFieldError is caught here, so any other exception reaches the caller.
                ConnectivityManager cm = (ConnectivityManager) ctx.
                        getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (cm != null) {

                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) return true;
                }

            } catch (NoSuchFieldError e) {

                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 获得设备的imei
     */
    public static String getImei(Context ctx) {

        // There is no null check on the context or the service, and the returned value is whatever
        // getDeviceId gives.
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return tm.getDeviceId();
    }

    /**
     * 获得Android ID
     */
    public static String getAndroidId(Context ctx) {

        // A null context gives null and no settings lookup is made.
        return (ctx != null) ? Settings.Secure.getString(ctx.getContentResolver(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})) : null;
    }

    /**
     * 是否连接WIFI
     */
    public static boolean isWifiConnected(Context ctx) {

        if (ctx != null) {

            try {

                ConnectivityManager cm = (ConnectivityManager) ctx
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {

                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // The result is true only when there is a connected active network and its
                    // type is Wi-Fi. It is false for a mobile or other network.
                    if (ni != null && ni.isConnected()) {
                        return ni.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 获取SIM运营商代码
     */
    public static String getSimOperator2(Context ctx) {

        // This decoded default is returned when the context is null or the lookup throws. A
        // successful lookup replaces it, even with an empty string.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ctx != null) {

            try {

                operator = ((TelephonyManager) ctx.getSystemService(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}))).getSimOperator();

            } catch (Throwable e) {

            }
        }
        return operator;
    }

    /**
     * 获取SIM国家代码
     */
    public static String getSimCountryCode(Context ctx) {

        String simCountry = null;
        try {

            // A null context throws inside the try. The failure is swallowed and the locale
            // fallback below is used.
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (telephonyManager != null) {
                simCountry = telephonyManager.getSimCountryIso();
            }

        } catch (Throwable t) {

        }

        // A null or empty SIM country falls back to the default locale's country, lower-cased, for
        // example "US" becomes "us".
        if (simCountry == null || simCountry.equals("")) {

            Locale locale = Locale.getDefault();
            simCountry = locale.getCountry().toLowerCase();
        }

        return simCountry;
    }

    /**
     * 获得地区语言
     */
    public static String getLocaleString(Context ctx) {

        String localeStr = null;
        Locale locale = Locale.getDefault();

        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (telephonyManager != null) {

                localeStr = telephonyManager.getSimCountryIso();
                if (localeStr != null && !localeStr.equals("")) {

                    // The decoded format gets the locale language and the SIM country, both
                    // lower-cased. With language "en" and SIM country "GB", for example, it is
                    // given "en" and "gb".
                    localeStr = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            locale.getLanguage().toLowerCase(), localeStr.toLowerCase());
                }
            }

        } catch (Throwable t) {

        }

        if (localeStr == null || localeStr.equals("")) {

            // When no SIM country is available, the locale's own country fills the second argument
            // instead.
            localeStr = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (localeStr == null) {
            localeStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        return localeStr;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context ctx) {

        String netType = "";

        try {

            ConnectivityManager connMgr = (ConnectivityManager)
                    ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null active network returns "" at once. A null manager throws, is caught below,
            // and also leaves "".
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            if (activeInfo == null) {
                return netType;
            }

            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                netType = StringDecoder.decode(new byte[]{},
                        new byte[]{});

            } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                // Mobile subtypes fall into four labels. GPRS, EDGE, CDMA, 1xRTT and iDEN share
                // one label. UMTS, HSDPA, HSUPA, HSPA, HSPA+, the three EVDO types and eHRPD share
                // a second. LTE has a third, and any other subtype gets the fourth.
                switch (activeInfo.getSubtype()) {

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;

                    default:
                        netType = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                }

            } else {
                // A connected network that is neither Wi-Fi nor mobile gets its own decoded label.
                netType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return netType;
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName(Context ctx) {

        String verName = "";
        try {

            // A missing package or any other failure leaves "" in place.
            verName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return verName;
    }

    /**
     * 获取应用版本名称Code
     */
    public static int getVersionCode(Context ctx) {

        int versionCode = 0;
        try {

            // A failure leaves 0, which a caller cannot tell apart from a real version code of 0.
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获得屏幕分辨率
     */
    public static String getScreenSize(Context ctx) {

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The result is width, a decoded separator, then height, for example 1080, the separator
        // and 1920. It uses the default display's metrics, not the resource metrics that
        // getScreenWidth reads.
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * 获得手机号码
     */
    public static String getPhoneNumber(Context ctx) {

        String phone = "";

        if (ctx != null) {
            TelephonyManager tm = (TelephonyManager) ctx.
                    getSystemService(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // A null context gives "". Otherwise the result is whatever getLine1Number returns,
            // which may be null or empty.
            phone = tm.getLine1Number();
        }

        return phone;
    }

    /**
     * 获得屏幕的宽度
     */
    public static int getScreenWidth(Context ctx) {

        // The width comes from the resource display metrics, in pixels, for the current
        // orientation.
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取本地IP地址
     */
    public static InetAddress getLocalIpAddress() {

        InetAddress inetAddress = null;

        try {

            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {

                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {

                    InetAddress inetAddress0 = enumIpAddr.nextElement();

                    // The method keeps the first non-loopback address whose text does not contain
                    // the decoded substring. The inner break ends the address loop, and the check
                    // below ends the interface loop.
                    if (!inetAddress0.isLoopbackAddress()) {

                        if (inetAddress0.getHostAddress().indexOf(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})) == -1) {

                            inetAddress = inetAddress0;
                            break;
                        }
                    }
                }

                if (inetAddress != null) {
                    break;
                }
            }

        } catch (SocketException e) {

            e.printStackTrace();
        }

        // The result is null when no address qualifies or when the interfaces cannot be listed.
        return inetAddress;
    }

    /**
     * 获得硬件信息
     */
    public static String getMacAddress() {

        String macAddress = null;
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;

        try {

            // The interface is the one that owns the address chosen by getLocalIpAddress. If there
            // is no address, interface or hardware address, an exception is thrown, swallowed, and
            // null is returned.
            networkInterface = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] addr = networkInterface.getHardwareAddress();

            for (int i = 0; i < addr.length; i++) {

                if (i != 0) {
                    buf.append(':');
                }

                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" instead of
                // "ffffffff". A single digit such as "a" is padded to "0a". The parts are joined
                // with colons and upper-cased, for example "0A:FF:…".
                String str = Integer.toHexString(addr[i] & 0xFF);
                if (str.length() == 1) {
                    str = '0' + str;
                }
                buf.append(str);
            }

            macAddress = buf.toString().toUpperCase();

        } catch (Exception e) {

        }

        return macAddress;
    }

    private static String customId;

    public static String getCustomId(Context context) {

        // The getter returns "" until an id has been set. The context argument is not read.
        if (TextUtils.isEmpty(customId)) {
            return "";
        }

        return customId;
    }

    public static void setCustomId(String customId) {

        // Only the first non-empty id is stored. Later calls are ignored, so the id cannot be
        // changed or cleared.
        if (TextUtils.isEmpty(DeviceUtils.customId)) {
            DeviceUtils.customId = customId;
        }
    }
}
