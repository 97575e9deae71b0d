/*
 * Exercises sign-in and payment flows under Robolectric, with a local MockWebServer as the API
 * host where a server is needed. The login test checks three cases: Alipay and WeChat sign-in fail
 * at once when neither app is installed, an installed WeChat package lets the login manager report
 * start and then success, and an Alipay auth reply without auth info ends in an error. The
 * user-info test checks that a fetched token is kept, saved and set as a cookie only for the API
 * host, and that a later empty reply fails without replacing it. The pay tests check the immediate
 * answer when WeChat is absent, and that WXPayEntryActivity turns each pay response into both a
 * listener result and an EventBus event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.UserInfoCallback;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.basis.utils.UtilsInitializer;
import com.syvetor.main.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Sign-in with WeChat and Alipay, the account info from the server, and WeChat pay. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The utilities get the application before each test's activity is built.
        UtilsInitializer.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records what an Alipay or WeChat sign-in answered. */
    static class Outcome implements AlipayLoginCallback, AuthCallback {
        /**
         * Each callback appends one entry, so the size shows how many answers came and each entry
         * shows which kind.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onSuccess(AlipayAuthBean authBean) {
            seen.add("success");
        }

        @Override
        public void onSuccess(AuthUserInfo authUserInfo) {
            seen.add("success");
        }

        @Override
        public void onError(String errMsg) {
            seen.add("error " + errMsg);
        }

        @Override
        public void onCancel() {
            seen.add("cancel");
        }
    }

    @Test
    public void weixinAndAlipayLoginResultsReachTheirCallbacks() throws Exception {
        // Neither app installed: both answer an error at once.
        Outcome alipay = new Outcome();
        // Neither call waits: both callbacks have already run by the time the assertions below
        // count them.
        AccountManager.getInstance().loginAlipay(activity, alipay);
        Outcome weixin = new Outcome();
        AccountManager.getInstance().loginWeixin(activity, weixin);
        assertEquals(1, alipay.seen.size());
        assertTrue(alipay.seen.get(0).startsWith("error"));
        assertEquals(1, weixin.seen.size());
        assertTrue(weixin.seen.get(0).startsWith("error"));

        // WeChat installed: the sign-in goes to the share SDK, whose answer comes back.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow PackageManager makes WeChat
        // look installed to the login code.
        Shadows.shadowOf(activity.getPackageManager()).installPackage(wechat);
        List<String> steps = new ArrayList<>();
        AccountLoginManager.getInstance().loginWithCallback("test", activity, new LoginCallback() {
            @Override
            public void onLoginStart(LOGIN_STYLE style) {
                steps.add("start " + style);
            }

            @Override
            public void onLoginSuccess() {
                steps.add("success");
            }

            @Override
            public void onLoginFailed() {
                steps.add("failed");
            }
        });
        // The success comes later than the call returns, so the test waits until two steps are
        // recorded.
        RewardsTest.waitFor(() -> steps.size() == 2);
        assertEquals("[start WEIXIN, success]", steps.toString());

        // Alipay's auth info request: a reply without the auth info ends in an error.
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            // The reply has code 0 but no auth info; AlipayLogin answers it with onError.
            server.enqueue(new MockResponse().setBody("{\"code\":0}"));
            Outcome auth = new Outcome();
            AlipayLogin.login(activity, auth);
            RewardsTest.waitFor(() -> !auth.seen.isEmpty());
            // Exactly one request went out, and it produced exactly one answer, an error.
            assertEquals(1, server.getRequestCount());
            assertEquals(1, auth.seen.size());
            assertTrue(auth.seen.get(0).startsWith("error"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void userInfoFromTheServerIsKeptAndItsTokenSaved() throws Exception {
        // An IAccountService whose every method returns null is registered for this test and
        // removed again in finally.
        ComponentProvider.getInstance().register(IAccountService.class,
                RewardsTest.service(IAccountService.class, (name, args) -> null));
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            // The reply's field name is hidden (""): the user info sits under "".
            server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"token\\\":\\\"tk1\\\"}\"}"));
            AtomicReference<UserInfo> got = new AtomicReference<>();
            AccountManager.getInstance().requestUserInfo(new UserInfoCallback() {
                @Override
                public void onSuccess(UserInfo info) {
                    got.set(info);
                }

                @Override
                public void onFailure(String msg) {
                }
            });
            // One fetch updates three places: the callback's UserInfo, TokenManager's saved token
            // and AccountManager's kept user.
            RewardsTest.waitFor(() -> got.get() != null);
            assertNotNull(got.get());
            assertEquals("tk1", got.get().token);
            assertEquals("tk1", TokenManager.getToken());
            assertEquals("tk1", AccountManager.getInstance().getUserInfo().token);
            // This takeRequest has no timeout; the callback has already shown that the request
            // reached the server.
            assertEquals("POST", server.takeRequest().getMethod());
            // The token goes as a cookie to pages on the app's server, and to no other host.
            WebView page = new WebView(activity);
            page.loadUrl("https://other.example/page");
            TokenManager.bindToken(page);
            assertNull(CookieManager.getInstance().getCookie("https://other.example/page"));
            page.loadUrl(server.url("/page").toString());
            TokenManager.bindToken(page);
            // The cookie is stored for the mock server's page URL, named token and holding the
            // fetched value.
            assertEquals("token=tk1", CookieManager.getInstance().getCookie(server.url("/page").toString()));

            // A reply without the user info is a failure, and the kept user stays.
            server.enqueue(new MockResponse().setBody("{}"));
            AtomicReference<String> failure = new AtomicReference<>();
            AccountManager.getInstance().requestUserInfo(new UserInfoCallback() {
                @Override
                public void onSuccess(UserInfo info) {
                }

                @Override
                public void onFailure(String msg) {
                    failure.set(msg);
                }
            });
            RewardsTest.waitFor(() -> failure.get() != null);
            // The failure leaves the user from the first fetch in place.
            assertEquals("tk1", AccountManager.getInstance().getUserInfo().token);
        } finally {
            // Registering null clears the test service from ComponentProvider.
            ComponentProvider.getInstance().register(IAccountService.class, null);
            server.shutdown();
        }
    }

    @Test
    public void weixinPayWithoutWeixinAnswersAtOnce() {
        WxPayParams params = new WxPayParams();
        params.appId = "wx1";
        List<Pair<Integer, String>> results = new ArrayList<>();
        // The answer comes synchronously: one result is recorded before startWxPay returns.
        WxPayHelper.startWxPay(activity, params, results::add);
        assertEquals(1, results.size());
        // first holds the result code; the cast unboxes the Integer so it compares with the int
        // constant.
        assertEquals(PayResultEvent.ResultCode.PROCESSING, (int) results.get(0).first);
        assertNull(WxPayManager.getInstance().getListener());
    }

    /** Hears the pay results the app posts. */
    public static class PayEvents {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onPayResult(PayResultEvent event) {
            seen.add(event.resultCode);
        }
    }

    @Test
    public void weixinPayAnswersReachTheListenerAndTheEvent() {
        PayEvents events = new PayEvents();
        EventBus.getDefault().register(events);
        List<Integer> results = new ArrayList<>();
        // Two rounds, in order: ERR_OK maps to SUCCESS and ERR_USER_CANCEL maps to CANCEL.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            // A payment in progress, as startWxPay leaves it once WeChat took the request.
            WxPayManager.getInstance().setListener(result -> results.add(result.first));
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            Bundle answer = new Bundle();
            // toBundle writes the PayResp's fields into the extras that the entry activity reads
            // back.
            resp.toBundle(answer);
            // WeChat's answer as it opens the entry activity: its token, package and the SDK's checksum.
            Intent intent = new Intent(activity, WXPayEntryActivity.class).putExtras(answer)
                    .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                    .putExtra("_mmessage_appPackage", "com.tencent.mm")
                    .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"));
            // Creating the activity is enough for it to read the intent and deliver the result; it
            // is not started or resumed.
            Robolectric.buildActivity(WXPayEntryActivity.class, intent).create();
        }
        // Unregistered before the assertions, so the subscriber does not stay on the default bus
        // if one of them fails.
        EventBus.getDefault().unregister(events);
        List<Integer> expected = Arrays.asList(PayResultEvent.ResultCode.SUCCESS, PayResultEvent.ResultCode.CANCEL);
        assertEquals(expected, results);
        assertEquals(expected, events.seen);
        assertNull(WxPayManager.getInstance().getListener());
    }
}
