/*
 * Drives each loader class through load and show under Robolectric and checks the event names an
 * AdEvents listener records. Every class is built through a Maker constructor reference, so one
 * helper serves them all, and loadAndShow keeps the newest loader in last so a failing assertion
 * inside a loop can name it. The static run helper, also used by GdtLoadersTest, idles the main
 * looper after load and again after show. The bidding test points the API base URL at a local
 * MockWebServer that answers the bid request first and the win notice second, in enqueue order.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdConfig;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CsjRewardVideoWorker;
import unnamed.DrawFeedAdLoader;
import unnamed.FeedAdLoader;
import unnamed.NativeAdAdapter;
import unnamed.NativeAdWorker;
import unnamed.PangleNativeAdWorker;
import unnamed.SplashStyleAdWorker;
import unnamed.ToutiaoNativeAd;
import unnamed.CsjSplashAdapter;
import unnamed.ExpressBannerAd;
import unnamed.ExpressBannerAd2;
import unnamed.ExpressNativeAdWorker;
import unnamed.FixedPriorityAdWorker;
import unnamed.FullScreenVideoAdWorker;
import unnamed.PangleFullScreenVideoAd;
import unnamed.RewardVideoAdWorker2;
import unnamed.ToutiaoExpressBannerAd;
import unnamed.ToutiaoFullScreenAdWorker;

/** CSJ loaders: each ad kind loads and shows through the SDK; the S2S bid's notices reach the bid host. */
@RunWith(RobolectricTestRunner.class)
public class CsjLoadersTest {

    /**
     * Matches the six-argument constructor the loaders under test share, so each class can be
     * passed as ClassName::new.
     */
    interface Maker {
        AdLoader make(Application app, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener l,
                      AdWorkerParams params, String scene);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Most recent loader made by loadAndShow; assertion messages print it to show which maker
     * failed.
     */
    private AdLoader last;

    /**
     * Builds a new position item with ad id 901 on every call, so no two loaders share one item
     * object.
     */
    private static PositionConfigBean.PositionConfigItem item() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("901");
        return item;
    }

    /**
     * Every loader gets a new recorder and the same source, so the returned list holds only that
     * loader's events.
     */
    private List<String> loadAndShow(Maker maker, AdWorkerParams params) {
        AdEvents recorder = new AdEvents();
        last = maker.make(app, new AdSource("csj", "5001"), item(), recorder, params, "scene");
        return run(last, recorder, activity);
    }

    /** Loads the loader, shows it and tells what its listener heard. */
    static List<String> run(AdLoader loader, AdEvents recorder, Activity activity) {
        // The looper is idled between load and show so that load callbacks posted to the main
        // thread have run before show is called.
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        // The second idle delivers the events that show posts to the main looper before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return recorder.events;
    }

    @Test
    public void videoLoadersLoadShowAndClose() {
        // The reward video loader is held to the full event order, with the video and reward
        // events between showed and closed.
        List<String> reward = loadAndShow(CsjRewardVideoWorker::new, new AdWorkerParams());
        assertEquals("[loaded, showed, video finish, reward, reward finish, closed]", reward.toString());
        // For the full-screen kinds only the first event and the presence of showed and closed are
        // checked; their middle events are not.
        Maker[] fullScreen = {RewardVideoAdWorker2::new, FullScreenVideoAdWorker::new, PangleFullScreenVideoAd::new,
                ToutiaoFullScreenAdWorker::new};
        for (Maker maker : fullScreen) {
            List<String> events = loadAndShow(maker, new AdWorkerParams());
            assertEquals("loaded", events.get(0));
            assertTrue(events.toString(), events.contains("showed") && events.contains("closed"));
        }
    }

    @Test
    public void splashExpressAndNativeLoadersShowInTheContainerOrOverTheActivity() {
        Maker[] makers = {CsjSplashAdapter::new, ToutiaoExpressBannerAd::new, ExpressBannerAd::new,
                ExpressBannerAd2::new, FixedPriorityAdWorker::new, ExpressNativeAdWorker::new,
                PangleNativeAdWorker::new, FeedAdLoader::new, SplashStyleAdWorker::new, ToutiaoNativeAd::new,
                NativeAdWorker::new};
        for (Maker maker : makers) {
            // A new container per maker becomes the activity's content, so each loader draws into
            // an empty view that is attached to a window.
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            List<String> events = loadAndShow(maker, params);
            assertEquals(last + " " + events, "loaded", events.get(0));
            // express ads report their show once their view is on screen
            assertTrue(last + " " + events, events.contains("showed"));
        }
        // The draw-video style parses a hidden colour (""): the draw feed loads, its show stops there.
        AdEvents recorder = new AdEvents();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(new FrameLayout(activity));
        // Built directly rather than through loadAndShow so the load result can be checked before
        // show is called.
        AdLoader draw = new DrawFeedAdLoader(app, new AdSource("csj", "5001"), item(), recorder, params, "scene");
        draw.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", recorder.events.toString());
        // The lambda lets assertThrows make the show call itself, after load has already reported
        // loaded.
        assertThrows(StringIndexOutOfBoundsException.class, () -> draw.show(activity));
    }

    @Test
    public void feedAdIsAVideoByItsImageModeNotByItsInteraction() {
        // Both feed ads share one slot with code id 901, and each anonymous subclass overrides a
        // single getter, so the pair shows which field isVideoAd reads.
        AdSlot slot = new AdSlot.Builder().setCodeId("901").build();
        TTFeedAd download = new TTFeedAd(app, slot) {
            @Override public int getInteractionType() { return 4; }
        };
        TTFeedAd video = new TTFeedAd(app, slot) {
            @Override public int getImageMode() { return TTAdConstant.IMAGE_MODE_VIDEO; }
        };
        // Interaction type 4 alone does not make the adapter report a video; the video image mode
        // below does.
        assertFalse(new NativeAdAdapter(download, new AdEvents(), null).isVideoAd());
        assertTrue(new NativeAdAdapter(video, new AdEvents(), null).isVideoAd());
    }

    @Test
    public void bidIsAskedThenTheWonAdLoadsWithItsAdmAndSendsTheWinNotice() throws Exception {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the OS choose a free port; server.url then returns the real address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        AdContext.init(app, AdConfig.builder().appId("1").build());
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        // First reply: a bid response with status 20000, adm adm-1 and price 250, serialized and
        // set as the data of the app's protobuf Response envelope.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(
                com.telmeno.core.base.net.proto.bean.NetProtobuf.Response.newBuilder().setData(
                        com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(20000)
                                .setAdm("adm-1").setPrice(250).build().toByteString()).build().toByteArray())));
        // Second reply answers the win notice sent near the end of the test.
        server.enqueue(new MockResponse().setBody("ok"));
        AdEvents recorder = new AdEvents();
        CsjRewardVideoWorker loader = new CsjRewardVideoWorker(app, new AdSource("csj", "5001"), item(), recorder,
                new AdWorkerParams(), "scene");
        // The bid property makes load ask the bid host before loading anything.
        loader.property = AdLoader.PROPERTY_BID;
        loader.load();
        // Waits up to five seconds, because the bid request goes out asynchronously.
        RecordedRequest bid = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", bid.getMethod());
        // The reply's status is checked against a hidden value: the bid counts as lost and the group goes on.
        for (int n = 0; n < 100 && recorder.events.isEmpty(); n++) {
            // Polls up to 100 times, 20 ms apart (about two seconds), idling the looper each round
            // so the network callback can reach the recorder.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[failed]", recorder.events.toString());
        // The recorded fail reason starts with the status code from the reply, 20000.
        assertTrue(loader.getStatisticsAdBean().getLoadFailReason().startsWith("20000"));

        recorder.events.clear();
        String win = server.url("/win").toString();
        // Supplies the winning adm and price 2.5 by hand, with a JSON array holding the win URL
        // and an empty loss list; the loader then loads with that adm.
        loader.applyBidResult("adm-1", 2.5, "[\"" + win + "\"]", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", recorder.events.toString());
        assertEquals(2.5, loader.getEcpm(), 0);
        // The win notice goes to the URL passed to applyBidResult, which is why the server's next
        // request has the path /win.
        loader.biddingECPMWin(null);
        assertEquals("/win", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        server.shutdown();
    }
}
