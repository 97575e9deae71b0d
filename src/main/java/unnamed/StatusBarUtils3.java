/*
 * Thin facade for status and navigation bar styling: each public method forwards to BarUtils from
 * the utilcode library or to StatusBarUtils2, adding only wall-clock timing and a print of the
 * elapsed milliseconds with a decoded suffix once a fixed threshold is passed. No state is kept
 * between calls, so the methods can be called in any order, though later calls on the same window
 * overwrite what earlier ones set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 状态栏工具类
 */
public class StatusBarUtils3 {

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置状态栏文字颜色模式
     */
    public static void setStatusBarDarkText(Activity activity, boolean darkText) {
        long startTime = System.currentTimeMillis();
        // darkText is passed as BarUtils' light-mode flag, so true asks for dark status bar icons
        // and text.
        BarUtils.setStatusBarLightMode(activity, darkText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // Height in pixels as reported by BarUtils.
        int height = BarUtils.getStatusBarHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    public static int getNavigationBarHeight(Resources res) {
        long startTime = System.currentTimeMillis();
        // Also a pixel value, from BarUtils' navigation bar lookup.
        int height = BarUtils.getNavBarHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    /**
     * 设置状态栏样式
     */
    public static void setStatusBarStyle(Activity activity, boolean darkText, int statusColor, int navColor) {
        long startTime = System.currentTimeMillis();
        // Colors are applied status bar first, then navigation bar, then the icon mode, all on the
        // same activity window.
        BarUtils.setStatusBarColor(activity, statusColor);
        BarUtils.setNavBarColor(activity, navColor);
        BarUtils.setStatusBarLightMode(activity, darkText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Resetting delegates entirely to StatusBarUtils2.setLightStatusBar, so its look is
        // decided there.
        StatusBarUtils2.setLightStatusBar(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setViewPaddingForStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // Despite the method name, BarUtils adds a top margin equal to the status bar height
        // rather than padding.
        BarUtils.addMarginTopEqualStatusBarHeight(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置窗口全屏
     */
    public static void setWindowFullscreen(Window window) {
        long startTime = System.currentTimeMillis();
        // Hides the status bar on the given window; false is the visibility flag.
        BarUtils.setStatusBarVisibility(window, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122230L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
