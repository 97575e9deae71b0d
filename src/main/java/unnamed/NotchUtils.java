/*
 * Detects whether the activity's screen has a cutout and decides whether window content may extend
 * into it. On API 28 and newer, hasNotch reads the display cutout from the decor view's root
 * insets. On older versions it tries four vendor-specific checks in turn and stops at the first
 * one that reports a notch. setDisplayCutoutMode does not depend on detection and only changes the
 * window's cutout layout mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 刘海屏/水滴屏相关工具类
 */
public final class NotchUtils {

    private NotchUtils() {
        //no instance
    }

    /**
     * 是否有刘海屏
     *
     * @param activity activity
     * @return true表示有刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        // getRootWindowInsets returns null until the decor view is attached, so calling this too
        // early reports no notch; a cutout with no bounding rectangles also counts as none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets == null) {
                return false;
            }
            DisplayCutout cutout = windowInsets.getDisplayCutout();
            if (cutout == null) {
                return false;
            } else {
                //通过判断遮挡区域是否为空来判断是否是刘海屏
                List<Rect> rects = cutout.getBoundingRects();
                if (rects.size() <= 0) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return hasHuaweiNotch(activity) || hasOppoNotch(activity) || hasVivoNotch(activity) || hasSystemPropertyNotch(activity);
        }
    }

    /**
     * Behind a manufacturer check, loads a vendor utility class through the activity's class
     * loader and calls its static no-argument method; any reflection failure, such as the class
     * being absent, leaves the result false.
     */
    private static boolean hasHuaweiNotch(Activity activity) {
        boolean ret = false;

        if (!Build.MANUFACTURER.equalsIgnoreCase("")) {
            return ret;
        }
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(HwNotchSizeUtil);
            if (ret) {
                return ret;
            }
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Uses a package-manager feature flag instead of reflection, so no exception handling is
     * needed.
     */
    private static boolean hasOppoNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            return false;
        }

        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasVivoNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            return false;
        }

        // Invokes a static vendor feature query by reflection and returns its boolean answer; any
        // failure falls through to false.
        try {
            ClassLoader cl = activity.getClassLoader();
            Class ftFeatureUtil = cl.loadClass("android.util.FtFeature");
            Method get = ftFeatureUtil.getMethod("isFeatureSupport", int.class);
            boolean ret = (Boolean) get.invoke(ftFeatureUtil, 0x00000020);
            return ret;
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * Reads an integer system property through reflection with a default of 0 and treats only the
     * value 1 as a notch; reflection errors give false.
     */
    private static boolean hasSystemPropertyNotch(Activity activity) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("")) {
            return false;
        }

        try {
            ClassLoader cl = activity.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);
            int isNotch = (Integer) get.invoke(SystemProperties, "", 0);
            return isNotch == 1;
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 设置允许使用刘海区
     */
    public static void setDisplayCutoutMode(Context context, boolean autFullScreen) {
        // Does nothing when the context resolves to no activity, or below API 28. The attributes
        // object is changed and then passed back through setAttributes, and it is that call which
        // applies the new mode to the window.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if (autFullScreen) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            activity.getWindow().setAttributes(params);
        }
    }
}
