package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.KsDrawAdLoader;
import unnamed.KsFeedAdLoader;
import unnamed.KsFullScreenVideoAdSource;
import unnamed.KsFullScreenVideoAdapter;
import unnamed.KsInterstitialAdSource;
import unnamed.KsNativeAdAdapter;
import unnamed.NativeInteractionWorker;
import unnamed.KsRewardVideoAdapter;
import unnamed.KsSplashAdWrapper;

/** Kuaishou loaders, each created as AdLoaderFactory6 creates it, and the Kuaishou S2S bid. */
@RunWith(RobolectricTestRunner.class)
public class KsLoadersTest {

    private Activity activity;
    private AdWorkerParams params;
    private final AdSource source = new AdSource("", "app");

    @Before
    public void setUp() {
        AdContext.init(RuntimeEnvironment.getApplication(), i.N().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params = new AdWorkerParams();
        params.setBannerContainer(container);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        }
    }

    private List<String> loadAndShow(AdLoader loader) {
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return ((AdEvents) loader.adListener).events;
    }

    @Test
    public void videoLoadersLoadShowAndReport() {
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "reward", "reward finish", "closed"),
                loadAndShow(new KsRewardVideoAdapter(activity, source, AdEvents.item(1), new AdEvents(), params, "s")));
        List<String> fullScreen = Arrays.asList("loaded", "showed", "video finish", "reward finish", "closed");
        assertEquals(fullScreen, loadAndShow(
                new KsFullScreenVideoAdapter(activity, source, AdEvents.item(2), new AdEvents(), params, "s")));
        assertEquals(fullScreen, loadAndShow(
                new KsFullScreenVideoAdSource(activity, source, AdEvents.item(10), new AdEvents(), params, "s")));
    }

    @Test
    public void viewLoadersLoadShowAndReport() {
        List<String> inContainer = Arrays.asList("loaded", "showed");
        assertEquals(inContainer,
                loadAndShow(new KsFeedAdLoader(activity, source, AdEvents.item(4), new AdEvents(), params, "s")));
        assertEquals(inContainer,
                loadAndShow(new KsDrawAdLoader(activity, source, AdEvents.item(5), new AdEvents(), params, "s")));
        // native data: the exposure comes twice (see BaiduLoadersTest), the first two events count
        assertEquals(inContainer, loadAndShow(
                new KsNativeAdAdapter(activity, source, AdEvents.item(3), new AdEvents(), params, "s")).subList(0, 2));
        assertEquals(inContainer, loadAndShow(
                new NativeInteractionWorker(activity, source, AdEvents.item(11), new AdEvents(), params, "s")).subList(0, 2));
        List<String> closing = Arrays.asList("loaded", "showed", "closed");
        assertEquals(closing,
                loadAndShow(new KsSplashAdWrapper(activity, source, AdEvents.item(7), new AdEvents(), params, "s")));
        assertEquals(closing, loadAndShow(
                new KsInterstitialAdSource(activity, source, AdEvents.item(9), new AdEvents(), params, "s")));
    }

    private static MockResponse bidAnswer(long result, long ecpm) {
        KuaiShouS2SBiddingBean.KsOriginResponse.Builder origin = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                .setResult(result).setLlsid(7);
        if (result == 1) {
            origin.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(ecpm).setBidEcpm(ecpm)
                    .setWinNoticeUrl("http://127.0.0.1/win").setLossNoticeUrl("http://127.0.0.1/loss"));
        }
        KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                .setKsOriginResponse(origin).build();
        byte[] body = NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build().toByteArray();
        return new MockResponse().setBody(new Buffer().write(body));
    }

    private List<String> bid(MockWebServer server, MockResponse answer) throws Exception {
        server.enqueue(answer);
        AdEvents events = new AdEvents();
        KsRewardVideoAdapter loader = new KsRewardVideoAdapter(activity, source, AdEvents.item(1), events, params, "s");
        loader.property = AdLoader.PROPERTY_BID;
        loader.load();
        for (int n = 0; n < 100 && events.events.isEmpty(); n++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!events.events.isEmpty() && events.events.get(0).equals("loaded")) {
            assertEquals(12.5, loader.getEcpm(), 0.001);
            assertTrue(loader.bidToken.contains("\"llsid\": 7"));
        }
        return events.events;
    }

    @Test
    public void s2sBidWonLoadsTheAdAndLostGoesOn() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        assertEquals(Arrays.asList("loaded"), bid(server, bidAnswer(1, 1250)));
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.parseFrom(server.takeRequest().getBody().readByteArray());
        assertEquals(2002, req.getAdImpInfo(0).getPosId());
        assertEquals(Arrays.asList("failed"), bid(server, bidAnswer(0, 0)));
        server.shutdown();
    }
}
