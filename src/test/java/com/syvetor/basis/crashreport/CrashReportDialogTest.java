package com.syvetor.basis.crashreport;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashReportDialogTest {

    @Test
    public void reportButtonStartsTheReportTask() throws Exception {
        // the log extra's name is hidden, so ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportDialog.class).putExtra("", "crash log");
        ActivityController<CrashReportDialog> controller = Robolectric.buildActivity(CrashReportDialog.class, intent);
        try {
            controller.create();
        } catch (NullPointerException hiddenServiceName) {
            // cancelNotification asks getSystemService for a hidden ("") name and gets null; the buttons are set by then
        }
        CrashReportDialog dialog = controller.get();
        dialog.findViewById(R.id.sure_report).performClick();
        assertTrue(dialog.isFinishing());
        // the task hands the log to Bugly on its own thread; Bugly (not initialised here) answers in its log
        boolean reached = false;
        for (int wait = 0; wait < 50 && !reached; wait++) {
            Thread.sleep(100);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReport")) {
                reached |= item.msg.contains("initCrashReport");
            }
        }
        assertTrue(reached);
    }
}
