package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SystemPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean hasReceiverFor(String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void installIntentCarriesTheFileProviderUri() throws Exception {
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        Intent install = AppUtils2.getInstallIntent(app, apk);
        Uri data = install.getData();
        assertEquals("content", data.getScheme());
        assertEquals(app.getPackageName(), data.getAuthority());
        assertTrue(data.getPath().endsWith("update.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadRegistersItsReceiversAndReportsAFailedStart() throws Exception {
        DownloadHelper helper = DownloadHelper.getInstance(app);
        assertEquals(2, shadowOf(app).getRegisteredReceivers().size());
        // the DownloadManager's service name is hidden (""), so no manager answers and enqueue fails: a toast says so
        helper.startDownload("update", "http://127.0.0.1/update.apk", "pkg", true);
        for (int wait = 0; wait < 50 && ShadowToast.getLatestToast() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
        DownloadHelper.release();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void alarmSchedulerRegistersItsReceiver() {
        AlarmScheduler scheduler = AlarmSchedulerRegistry.getInstance(app).getScheduler("report");
        assertSame(scheduler, AlarmSchedulerRegistry.getInstance(app).getScheduler("report"));
        // the separator is hidden (""), so the action is the package name and the name
        assertTrue(hasReceiverFor(app.getPackageName() + "report"));
        try {
            scheduler.scheduleOnce(1, 1000, false, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // the AlarmManager's service name is hidden (""), so the alarm is not set and the entry not kept
        scheduler.scheduleOnce(1, 1000, false, id -> { });
        assertFalse(scheduler.isScheduled(1));
    }

    @Test
    public void notificationStopsAtTheManagerAskedForUnderAHiddenName() {
        // a notification without a sound type builds; posting stops at the manager asked for under a hidden ("") name
        try {
            NotificationHelper.getInstance(app).showNotification(app, new StringPair("news", "News"), 1, null,
                    "title", "text", null, null, 3, null, null);
            fail();
        } catch (NullPointerException hiddenServiceName) {
            assertEquals("createChannelAndBind", hiddenServiceName.getStackTrace()[0].getMethodName());
        }
    }
}
