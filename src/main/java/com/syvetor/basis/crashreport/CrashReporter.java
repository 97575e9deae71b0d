package com.syvetor.basis.crashreport;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Sends crash logs the user agreed to report to the crash service (Bugly).
 */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Reports one crash log on its own thread. */
    public class ReportTask extends Thread {

        private String crashLog;
        private Context context;

        public void setCrashLog(String crashLog) {
            this.crashLog = crashLog;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (crashLog == null || context == null) {
                return;
            }
            CrashReport.postCatchedException(new RuntimeException(crashLog));
        }
    }
}
