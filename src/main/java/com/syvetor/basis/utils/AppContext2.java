package com.syvetor.basis.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Holds the Application for code that has no Context of its own, plus small app-level helpers.
 * Set by {@link UtilsInitializer#init(Context)}; before that it falls back to the process's Application.
 */
public final class AppContext2 {

    private static Application application;

    private AppContext2() {
    }

    static void setApplication(Application app) {
        application = app;
    }

    public static Application getApp() {
        return application != null ? application : Utils.getApp();
    }

    public static Application getApplication() {
        return getApp();
    }

    public static Application getInstance() {
        return getApp();
    }

    public static Context getContext() {
        return getApp();
    }

    public static Context get() {
        return getApp();
    }

    /** The app's id as the SDKs know it: its package name. */
    public static String getAppId() {
        return getApp().getPackageName();
    }

    public static boolean isWeixinInstalled(Context context) {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    public static boolean isAlipayInstalled() {
        return AppUtils.isAppInstalled("com.eg.android.AlipayGphone");
    }

    /**
     * Tells the user a permission was denied for good and offers the app's settings page.
     * With {@code finishOnCancel} the activity closes when the user declines.
     */
    public static void showPermissionGuide(final Activity activity, String message, final boolean finishOnCancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }
}
