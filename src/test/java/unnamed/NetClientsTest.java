/*
 * Runs the app's network clients against a MockWebServer bound to loopback, a new one for each
 * test, with the API base URL set to it in setUp. Each test queues replies with answer and starts
 * a client call. It reads the sent request with take to check its method, path, headers or body.
 * It then uses await until the reply or error reaches the shared replies and errors lists. Replies
 * go out in queue order, so the order of the answer calls decides which client call succeeds and
 * which fails. Some clients also need AdContext or a registered IModuleSceneAdService, which the
 * tests set just before using them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The app's request clients send to the host the app is set to and hand the reply or the error to their caller. */
@RunWith(RobolectricTestRunner.class)
public class NetClientsTest {

    private MockWebServer server;
    private Context context;
    /**
     * Success results and VolleyErrors collected from every client call in a test; they start
     * empty because each test gets a fresh instance.
     */
    private final List<Object> replies = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        context = RuntimeEnvironment.getApplication();
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each round runs the main-looper tasks where callbacks may be queued, then sleeps 10 ms.
     * There are at most 500 rounds, about five seconds, and the final assertTrue fails the test if
     * the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits up to ten seconds for the next request the server received, and fails the test instead
     * of returning null.
     */
    private RecordedRequest take() throws InterruptedException {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        return request;
    }

    private void answer(int code, String body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
    }

    @Test
    public void adClientFetchesByAppAndChannelAndHandsOnDataOrError() throws Exception {
        // The ad client builds its path from appId and channelName, so these values appear in the
        // request line.
        AdContext.init((Application) context, AdConfig.builder().appId("app1").channelName("ch7").build());
        AdNetworkClient client = AdNetworkClient.getInstance();
        // Two replies are queued: the first wraps {"ad":1} as data and answers the pos9 fetch; the
        // bare {} answers the second fetch.
        answer(200, "{\"\":{\"ad\":1}}");
        answer(200, "{}");
        client.fetchAd("pos9", replies::add, errors::add);
        // The path is appId, channel and position joined with no separators: app1 + ch7 + pos9
        // gives /app1ch7pos9.
        assertEquals("GET /app1ch7pos9", take().getRequestLine().replace(" HTTP/1.1", ""));
        await(() -> replies.size() == 1);
        assertEquals(1, ((JSONObject) replies.get(0)).getInt("ad"));
        // A null position is left out of the path entirely, giving /app1ch7.
        client.fetchAd(null, replies::add, errors::add);
        assertEquals("/app1ch7", take().getPath());
        // The {} reply has no data, and the client hands it on as an error rather than as a reply.
        await(() -> errors.size() == 1);

        answer(200, "{}");
        // postEvent takes no callbacks; only its request is checked, and its body holds the third
        // argument.
        client.postEvent("open", "p1", "x");
        RecordedRequest event = take();
        assertEquals("POST", event.getMethod());
        assertEquals("{\"\":\"x\"}", event.getBody().readUtf8());
    }

    @Test
    public void coreClientsPostTheirJsonAndHandErrorsBack() throws Exception {
        ServiceManager.register(IModuleSceneAdService.class, new SceneAdService());
        answer(200, "{}");
        // reportCdid posts to the root path with the cdid as the only body field.
        new CdidReporter(context).reportCdid("cd1", null, null);
        RecordedRequest cdid = take();
        assertEquals("POST /", cdid.getMethod() + " " + cdid.getPath());
        assertEquals("{\"\":\"cd1\"}", cdid.getBody().readUtf8());

        answer(200, "{\"ok\":1}");
        answer(500, "");
        // GiftApiRequest gets the 200 reply and StatsRequest gets the 500 one, which gives one
        // reply and one error. The gift body keeps only the third number, 9.
        new GiftApiRequest(context).postThreeFields(5L, 7, 9, replies::add, errors::add);
        assertEquals("{\"\":9}", take().getBody().readUtf8());
        new StatsRequest(context).postJson(new JSONObject("{\"k\":[1]}"), replies::add, errors::add);
        // StatsRequest posts the given JSON unchanged.
        assertEquals("{\"k\":[1]}", take().getBody().readUtf8());
        await(() -> replies.size() == 1 && errors.size() == 1);

        // (the encrypted coin requests: RewardsTest)
        EncryptedApiRequest coins = new EncryptedApiRequest(context);
        answer(500, "");
        coins.postField("v", replies::add, errors::add);
        RecordedRequest field = take();
        assertEquals("{\"\":\"v\"}", field.getBody().readUtf8());
        // Four requests in all: cdid, gift, stats and the coin field.
        assertEquals(4, server.getRequestCount());
        // The 500 reply gives the second error; the first came from StatsRequest.
        await(() -> errors.size() == 2);
    }

    @Test
    public void basisClientsPostFlaggedParamsAndHandErrorsBack() throws Exception {
        answer(200, "{\"ok\":1}");
        JSONObject block = new JSONObject().put("userId", "42");
        // postWithTimeout posts to the root path; only the arrival of the reply is checked, not
        // the body.
        SignedApiClient.getInstance().postWithTimeout(block, replies::add, errors::add);
        RecordedRequest signed = take();
        assertEquals("POST /", signed.getMethod() + " " + signed.getPath());
        await(() -> replies.size() == 1);

        answer(500, "");
        VipGiftApi.getInstance().postBasic(replies::add, errors::add);
        RecordedRequest vip = take();
        // VipGiftApi wraps its parameters in a data object that includes deviceId; its 500 reply
        // becomes an error.
        assertTrue(new JSONObject(vip.getBody().readUtf8()).getJSONObject("data").has("deviceId"));
        await(() -> errors.size() == 1);

        answer(200, "{}");
        answer(500, "");
        String url = server.url("/api").toString();
        // ApiClient nests the given JSON string under data. The first call takes the 200 reply and
        // the second takes the 500 one.
        ApiClient.getInstance().sendRequest(url, "{\"k\":1}", replies::add, errors::add);
        RecordedRequest api = take();
        assertEquals(1, new JSONObject(api.getBody().readUtf8()).getJSONObject("data").getInt("k"));
        ApiClient.getInstance().sendRequest(url, "{}", replies::add, errors::add);
        // The totals include the earlier calls. The replies are the signed call and the first
        // ApiClient call; the errors are the VIP call and the second ApiClient call.
        await(() -> replies.size() == 2 && errors.size() == 2);
    }

    @Test
    public void apiRequesterAndBidRequesterPostToTheSetHost() throws Exception {
        answer(200, "{\"ok\":1}");
        ApiRequester.getInstance().fetchSigned(replies::add, errors::add);
        RecordedRequest signed = take();
        // fetchSigned sends a GET to a path named after the app's package and marks the request
        // with the header X-Encrypted: 1.
        assertEquals("GET /" + context.getPackageName(), signed.getMethod() + " " + signed.getPath());
        assertEquals("1", signed.getHeader("X-Encrypted"));
        answer(500, "");
        ApiRequester.getInstance().fetchByKey("k1", replies::add, errors::add);
        // fetchByKey posts the key inside a data object; its request gets the 500 reply.
        assertEquals("k1", new JSONObject(take().getBody().readUtf8()).getJSONObject("data").getString(""));
        await(() -> replies.size() == 1 && errors.size() == 1);

        // BidRequester is used only after AdContext and the scene-ad service are in place.
        AdContext.init((Application) context, AdConfig.builder().appId("app1").build());
        ServiceManager.register(IModuleSceneAdService.class, new SceneAdService());
        answer(200, "{\"bidid\":\"b1\"}");
        answer(500, "");
        List<String> answers = new ArrayList<>();
        NetCallback<BidResponse> callback = new NetCallback<BidResponse>() {
            public void onSuccess(BidResponse result) {
                answers.add(result.bidId);
            }

            public void onFail(String message) {
                answers.add("fail");
            }
        };
        // The same bid is sent twice. The first gets bidid b1; the second gets the 500 reply,
        // which the callback hears through onFail.
        for (int n = 0; n < 2; n++) {
            BidRequester.getInstance().requestBid("a9", "p3", "tok", callback);
            RecordedRequest bid = take();
            JSONObject body = new JSONObject(bid.getBody().readUtf8());
            assertEquals("POST /", bid.getMethod() + " " + bid.getPath());
            // Placement id, app id and SDK token each land in their own spot of the bid body:
            // imp[0].placementid, app.id and sdktoken at the top level.
            assertEquals("p3", body.getJSONArray("imp").getJSONObject(0).getString("placementid"));
            assertEquals("a9", body.getJSONObject("app").getString("id"));
            assertEquals("tok", body.getString("sdktoken"));
        }
        await(() -> answers.size() == 2);
        assertEquals("[b1, fail]", answers.toString());
    }

    @Test
    public void deduplicatorSendsAnEventUntilTheServerTookIt() throws Exception {
        TestMatchInfo info = new TestMatchInfo();
        info.owner = "o";
        // A name made from nanoTime keeps the deduplicator from treating this event as one already
        // seen in the same process.
        info.testName = "t" + System.nanoTime();
        // The first send gets a 500, so the event is not counted as taken by the server.
        answer(500, "");
        RequestDeduplicator.getInstance().submit(info);
        RecordedRequest first = take();
        assertEquals("1", first.getHeader("X-Encrypted"));
        assertEquals(info.testName, new JSONObject(first.getBody().readUtf8()).getJSONObject("data").getString(""));
        answer(200, "{}");
        // the failed event is no longer pending: it goes out again, and after success no more
        for (int n = 0; n < 50 && server.getRequestCount() < 2; n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            RequestDeduplicator.getInstance().submit(info);
            Thread.sleep(20);
        }
        // Consumes the second request, which got the 200 reply.
        take();
        // Gives the success time to be processed on the main looper before the last submit.
        for (int n = 0; n < 20; n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RequestDeduplicator.getInstance().submit(info);
        // No request arrives within 300 ms: the event the server took is not sent again.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void protoRequestSendsItsMessageAndUnwrapsTheEnvelope() throws Exception {
        NetProtobuf.Response answerMsg = NetProtobuf.Response.newBuilder().setMsg("ok").build();
        // The first reply carries a Response with msg ok as the envelope's data bytes; the second
        // has code 7 and no data.
        server.enqueue(new MockResponse().setBody(new Buffer().write(NetProtobuf.Response.newBuilder()
                .setData(answerMsg.toByteString()).build().toByteArray())));
        server.enqueue(new MockResponse().setBody(new Buffer().write(NetProtobuf.Response.newBuilder()
                .setCode(7).setMsg("no").build().toByteArray())));
        for (int n = 0; n < 2; n++) {
            // setMethod(1) is Volley's POST value; the body is the serialised message.
            ProtoNetRequest.builder(context, NetProtobuf.Response.getDefaultInstance())
                    .setMessage(NetProtobuf.Response.newBuilder().setMsg("ask").build())
                    .setUrl(server.url("/bid").toString()).setMethod(1)
                    .setSuccessListener(replies::add).setErrorListener(errors::add).build().send();
            RecordedRequest sent = take();
            assertEquals("POST /bid", sent.getMethod() + " " + sent.getPath());
            // The sent bytes parse back into a Response whose msg is ask.
            assertEquals("ask", NetProtobuf.Response.parseFrom(sent.getBody().readByteArray()).getMsg());
        }
        await(() -> replies.size() == 1 && errors.size() == 1);
        // The envelope's data is parsed and delivered as a Response; code 7 comes back as a
        // StarbabaServerError carrying that code.
        assertEquals("ok", ((NetProtobuf.Response) replies.get(0)).getMsg());
        assertEquals(7, ((StarbabaServerError) errors.get(0)).getErrorCode());
    }

    @Test
    public void okHttpCallPhasesAreTimedAndHiddenHeaderNameStopsSignedPost() throws Exception {
        String url = server.url("/t").toString();
        // A timer is registered for the URL before the call; the shared client then fills in its
        // phase marks.
        TimerRegistry.loadTimer(url);
        answer(200, "ok");
        try (okhttp3.Response response = HttpRequester.getClient()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals("ok", response.body().string());
        }
        ElapsedTimer timer = TimerRegistry.getTimer(url);
        // After this plain successful call, each listed phase field holds a non-zero mark, while
        // fallbackEnd stays 0.
        for (String phase : new String[]{"startMark", "secondStart", "secondEnd", "fourthEnd", "sixthEnd", "lastEnd"}) {
            assertTrue(phase, mark(timer, phase) > 0);
        }
        assertEquals(0, mark(timer, "fallbackEnd"));

        // the signed header's name is a hidden string: OkHttp refuses the empty name before anything is sent
        assertThrows(IllegalArgumentException.class, () -> HttpRequester.post(context, url,
                new JSONObject(), r -> replies.add(r), errors::add));
    }

    /**
     * Reads a private long field of ElapsedTimer by name through reflection.
     */
    private static long mark(ElapsedTimer timer, String name) throws Exception {
        Field field = ElapsedTimer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getLong(timer);
    }

    @Test
    public void pageUrlsFollowTheHostSettingAndArePostedOnce() throws Exception {
        // Both hosts end with a slash. For each one, the current URL is the host itself and the
        // home URL is its UTF-8 URL-encoded form.
        for (String host : new String[]{server.url("/").toString(), "http://127.0.0.1:9/h5/"}) {
            ApiEnvManager.getInstance().setBaseUrl(host);
            assertEquals(host, ApiUrls.getCurrentUrl());
            assertEquals(URLEncoder.encode(host, "UTF-8"), ApiUrls.getHomeUrl());
        }
        List<String> posted = new ArrayList<>();
        // postUrl is overridden to record the URL and body instead of loading anything.
        WebView webView = new WebView(context) {
            @Override
            public void postUrl(String url, byte[] postData) {
                posted.add(url + " " + new String(postData, StandardCharsets.UTF_8));
            }
        };
        WebViewHelper.postJson(webView, ApiUrls.getCurrentUrl(), new JSONObject().put("a", 1));
        // After the loop the base URL is the second host, so the JSON is posted there, wrapped in
        // an outer object.
        assertEquals("[http://127.0.0.1:9/h5/ {\"\":{\"a\":1}}]", posted.toString());
    }

    /** The scene-ad module's settings as the app registers them: normal server. */
    private static class SceneAdService implements IModuleSceneAdService {
        public Application getApplication() {
            return RuntimeEnvironment.getApplication();
        }

        public String getPrdId() {
            return "";
        }

        public int getAppVersionCode() {
            return 1;
        }

        /**
         * Unlike TestAdService, this service answers non-debug.
         */
        public boolean isDebug() {
            return false;
        }

        public int getNetMode() {
            return 0;
        }

        public boolean isOnlyPreInit() {
            return false;
        }

        public boolean isDisableAndroidId() {
            return false;
        }

        public List<String> getFilterUploadEventList() {
            return new ArrayList<>();
        }
    }
}
