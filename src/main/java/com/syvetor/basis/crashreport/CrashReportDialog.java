/*
 * Shows a screen with no title bar, built from the crash layout, for a crash log passed in the
 * starting intent, and closes at once if no log came with it. The confirm button hands the log and
 * the application context to a new ReportTask of the CrashReporter singleton, starts it and
 * closes; the cancel button only closes. Opening the screen also cancels notification 1008, and
 * each click is passed on to the analytics click tracker.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 崩溃提示界面
 */
public class CrashReportDialog extends Activity {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String crashLog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.layout_crash);

        crashLog = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (crashLog == null) {
            finish();
        }

        Button sureReport = (Button) findViewById(R.id.sure_report);
        Button cancelReport = (Button) findViewById(R.id.cancel_report);
        sureReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCrash();
            
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelNotification();
    }

    /**
     * 取消通知
     */
    protected void cancelNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        nm.cancel(1008);
    }

    /**
     * 上报崩溃
     */
    private void reportCrash() {
        try {
            CrashReporter crashReporter = CrashReporter.getInstance();
            // ReportTask is an inner class, so it is created through the singleton instance and
            // tied to it.
            CrashReporter.ReportTask task = crashReporter.new ReportTask();
            task.setCrashLog(crashLog);
            // The application context outlives this activity, which finishes right after the task
            // starts.
            task.setContext(getApplicationContext());
            task.start();
        } catch (Exception e) {
            // A failure to start the report is only logged; the screen still closes below.
            Logger.e(TAG, "", e);
        }
        finish();
    }

    private void dismiss() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        crashLog = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
