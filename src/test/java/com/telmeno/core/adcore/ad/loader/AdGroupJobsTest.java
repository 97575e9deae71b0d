/*
 * Runs loaders through AdLoaderStratifyGroup as a position is served and checks five things:
 * bidding between two loaders priced by a MockWebServer bid and a reflected ecpm level, the
 * failure reason, a click on a shown express ad, uploads to a configured statistics class, and a
 * native interstitial's countdown. load builds and starts a 5000 ms group, then polls the main
 * looper until the recorder hears its first event. bidders sets the server's dispatcher and builds
 * a fresh pair of bidders for each round.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.sigmobcore.SigmobSource;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.BaiduExpressAdWorker;
import unnamed.BaiduInterstitialAdWorker;
import unnamed.BaiduNativeFeedAd;
import unnamed.MmkvHelper;
import unnamed.RewardVideoAdWorker;
import unnamed.RewardVideoAdapter;

/** A position's group of loaders, as AdWorker runs it: bidding, failure reason, click, statistics, countdown. */
@RunWith(RobolectricTestRunner.class)
public class AdGroupJobsTest extends LoaderTestBase {

    /**
     * One source is shared by all loaders here except the RewardVideoAdWorker bidders, which take
     * a SigmobSource.
     */
    private final AdSource baiduSource = new AdSource("", "app");

    /** The app's statistics handler, as the ad-core config names it: the ad events uploaded. */
    public static class Uploads implements IThirdPartyStatistics {
        /**
         * Static because the configuration names only the class, so the test reads whatever any
         * instance recorded; only the statistics test installs Uploads, and it expects exactly 3
         * entries.
         */
        static final List<String> EVENTS = new ArrayList<>();

        @Override
        public void execUpload(Context context, String eventName, JSONObject eventData) {
            EVENTS.add(eventName);
        }
    }

    /** Loads a group of {@code loaders} for {@code recorder} until it answers. */
    private AdLoaderStratifyGroup load(AdEvents recorder, AdLoader... loaders) throws InterruptedException {
        AdLoaderStratifyGroup group = new AdLoaderStratifyGroup(Arrays.asList(loaders), recorder, 5000);
        group.load();
        // The level must be set after load has created the ad object but before the looper runs
        // its callbacks, so the bid is priced at 1250.
        if (loaders[0] instanceof RewardVideoAdapter) {
            // the Baidu stand-in knows no price: the ad's level is set as the SDK would report it
            ReflectUtils.reflect(field(loaders[0], "rewardVideoAd")).field("ecpmLevel", "1250");
        }
        // Up to 100 rounds of 30 ms, about 3 s, of idling; the group has answered once the
        // recorder holds its first event.
        for (int n = 0; n < 100 && recorder.events.isEmpty(); n++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return group;
    }

    private static Object field(Object target, String name) {
        return ReflectUtils.reflect(target).field(name).get();
    }

    /** A Baidu (12.50) and a Sigmob bidder (its bid answers {@code price}), bidding as their config items say. */
    private AdLoader[] bidders(MockWebServer server, String price) {
        // The bid answer carries the price and a win-notice address pointing at /win on the same
        // server, so the test can see the notice arrive.
        String bid = "{\"bidid\":\"b\",\"seatbid\":[{\"bid\":[{\"price\":\"" + price
                + "\",\"nurl\":\"" + server.url("/win") + "\"}]}]}";
        // the bid request goes to the base URL; notices and the app's own reports get an empty answer
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("/".equals(request.getPath()) ? bid : "");
            }
        });
        PositionConfigBean.PositionConfigItem baidu = AdEvents.item(12);
        PositionConfigBean.PositionConfigItem sigmob = AdEvents.item(2);
        // Both items are marked as bidders, so the group compares their prices instead of keeping
        // the first to load.
        baidu.setProperty(AdLoader.PROPERTY_BID);
        sigmob.setProperty(AdLoader.PROPERTY_BID);
        // The RewardVideoAdapter must come first, because load sets the price only on loaders[0].
        return new AdLoader[]{new RewardVideoAdapter(activity, baiduSource, baidu, new AdEvents(), params, "s"),
                new RewardVideoAdWorker(activity, new SigmobSource("", "app", ""), sigmob, new AdEvents(), params, "s")};
    }

    @Test
    public void theHighestBidderShowsAndEachBidderHearsItsResult() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        AdLoader[] first = bidders(server, "20");
        AdEvents recorder = new AdEvents();
        AdLoaderStratifyGroup group = load(recorder, first);
        // Round one: a bid of 20 beats the fixed level of 1250, read as 12.50, so the
        // RewardVideoAdWorker at first[1] wins.
        assertSame(first[1], group.getSucceedLoader());
        server.takeRequest(5, TimeUnit.SECONDS);
        // The first request taken is the bid itself; the second must be the win notice to /win,
        // which shows the winner's notice address was called.
        assertEquals("/win", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The losing ad object holds loss information once the group has settled the auction.
        assertNotNull(field(field(first[0], "rewardVideoAd"), "lossInfo"));
        group.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed"), recorder.events.subList(0, 2));

        AdLoader[] second = bidders(server, "5");
        group = load(new AdEvents(), second);
        assertSame(second[0], group.getSucceedLoader());
        // Round two: a bid of 5 loses to 12.50, so the adapter wins and the losing worker keeps a
        // reference to it in winnerLoader.
        assertSame(second[0], second[1].winnerLoader);
        group.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The win price, the same 1250 level the ad was priced at, reaches the ad object after
        // show.
        assertEquals("1250", field(field(second[0], "rewardVideoAd"), "winPrice"));
        server.shutdown();
    }

    @Test
    public void aFailedPositionReportsTheReasonItsLoaderRecords() throws Exception {
        List<String> reasons = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = AdEvents.item(2);
        // An empty ad id makes the worker fail with a reason ending in "placement id is empty",
        // and the group passes that reason on to its listener.
        item.setAdId("");
        load(new AdEvents() {
            @Override
            public void onAdFailed(String error) {
                reasons.add(error);
                events.add("failed");
            }
        }, new RewardVideoAdWorker(activity, new SigmobSource("", "app", ""), item, new AdEvents(), params, "s"));
        // Exactly one reason: the group reports a single failure for the position.
        assertEquals(1, reasons.size());
        assertTrue(reasons.get(0), reasons.get(0).endsWith("placement id is empty"));
    }

    @Test
    public void aClickAfterAShowReachesTheListener() throws Exception {
        // install tracking on, as the start sets it
        AdContext.init(activity.getApplication(), AdConfig.builder().baiduAppSid("sid").installTrackEnabled(true).build());
        AdEvents recorder = new AdEvents();
        load(recorder, new BaiduExpressAdWorker(activity, baiduSource, AdEvents.item(6), new AdEvents(), params, "s"))
                .show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // a shown ad's reporters keep a number under the stores' shared (hidden) key
        MmkvHelper.openMmkv("").encode("", 1L);
        // The express worker's view is the container's first child; clicking it must add a click
        // after loaded and showed.
        params.getBannerContainer().getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), recorder.events);
    }

    @Test
    public void aShownAdsEventsReachTheStatisticsUpload() throws Exception {
        // Uploads is given as a class, so the ad core's reported events go into its static list.
        AdContext.init(activity.getApplication(), AdConfig.builder().statisticsClass(Uploads.class).build());
        AdEvents recorder = new AdEvents();
        load(recorder, new BaiduInterstitialAdWorker(activity, baiduSource, AdEvents.item(9), new AdEvents(), params, "s"))
                .show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), recorder.events);
        // This load, show and close run yields exactly three uploaded events.
        assertEquals(3, Uploads.EVENTS.size());
    }

    @Test
    public void aNativeInterstitialCountsDown() throws Exception {
        load(new AdEvents(), new BaiduNativeFeedAd(activity, baiduSource, AdEvents.item(11), new AdEvents(), params, "s"))
                .show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View countdown = activity.findViewById(com.telmeno.core.R.id.sceneAdSdk_count_down_close);
        assertEquals(android.view.View.VISIBLE, countdown.getVisibility());
        // The countdown is visible right after show; six seconds of looper time run it out, after
        // which the view is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(android.view.View.GONE, countdown.getVisibility());
    }
}
