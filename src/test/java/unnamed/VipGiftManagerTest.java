package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.SyhService;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.utils.UtilsInitializer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The VIP sync: whether it may run, and a received value going through the Syh task to the server. */
@RunWith(RobolectricTestRunner.class)
public class VipGiftManagerTest {

    private final AtomicReference<String> accountToken = new AtomicReference<>();
    private final List<String> reports = new ArrayList<>();
    private SharedPreferences session;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UtilsInitializer.init(app);
        TokenManager.clear();
        restart(UserSession.class);
        session = app.getSharedPreferences("basis_user_session", 0);
        ComponentProvider.getInstance().register(IAccountService.class, RewardsTest.service(IAccountService.class,
                (name, args) -> name.equals("getToken") ? accountToken.get() : null));
        ComponentProvider.getInstance().register(ComponentProvider.IResultReporter.class,
                RewardsTest.service(ComponentProvider.IResultReporter.class, (name, args) -> {
                    reports.add(name + (args == null ? "" : " " + args[0] + " " + args[1]));
                    return null;
                }));
        ComponentProvider.getInstance().register(ComponentProvider.IStateStore.class,
                RewardsTest.service(ComponentProvider.IStateStore.class, (name, args) -> null));
    }

    @After
    public void tearDown() {
        ComponentProvider.getInstance().register(ISyhService.class, null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Drops a singleton so the next getInstance starts over (the sync decision is made once per instance). */
    private static void restart(Class<?> type) throws Exception {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private boolean decision() throws Exception {
        restart(VipGiftManager.class);
        return VipGiftManager.getInstance().isSyncAllowed();
    }

    @Test
    public void syncDecision() throws Exception {
        assertFalse(decision());
        TokenManager.save("t1");
        assertTrue(decision());
        accountToken.set("acc");
        assertFalse(decision());
        session.edit().putBoolean("vip_active", true)
                .putString("vip_expire_time", String.valueOf(System.currentTimeMillis() + 60000)).commit();
        assertTrue(decision());
        accountToken.set(null);
        session.edit().putBoolean("vip_active", false).putBoolean("trial", true).commit();
        assertFalse(decision());
        // Not allowed: the round ends at once, unconsumed.
        VipGiftManager.getInstance().checkAndSync();
        assertEquals("[report false false]", reports.toString());
        assertFalse(EventBus.getDefault().getStickyEvent(ToggleState.class).isEnabled());
    }

    @Test
    public void receivedValueGoesThroughTheSyhTaskAndMakesTheUserVip() throws Exception {
        TokenManager.save("t1");
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            ComponentProvider.getInstance().register(ISyhService.class, new SyhService(RuntimeEnvironment.getApplication()));
            long expire = System.currentTimeMillis() + 86400000L;
            server.enqueue(new MockResponse().setBody(
                    "{\"data\":{\"userId\":\"u9\",\"sign\":\"s\",\"expireTime\":" + expire + "}}"));
            server.enqueue(new MockResponse().setBody("{}"));

            restart(VipGiftManager.class);
            VipGiftManager.getInstance().checkAndSync();
            VipGiftManager.getInstance().onValueReceived(1700000000000L);
            RewardsTest.waitFor(() -> !reports.isEmpty());

            assertEquals("[report true true]", reports.toString());
            assertTrue(UserSession.getInstance().isVipUser());
            assertTrue(EventBus.getDefault().getStickyEvent(ToggleState.class).isEnabled());
            JSONObject task = new JSONObject(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8());
            assertEquals("1700000000000", task.getString("timestamp"));
            assertEquals(2, server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }
}
