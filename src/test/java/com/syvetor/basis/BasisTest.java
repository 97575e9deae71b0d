package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.HttpRequest;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.utils.UtilsInitializer;
import com.syvetor.basis.utils.date.DateUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BasisTest {

    @Before
    public void setUp() {
        UtilsInitializer.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serviceRegistryAnswersWhatWasRegistered() {
        ComponentProvider.IStatisticsProvider stats = (name, data) -> { };
        assertEquals(null, ComponentProvider.getInstance().getStatisticsProvider());
        ComponentProvider.getInstance().register(ComponentProvider.IStatisticsProvider.class, stats);
        assertSame(stats, ComponentProvider.getInstance().getStatisticsProvider());
        ComponentProvider.getInstance().register(ComponentProvider.IStatisticsProvider.class, null);
    }

    @Test
    public void permissionStepsReachTheStatisticsProvider() throws Exception {
        java.util.List<JSONObject> seen = new java.util.ArrayList<>();
        ComponentProvider.getInstance().register(ComponentProvider.IStatisticsProvider.class, (name, data) -> seen.add(data));
        com.syvetor.basis.statistics.StatisticsReporter.setStoragePermissionResult(false);
        ComponentProvider.getInstance().register(ComponentProvider.IStatisticsProvider.class, null);
        assertEquals(1, seen.size());
        assertFalse(seen.get(0).getBoolean("result"));
    }

    @Test
    public void mmkvStoresKeepValuesByName() {
        com.syvetor.basis.utils.MmkvManager.getInstance().getMmkv("a").encode("k", true);
        assertTrue(com.syvetor.basis.utils.MmkvManager.getInstance().getMmkv("a").decodeBool("k"));
        assertFalse(com.syvetor.basis.utils.MmkvManager.getInstance().getMmkv("b").decodeBool("k"));
    }

    @Test
    public void baseUrlSettingDrivesUrlsAndEnvironment() {
        assertEquals(AppConfig.MAIN_HOST, DeviceIdHelper.getBaseUrl(true));
        ApiEnvManager.getInstance().setBaseUrl(AppConfig.TEST_API_HOST);
        assertTrue(DeviceIdHelper.isTestEnv());
        assertFalse(DeviceIdHelper.isPreEnv());
        assertEquals(AppConfig.TEST_API_HOST + "a/b", DeviceIdHelper.buildUrl("/a/b", "", false));
        assertEquals("http://test.api.example/s/f",
                DeviceIdHelper.buildUrl("f", "s", AppContext2.getContext()));
        assertEquals(DeviceIdHelper.getDeviceId(), DeviceIdHelper.getDeviceId(AppContext2.getContext()));
        assertEquals(32, DeviceIdHelper.getHashedId(AppContext2.getContext()).length());
    }

    @Test
    public void httpRequestPostsToTheServerAndAnswersOnMainThread() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApiEnvManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        String url = DeviceIdHelper.buildUrl("p", DeviceIdHelper.getBaseUrl(true), false);
        JSONObject body = DeviceIdHelper.buildRequestBody(DeviceIdHelper.buildBaseParams(AppContext2.getContext()), false);
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<VolleyError> err = new AtomicReference<>();
        HttpRequest.send(url, body, ok::set, err::set);
        JSONObject sent = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertNotNull(sent.getJSONObject("data").getString("deviceId"));
        waitFor(ok);
        HttpRequest.send(url, body, ok::set, err::set);
        waitFor(err);
        server.shutdown();
        assertEquals(1, ok.get().getInt("ok"));
        assertNotNull(err.get());
    }

    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void storesAndDates() {
        CacheCleaner cache = CacheCleaner.getInstance(AppContext2.getContext());
        cache.putLong("t", 5L);
        cache.apply();
        assertEquals(5L, cache.getLong("t", 0L));
        cache.clear();
        assertEquals(0L, cache.getLong("t", 0L));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().isVipUser());
        assertEquals(2, DateUtils.daysBetween("2024-03-11", "2024-03-09"));
        assertEquals(-1, DateUtils.daysBetween("x", "2024-03-09"));
    }
}
