/*
 * Sets up the activity window's status bar for each Android version and sizes views to fit around
 * it. The status bar height is measured once into a static field. It comes first from the decor
 * view's visible frame top, and otherwise from a system dimension resource. The margin, padding
 * and height helpers all read it through getStatusBarHeight. On API 21 and up the window flags and
 * colour are set directly, on API 19–20 a SystemBarTint is used instead, and light-icon mode
 * toggles a single bit of the decor view's system UI visibility.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

/**
 * 状态栏工具类
 * 支持透明状态栏 + 自定义背景色
 */
public class StatusBarUtils2 {
    /**
     * Height in pixels, shared by all activities. A value of 0 means not measured, and only a
     * positive value stops later calls from measuring again.
     */
    private static int statusBarHeight = 0;

    /**
     * 测量状态栏高度
     */
    public static void measureStatusBarHeight(Activity activity) {
        // Once a positive height is cached, the method returns without touching the window.
        if (statusBarHeight > 0) {
            return;
        }
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The visible frame's top edge sits below the status bar. If it comes back 0, the resource
        // lookup below is used.
        statusBarHeight = rectangle.top;
        if (statusBarHeight > 0) {
            return;
        }
        // 使用系统资源获取作为后备方案
        Resources resources = activity.getResources();
        // The three decoded strings are passed as name, type and package, and the pixel size of
        // the resource found becomes the cached value.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        //根据资源ID获取响应的尺寸值
        statusBarHeight = resources.getDimensionPixelSize(resourceId);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Measures lazily, so the helpers below work without an earlier measureStatusBarHeight
        // call. A 0 result is measured again on the next call.
        if (statusBarHeight <= 0) {
            measureStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param activity           Activity 对象
     * @param isStatusBarLight   状态栏是否是浅色（true：浅色，false：深色），API 23 及以上生效
     * @param targetStatusBarColor 状态栏颜色，API 23 及以上使用
     * @param beforeTargetStatusBarColor 状态栏颜色，API 23 以下使用
     */
    public static void setStatusBarColor2(Activity activity, boolean isStatusBarLight, int targetStatusBarColor,int beforeTargetStatusBarColor) {
        // Example: on API 22 the bar gets beforeTargetStatusBarColor and isStatusBarLight is
        // ignored, while on API 23 it gets targetStatusBarColor. Below API 19 nothing changes.
        Window window = activity.getWindow(); // 获取窗口对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 检查是否是 Android 5.0+
            // 设置状态栏为沉浸式
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明状态栏标志
            // This call replaces every system UI visibility bit, including any earlier
            // light-status-bar bit, so setLightStatusBar has to run after it. LAYOUT_FULLSCREEN
            // lets content draw under the bar.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  // 设置系统UI可见性标志，适配内容显示
            // The platform applies setStatusBarColor only with this flag set and the translucent
            // flag cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 允许应用绘制系统栏的背景
            // 如果系统版本 >= 23，设置状态栏颜色，并按需设置浅色模式（深色图标）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(targetStatusBarColor);  // 设置状态栏背景色
                if (isStatusBarLight) {
                    setLightStatusBar(activity); // 调用方法设置浅色状态栏
                }
            } else {
                window.setStatusBarColor(beforeTargetStatusBarColor); // 设置状态栏背景色
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 如果是 Android 4.4+
            // 适用于老版本的 Android 设备，使用 SystemBarTint
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  // 设置透明状态栏
            // On API 19–20 the bar is made translucent and coloured through a SystemBarTint. If
            // that throws, only the translucent flag stays in effect.
            try {
                SystemBarTint tintManager = new SystemBarTint(activity);  // 使用 SystemBarTint 设置状态栏背景色
                tintManager.setStatusBarVisible(true); // 显示状态栏
                tintManager.setColor(beforeTargetStatusBarColor);  // 设置状态栏背景色
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }

    /**
     * 设置状态栏为"浅色模式"（文字黑色）
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // The OR keeps all other visibility bits and adds only the bit that asks for dark
            // icons.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 取消状态栏“浅色模式”（恢复白色文字）
     */
    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // AND with the complement clears only that bit and leaves the rest.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 检查当前是否为“浅色模式”
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Below API 23 the result is always false.
        return (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    /**
     * 设置状态栏为透明
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Same window setup as setStatusBarColor2, but the colour is transparent so that
                // content shows through.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // On API 19–20 only the tint view is hidden, and FLAG_TRANSLUCENT_STATUS is not
                // added here.
                try {
                    SystemBarTint tintManager = new SystemBarTint(activity);
                    tintManager.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 给 Activity 内容区域的根布局设置 topMargin（适用于 setContentView 场景）
     */
    public static void applyContentTopMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        // The first child of the content frame is the root layout passed to setContentView.
        View contentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (contentView instanceof ViewGroup) {
            View childView = ((ViewGroup) contentView).getChildAt(0);
            if (childView != null) {
                // The cast expects the child to carry FrameLayout.LayoutParams. The margin is
                // assigned rather than added, so repeated calls do not stack.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                params.topMargin = statusBarHeight;
                childView.setLayoutParams(params);
            }
        }
    }

    /**
     * 给任意 View 设置 topMargin
     */
    public static <T extends ViewGroup.MarginLayoutParams> void applyTopMargin(
            Activity activity,
            View targetView) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // T erases to MarginLayoutParams, so params of another kind throw ClassCastException,
            // which is caught and printed, as is a null view. The params object is changed in
            // place, and setLayoutParams is not called.
            T layoutParams = (T) targetView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给任意 View 设置 paddingTop
     */
    public static void applyTopPadding(
            Activity activity,
            View targetView) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Only the top padding is replaced with the height; the other three sides keep their
            // values. Calling twice gives the same padding.
            targetView.setPadding(
                    targetView.getPaddingLeft(),
                    statusBarHeight,
                    targetView.getPaddingRight(),
                    targetView.getPaddingBottom()
            );
            targetView.requestLayout(); // 触发重新布局
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 View 的高度设置为状态栏高度
     *
     * @param activity   Activity 实例，用于获取状态栏高度
     * @param targetView 要调整高度的目标 View
     */
    public static void fitViewHeight(
            Activity activity,
            View targetView) {
        // An extra height of 0 makes the view exactly as tall as the status bar.
        setViewHeightWithStatusBar(activity, targetView, 0);
    }

    /**
     * 设置 View 的总高度 = statusBarHeight + extraHeight
     * 可用于自定义“状态栏 + 内容”结构的顶部布局
     *
     * @param activity    Activity 实例
     * @param targetView  目标 View
     * @param extraHeight 额外高度（如导航栏、标题栏）
     */
    public static void setViewHeightWithStatusBar(
            Activity activity,
            View targetView,
            int extraHeight) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            // Example: a height of 72 px with extraHeight 56 gives 128 px. A null view or null
            // params ends in a caught exception and leaves the view unchanged.
            params.height = statusBarHeight + extraHeight;
            targetView.setLayoutParams(params);
            targetView.requestLayout(); // 触发重新布局
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤销之前设置的 topMargin
     */
    public static void removeContentTopMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (contentView instanceof ViewGroup) {
            View childView = ((ViewGroup) contentView).getChildAt(0);
            if (childView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                // Subtracts only when the margin is at least the height, so the margin never goes
                // negative. Example: with a height of 72, a margin of 72 becomes 0, and a margin
                // of 30 stays 30.
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin -= statusBarHeight;
                    childView.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 设置状态栏背景颜色
     */
    public static void setStatusBarBackgroundColor(
            Activity activity,
            int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Only the colour is set here. The window flags already in place, such as those
                // from setStatusBarColor2, decide whether the colour shows.
                window.setStatusBarColor(color);
            } else {
                try {
                    // Each call builds a new SystemBarTint, shows it and colours it, and any
                    // failure is printed. Below API 19 nothing changes.
                    SystemBarTint tintManager = new SystemBarTint(activity);
                    tintManager.setStatusBarVisible(true);
                    tintManager.setColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
