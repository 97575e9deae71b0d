package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The VIP sync through the services the app registers: whether it may run, and a received value going through
 * the Syh task to the server; each round's outcome is tracked as a Sensors event.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGiftManagerTest {

    private final List<String> rounds = new CopyOnWriteArrayList<>();
    private SharedPreferences session;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UtilsInitializer.init(app);
        TokenManager.clear();
        restart(UserSession.class);
        session = app.getSharedPreferences("basis_user_session", 0);
        // the app starts Sensors off until the user agrees to tracking: agreed here
        SensorsDataAPI.enableSDK();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            public void trackEvent(JSONObject event) {
                if ("vip_gift_round".equals(event.optString("event"))) {
                    JSONObject data = event.optJSONObject("properties");
                    rounds.add(data.optBoolean("consumed") + " " + data.optBoolean("vip_changed"));
                }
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
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Drops a singleton so the next getInstance starts over (the sync decision is made once per instance). */
    static void restart(Class<?> type) throws Exception {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private boolean decision() throws Exception {
        restart(VipGiftManager.class);
        return VipGiftManager.getInstance().isSyncAllowed();
    }

    private void vipUntil(long expireTime) {
        session.edit().putBoolean("vip_active", true).putString("vip_expire_time", String.valueOf(expireTime)).commit();
    }

    @Test
    public void syncDecision() throws Exception {
        assertFalse(decision());
        // signed in: the account service's token is the session's, so only a VIP may sync
        TokenManager.save("t1");
        assertFalse(decision());
        vipUntil(System.currentTimeMillis() + 60000);
        assertTrue(decision());
        session.edit().putBoolean("vip_active", false).putBoolean("trial", true).commit();
        assertFalse(decision());
        // Not allowed: the round ends at once, unconsumed.
        VipGiftManager.getInstance().checkAndSync();
        RewardsTest.waitFor(() -> !rounds.isEmpty());
        assertEquals("[false false]", rounds.toString());
        assertFalse(EventBus.getDefault().getStickyEvent(ToggleState.class).isEnabled());
    }

    @Test
    public void receivedValueGoesThroughTheSyhTaskAndRenewsTheVip() throws Exception {
        TokenManager.save("t1");
        vipUntil(System.currentTimeMillis() + 60000);
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            long expire = System.currentTimeMillis() + 86400000L;
            server.enqueue(new MockResponse().setBody(
                    "{\"data\":{\"userId\":\"u9\",\"sign\":\"s\",\"expireTime\":" + expire + "}}"));
            server.enqueue(new MockResponse().setBody("{}"));

            // a value that came before the round is used by it
            restart(VipGiftManager.class);
            VipGiftManager.getInstance().onValueReceived(1700000000000L);
            VipGiftManager.getInstance().checkAndSync();
            RewardsTest.waitFor(() -> !rounds.isEmpty());

            assertEquals("[true true]", rounds.toString());
            assertEquals(String.valueOf(expire), session.getString("vip_expire_time", null));
            assertTrue(EventBus.getDefault().getStickyEvent(ToggleState.class).isEnabled());
            JSONObject task = new JSONObject(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8());
            assertEquals("1700000000000", task.getString("timestamp"));
            assertEquals(2, server.getRequestCount());

            // the state store forgot that value: the next round waits for its own, here none
            VipGiftManager.getInstance().checkAndSync();
            VipGiftManager.getInstance().onValueReceived(VipGiftManager.NO_RESULT);
            RewardsTest.waitFor(() -> rounds.size() == 2);
            assertEquals("[true true, false false]", rounds.toString());
        } finally {
            server.shutdown();
        }
    }
}
