package com.syvetor.basis.utils;

import android.util.Log;

/**
 * The app's log: writes to logcat only in debuggable builds. The short names are the levels
 * (a = verbose, c = info, d = debug, w = warn, e = error).
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    private static boolean enabled() {
        return AppContext.isDebug();
    }

    private static void print(int priority, String tag, String msg) {
        if (enabled()) {
            Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void a(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void c(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    /** Logs an error object with a format's arguments (the error's text when no format is given). */
    public static void e(String tag, Object error, Object... args) {
        String msg = String.valueOf(error);
        if (error instanceof String && args != null && args.length > 0) {
            msg = String.format((String) error, args);
        }
        if (error instanceof Throwable) {
            msg += '\n' + Log.getStackTraceString((Throwable) error);
        }
        print(Log.ERROR, tag, msg);
    }
}
