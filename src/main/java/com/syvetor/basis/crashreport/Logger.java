package com.syvetor.basis.crashreport;

import android.util.Log;

/**
 * Error log of the crash-report screen.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
