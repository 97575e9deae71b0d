package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.NetParams;
import com.telmeno.core.debug.DebugModelBuilder;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdInstallEvent;
import unnamed.MmkvHelper;
import unnamed.PendingInstallTracker;

/** The ad-core configuration the start builds (AdSdkManager.buildAdConfig), read where the ad core needs it. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void theStartsDeviceInfoUserSyncAndInstallTrackingAreUsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device details AdSdkManager's hook supplies head the ad core's requests
        assertTrue(NetParams.getHeaderJson(app).has("brand"));
        // install tracking is on: a clicked download ad waits for its install
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdAppPackageName("x.app");
        PendingInstallTracker.getInstance().track(AdInstallEvent.create(bean));
        for (int n = 0; n < 100 && MmkvHelper.openMmkv("").decodeString("") == null; n++) {
            Thread.sleep(20);
        }
        assertTrue(MmkvHelper.openMmkv("").decodeString("").contains("x.app"));
        // a new user for the ad core has the app sync the user's data with the server
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        AdContext.getParams().setUserId("7");
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        server.shutdown();
    }

    @Test
    public void theTaskDebugNumberIsReadWhereTheDebugMenuWritesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((DebugModelItemEditFac.DebugModelItemEdit) DebugModelBuilder.buildDebugModel(activity).getItems().get(2))
                .changeValue(activity, "3");
        assertEquals("3", AdContext.getNumericDebugValue());
    }
}
