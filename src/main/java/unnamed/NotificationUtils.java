/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. The check branches on SDK level: from Android N it asks NotificationManagerCompat,
 * on KitKat through M it calls an AppOpsManager method by reflection using the two decoded static
 * names, and below KitKat it assumes yes. openNotificationSettings builds one intent whose action
 * and extras depend first on isDeviceModelMatch and then on SDK level. Each public method times
 * itself with the wall clock.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Name of the AppOpsManager method fetched by reflection with parameters (int, int, String);
     * decoded once when the class loads.
     */
    private static final String opMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static int field on AppOpsManager whose value is passed as the op code to that
     * method.
     */
    private static final String opModeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查是否开启了通知权限
     */
    public static boolean areNotificationsEnabled2(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //4.4以上
            // From API 24 the compat library answers directly, so the reflective path runs only on
            // API 19 through 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0以上
                enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass;
                // looks up the op check and the op constant on AppOpsManager by reflection
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(opMethodName, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(opModeFieldName);
                    // The field is static, so the object passed to get is ignored.
                    int value = ((Integer) opPostNotificationValue.get(Integer.class)).intValue();
                    // Unboxes the invoked method's Integer result; only MODE_ALLOWED counts as
                    // enabled, so any other mode yields false.
                    enabled = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    e.printStackTrace();
                    enabled = false;
                }
            }
        } else {
            // Below API 19 there is no per-app check here, so notifications are reported as
            // enabled.
            enabled = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122228L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent localIntent = new Intent();
        // NEW_TASK lets the activity start even when context is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The device-model branch takes priority over every SDK branch.
        if(isDeviceModelMatch()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On API 26 and above the package name and uid travel as extras rather than as intent
            // data.
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // android 5.1-7.1
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 22 to 25 use the same package-and-uid extras shape as the API 26 branch, with
            // their own action and keys.
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            //其他
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 21 and below, like the device-model branch, identify the app by a URI built from
            // a decoded scheme and the package name.
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // The timing below covers both building the intent and this start call.
        context.startActivity(localIntent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122228L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isDeviceModelMatch() {
        long startTime = System.currentTimeMillis();
        // True only when Build.MODEL equals the decoded string exactly, with case mattering.
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122228L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matches;
    }
}
