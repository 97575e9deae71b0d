package com.syvetor.basis.componentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.syvetor.answer.util.ProcessNameChecker;
import com.syvetor.basis.AppConfig;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.DebugMenu;
import com.syvetor.main.debug.DebugMenu2;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.common.SessionReportTask;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.tongdun.android.shell.FMAgent;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.RewardsTest;

/** The services and start modules the app registers at start, each reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        RewardsTest.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * The main screen's first start (the one test here that starts it: the start-up's state stays for the JVM)
     * turns tracking on: the config is loaded, Sensors hears the app's events, the fingerprint SDK's id becomes
     * the device service's ad id; the main screen hands the new intent and the back key on to the quiz service.
     */
    @Test
    public void firstStartLoadsTheConfigTracksEventsAndHandsOnTheKeys() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        String config = "{\"\":{\"\":\"7,8\"},\"splash_enabled\":false,\"background_timeout_seconds\":30}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(config);
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        await(() -> "7,8".equals(ProcessNameChecker.Companion.getInstance().getPrimaryUrl()));
        assertFalse(UserSession.getInstance().isSplashEnabled());
        assertEquals(30, UserSession.getInstance().getBackgroundTimeoutSeconds());
        // Sensors was started with the SDK off; tracking turned it on
        List<JSONObject> events = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            public void trackEvent(JSONObject event) {
                events.add(event);
            }

            public void login() {
            }

            public void logout() {
            }

            public void identify() {
            }

            public void resetAnonymousId() {
            }
        });
        new SessionReportTask(5000, 2).run();
        await(() -> events.stream().anyMatch(e -> "session".equals(e.optString("event"))));
        String fingerprint = FMAgent.onEvent(app);
        await(() -> fingerprint.equals(ComponentProvider.getInstance().getDeviceService().getAdId()));

        controller.newIntent(new Intent(app, MainActivity.class));
        MainActivity main = controller.get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // the permission check's end makes the session ready (the quiz fragment's hidden route then throws)
        assertFalse(UserSession.getInstance().isReady());
        assertThrows(RuntimeException.class, main::onGranted);
        assertTrue(UserSession.getInstance().isReady());
    }

    /** The debug menu's server message goes out with the device's info; a debug setting switches the server. */
    @Test
    public void debugMenuAsksTheServerAndAppliesASetting() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                ComponentProvider.getInstance().getPermissionProvider().getPermissions());

        server.enqueue(new MockResponse().setBody("{\"\":\"hello\"}"));
        DebugMenu.buildDebugModel().getItems().get(3).onClick(app);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("1", request.getHeader("X-Encrypted"));
        await(() -> "hello".equals(ShadowToast.getTextOfLatestToast()));

        // the edit stores "2" and hands that type to the debug service (the restart 2 s later is not run)
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((DebugModelItemEditFac.DebugModelItemEdit) DebugMenu2.buildDebugModel(activity).getItems().get(5))
                .changeValue(activity, "2");
        assertEquals(AppConfig.PRE_API_HOST, ApiEnvManager.getInstance().getBaseUrl());
    }

    /** The ad core's start hands its config to the CDID request. */
    @Test
    public void adCoreStartRequestsTheCdid() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdContext.init(app, AdConfig.builder().deviceIdAppKey("key1").build());
        await(() -> AdContext.getDeviceInfo().getCdid() != null);
    }
}
