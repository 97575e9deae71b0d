package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.utils.UtilsInitializer;
import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Coins, check-in, the ad gate and the placement rule. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UtilsInitializer.init(app);
        AdContext.init(app, AdConfig.builder().build());
    }

    /** A service of the given type answering {@code answer} to every call it gets (null for void ones). */
    @SuppressWarnings("unchecked")
    static <T> T service(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void coinRequestsGoOutAfterLoginAndRepliesReachTheListener() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            // No user yet: the app's user service logs in from the ad head first, then the request goes
            // out and the reply is handed on.
            server.enqueue(new MockResponse().setBody("{\"userId\":\"u1\"}"));
            server.enqueue(new MockResponse().setBody("{\"coins\":12}"));
            AtomicReference<JSONObject> reply = new AtomicReference<>();
            CoinManager.getInstance().fetchJsonData("daily", 3, reply::set, null);
            waitFor(() -> reply.get() != null);
            assertEquals(12, reply.get().getInt("coins"));
            assertEquals("u1", ServiceManager.getService(IUserService.class).getWxUserInfo().getUserId());
            server.takeRequest(1, TimeUnit.SECONDS);
            RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            // Every hidden field name is "": the category, put last, is what the body keeps.
            assertEquals("daily", new JSONObject(request.getBody().readUtf8()).getString(""));

            // Logged in: no second login. Adding and subtracting coins go out AES-encrypted with the app's
            // secret key, and each reply (its info under the hidden name "") reaches the listener.
            server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"actualCoin\\\":5}\"}"));
            server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"actualCoin\\\":2}\"}"));
            List<Object> coins = new java.util.ArrayList<>();
            CoinManager.getInstance().operateCoins("daily", 1, 5.0, coins::add, coins::add);
            CoinManager.getInstance().operateCoins("daily", 2, 3.0, coins::add, coins::add);
            waitFor(() -> coins.size() == 2);
            for (Object data : coins) {
                assertTrue(String.valueOf(data), data instanceof OperateCoinInfo);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppConfig.appSecretKey.getBytes(UTF_8), "AES"));
            for (int n = 0; n < 2; n++) {
                String sent = new JSONObject(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8()).getString("");
                // The payload's fields are all named "": it keeps the nonce, put last.
                String payload = new String(cipher.doFinal(Base64.getDecoder().decode(sent)), UTF_8);
                assertTrue(payload, new JSONObject(payload).getLong("") != 0);
            }

            // A coin config reply without its data answers the listener with none, and does not throw.
            server.enqueue(new MockResponse().setBody("{}"));
            List<Object> configs = new java.util.ArrayList<>();
            CoinManager.getInstance().fetchCoinConfig("daily", configs::add, configs::add);
            waitFor(() -> configs.size() == 1);
            assertEquals(null, configs.get(0));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void withdrawBindsWeixinOrAlipayFirst() throws Exception {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // As the lifecycle tracker does for each activity created.
        com.syvetor.basis.utils.ActivityStack.getInstance().add(activity);
        WxUserLoginResult user = new WxUserLoginResult();
        user.setUserId("u1");
        ServiceManager.register(IUserService.class, service(IUserService.class,
                (name, args) -> name.equals("getWxUserInfo") ? user : name.startsWith("hasBind") ? Boolean.FALSE : null));
        // Neither WeChat nor Alipay is bound or installed: the bind fails and the withdraw ends in an error.
        List<com.telmeno.core.support.functions.common.CommonResp> errors = new java.util.ArrayList<>();
        CoinManager.getInstance().submitTask(1, "acc", "name", null, errors::add);
        CoinManager.getInstance().submitTask(2, "acc", "name", null, errors::add);
        waitFor(() -> errors.size() == 2);
        assertEquals(2, errors.size());

        // WeChat installed: the bind signs in through the share SDK and the WeChat withdraw request goes out.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.getPackageManager()).installPackage(wechat);
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            server.enqueue(new MockResponse().setBody("{\"\":0}"));
            List<com.telmeno.core.support.functions.common.CommonResp> done = new java.util.ArrayList<>();
            CoinManager.getInstance().submitTask(1, "acc", "name", done::add, errors::add);
            waitFor(() -> done.size() + errors.size() == 3);
            assertEquals(1, server.getRequestCount());
            assertEquals(1, done.size());
            assertEquals(0, done.get(0).getResultCode());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void checkInRuleByDaysAndTimes() {
        // Nothing stored yet: no reward.
        assertFalse(CheckInManager.checkIn(true));
        // days 0: from day 2 on; 1: day 1 only; 2: any day. times 0: from the 2nd time; 1: first only; 2: any.
        assertTrue(CheckInManager.canClaimReward(0, 0, 2, 2));
        assertFalse(CheckInManager.canClaimReward(0, 0, 1, 2));
        assertFalse(CheckInManager.canClaimReward(0, 1, 2, 2));
        assertTrue(CheckInManager.canClaimReward(1, 1, 1, 1));
        assertFalse(CheckInManager.canClaimReward(1, 2, 2, 1));
        assertTrue(CheckInManager.canClaimReward(2, 0, 9, 3));
        assertFalse(CheckInManager.canClaimReward(2, 1, 9, 3));
        assertTrue(CheckInManager.canClaimReward(2, 2, 5, 5));
        assertFalse(CheckInManager.canClaimReward(3, 2, 5, 5));
    }

    @Test
    public void rateLimiterCountsInFlightAndRecentWithinTheWindowAndSparesVip() {
        // The limited page name is hidden (""), so "" is the page every call here uses.
        AdGate.dispatchBatch(60, 2, 0, null);
        try {
            assertEquals(0, AdGate.tryAcquire("video", "", "a1", false, false));
            AdGate.notifyRecord("video", "a1", "");
            AdGate.notifyRecord("video", "a2", "");
            assertEquals(6, AdGate.tryAcquire("video", "", "a3", false, false));
            assertEquals(0, AdGate.tryAcquire("video", "", "a3", true, false));
            AdGate.notifyRelease("video", "a1", "", 0, "");
            AdGate.notifyRelease("video", "a2", "", 0, "");
            assertEquals(6, AdGate.tryAcquire("video", "", "a3", false, false));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
            assertEquals(0, AdGate.tryAcquire("video", "", "a3", false, false));
        } finally {
            AdGate.dispatchBatch(0, 0, 0, null);
        }
    }

    @Test
    public void error20001BlocksTheAdForTheDay() {
        AdGate.dispatchBatch(0, 0, 100, Collections.singletonList("pos1"));
        try {
            assertEquals(0, AdGate.tryAcquire("ad1", "", "pos1", false, false));
            AdGate.notifyRelease("trace", "ad1", "", 20001, "");
            assertEquals(5, AdGate.tryAcquire("ad1", "", "pos1", false, false));
            // Other positions, cached or store ads are not gated; any other answer lifts the block.
            assertEquals(0, AdGate.tryAcquire("ad1", "", "pos2", false, false));
            assertEquals(0, AdGate.tryAcquire("ad1", "", "pos1", true, false));
            AdGate.notifyRelease("trace", "ad1", "", 0, "");
            assertEquals(0, AdGate.tryAcquire("ad1", "", "pos1", false, false));
        } finally {
            AdGate.dispatchBatch(0, 0, 0, null);
        }
    }

    @Test
    public void placementShowsForTheUsersGroupWithinDaysAndTimes() throws Exception {
        // OAID ending in 'c' -> group 1 + (12 % 8) = 5.
        ComponentProvider.getInstance().register(ComponentProvider.IDeviceService.class,
                service(ComponentProvider.IDeviceService.class, (name, args) -> name.equals("getOaid") ? "0abc" : null));
        // The signed-in user's VIP expiry, as the account service reads it from the session.
        ComponentProvider.getInstance().register(IAccountService.class, new AccountService());
        // The session keeps the preferences of the app it first saw: start it over on this test's app.
        java.lang.reflect.Field session = UserSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        TokenManager.save("tk");
        UserSession user = UserSession.getInstance();
        try {
            // The separator is hidden (""), so "53" reads as 5 days and 3 times, "15" as groups 1 and 5.
            // An entry with no user group is for no group, and the entries after it still count.
            PlacementConfigManager.getInstance().saveConfig("[{\"adPlacement\":\"p0\"},{\"adPlacement\":\"p1\",\"userGroup\":\"15\",\"dayAndTimes\":\"53\"},"
                    + "{\"adPlacement\":\"p2\",\"userGroup\":\"12\",\"dayAndTimes\":\"53\"}]");
            user.setVipExpireTime(String.valueOf(System.currentTimeMillis()));
            assertTrue(PlacementConfigManager.getInstance().canShowPlacement("p1"));
            assertFalse(PlacementConfigManager.getInstance().canShowPlacement("p2"));
            user.setVipExpireTime(String.valueOf(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(6)));
            assertFalse(PlacementConfigManager.getInstance().canShowPlacement("p1"));
            user.setVipExpireTime(String.valueOf(System.currentTimeMillis()));
            app.getSharedPreferences("basis_user_session", 0).edit().putLong("limit_value", 4).commit();
            assertFalse(PlacementConfigManager.getInstance().canShowPlacement("p1"));
        } finally {
            ComponentProvider.getInstance().register(ComponentProvider.IDeviceService.class, null);
            ComponentProvider.getInstance().register(IAccountService.class, null);
        }
    }

    @Test
    public void validCachesAreTheUnexpiredAdsOfTheRegisteredCaches() {
        ValidCache fresh = new ValidCache(null, System.currentTimeMillis() + 60_000);
        ValidCache expired = new ValidCache(null, System.currentTimeMillis() - 1);
        CacheRequest<ValidCache> cache = (pkgKey, positionType) ->
                positionType == 6 ? Arrays.asList(fresh, expired) : Collections.emptyList();
        ValidCacheManager.getInstance().addCache(cache);
        assertEquals(Collections.singletonList(fresh), ValidCacheManager.getInstance().getValidCaches("pkg", 6));
        assertTrue(ValidCacheManager.getInstance().getValidCaches("pkg", 4).isEmpty());
        assertTrue(ValidCacheManager.getInstance().removeCache(cache));
        assertTrue(ValidCacheManager.getInstance().getValidCaches("pkg", 6).isEmpty());
    }
}
