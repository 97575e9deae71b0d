package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The application context and whether this build is debuggable.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Application get() {
        return AppContext2.getApp();
    }

    public static Context getContext() {
        return AppContext2.getContext();
    }

    /** True when the installed app is marked debuggable. */
    public static boolean isDebug() {
        Context context = AppContext2.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugBuild() {
        return isDebug();
    }
}
