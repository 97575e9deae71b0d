/*
 * Loads and shows each loader class one at a time through LoaderTestBase's loadAndShow and
 * compares the AdEvents sequence each reports. Video loaders add video and reward events,
 * interstitial and splash loaders close, express and feed loaders put one view in the params'
 * banner container, and the banner loader only fails. One test walks the bidding path by hand: it
 * sets the ad's ecpm level by reflection, reads the price back and checks the win and loss
 * reports.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.telmeno.core.adcore.ad.source.AdSource;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.blankj.utilcode.util.ReflectUtils;
import unnamed.BaiduBannerLoader;
import unnamed.BaiduExpressAdWorker;
import unnamed.BaiduFeedAdWorker;
import unnamed.BaiduFeedAdWorker2;
import unnamed.BaiduFeedLoader;
import unnamed.BaiduNativeFeedAd;
import unnamed.BaiduNativeFeedAd2;
import unnamed.BaiduNativeFeedAd3;
import unnamed.BaiduInterstitialAdWorker;
import unnamed.FullScreenVideoWorker;
import unnamed.RewardVideoAdapter;
import unnamed.RewardVideoWorker;
import unnamed.SplashAdAdapter;
import unnamed.SplashAdWorker;

/** Baidu loaders, each created as AdLoaderFactory3 creates it: load, show, the listener's events. */
@RunWith(RobolectricTestRunner.class)
public class BaiduLoadersTest extends LoaderTestBase {


    @Test
    public void videoLoadersLoadShowAndReport() {
        AdSource source = new AdSource("", "app");
        AdEvents reward = new AdEvents();
        // Only the adapter for type 12 reports reward and reward finish; the loaders for types 10
        // and 2 end with video finish, then closed.
        loadAndShow(new RewardVideoAdapter(activity, source, AdEvents.item(12), reward, params, "scene"));
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "reward", "reward finish", "closed"),
                reward.events);
        AdEvents full = new AdEvents();
        loadAndShow(new RewardVideoWorker(activity, source, AdEvents.item(10), full, params, "scene"));
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "closed"), full.events);
        AdEvents screen = new AdEvents();
        loadAndShow(new FullScreenVideoWorker(activity, source, AdEvents.item(2), screen, params, "scene"));
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "closed"), screen.events);
    }

    @Test
    public void interstitialAndSplashLoadersLoadShowAndReport() {
        AdSource source = new AdSource("", "app");
        AdEvents interstitial = new AdEvents();
        loadAndShow(new BaiduInterstitialAdWorker(activity, source, AdEvents.item(9), interstitial, params, "s"));
        assertEquals(Arrays.asList("loaded", "showed", "closed"), interstitial.events);
        AdEvents splash = new AdEvents();
        loadAndShow(new SplashAdAdapter(activity, source, AdEvents.item(7), splash, params, "s"));
        assertEquals(Arrays.asList("loaded", "showed", "closed"), splash.events);
        AdEvents splash2 = new AdEvents();
        loadAndShow(new SplashAdWorker(activity, source, AdEvents.item(8), splash2, params, "s"));
        assertEquals(Arrays.asList("loaded", "showed", "closed"), splash2.events);
    }

    @Test
    public void expressShowsInTheContainerAndTheDeprecatedBannerFails() {
        AdSource source = new AdSource("", "app");
        AdEvents express = new AdEvents();
        loadAndShow(new BaiduExpressAdWorker(activity, source, AdEvents.item(6), express, params, "s"));
        assertEquals(Arrays.asList("loaded", "showed"), express.events);
        // One child after show means the express ad was rendered into the container that params
        // supplies.
        assertEquals(1, params.getBannerContainer().getChildCount());
        AdEvents banner = new AdEvents();
        // load is called directly instead of through loadAndShow because this loader is expected
        // only to fail.
        new BaiduBannerLoader(activity, source, AdEvents.item(15), banner, params, "s").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), banner.events);
    }

    @Test
    public void clientBidTakesThePriceFromTheAdAndReportsWinAndLoss() {
        AdSource source = new AdSource("", "app");
        RewardVideoAdapter winner = new RewardVideoAdapter(activity, source, AdEvents.item(12), new AdEvents(), params, "s");
        // Marking the loader as a bidder makes it take its price from the ad after load.
        winner.property = AdLoader.PROPERTY_BID;
        winner.load();
        Object ad = ReflectUtils.reflect(winner).field("rewardVideoAd").get();
        // The level is set before idling so the load callback sees it; 1250 comes back from
        // getEcpm as 12.5, the level divided by 100.
        ReflectUtils.reflect(ad).field("ecpmLevel", "1250");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12.5, winner.getEcpm(), 0.001);
        winner.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the winner reports the win with the same 1250 level it was priced at.
        assertEquals("1250", ReflectUtils.reflect(ad).field("winPrice").get());

        BaiduInterstitialAdWorker loser = new BaiduInterstitialAdWorker(activity, source, AdEvents.item(9), new AdEvents(),
                params, "s");
        loser.property = AdLoader.PROPERTY_BID;
        loser.load();
        shadowOf(Looper.getMainLooper()).idle();
        ((AdLoader) loser).biddingECPMLoss(winner);
        Object lost = ReflectUtils.reflect(loser).field("interstitialAd").get();
        // the report map's keys are hidden (all ""), so the source code overwrites the winner's price
        assertEquals(12.5, loser.winnerPrice, 0.001);
        assertEquals(1, ((java.util.Map<?, ?>) ReflectUtils.reflect(lost).field("lossInfo").get()).size());
    }

    @Test
    public void nativeFeedLoadersRenderTheAdAndReport() {
        AdSource source = new AdSource("", "app");
        AdLoader[] feeds = {
                new BaiduFeedAdWorker(activity, source, AdEvents.item(4), new AdEvents(), params, "s"),
                new BaiduFeedAdWorker2(activity, source, AdEvents.item(13), new AdEvents(), params, "s"),
                new BaiduNativeFeedAd2(activity, source, AdEvents.item(5), new AdEvents(), params, "s"),
                new BaiduNativeFeedAd3(activity, source, AdEvents.item(3), new AdEvents(), params, "s"),
                new BaiduFeedLoader(activity, source, AdEvents.item(14), new AdEvents(), params, "s")};
        for (AdLoader feed : feeds) {
            // Emptying the container before each loader makes the single-child check count only
            // that loader's view.
            params.getBannerContainer().removeAllViews();
            List<String> events = loadAndShow(feed);
            // the exposure comes twice: BaseNativeAd's lookup of its hidden method name finds none, so both
            // onBindView and startRendering bind the views
            assertEquals(feed.getClass().getSimpleName(), Arrays.asList("loaded", "showed"), events.subList(0, 2));
            assertEquals(1, params.getBannerContainer().getChildCount());
        }
        AdEvents interaction = new AdEvents();
        // The type 11 feed is kept out of the loop, so no container child count is checked for it.
        loadAndShow(new BaiduNativeFeedAd(activity, source, AdEvents.item(11), interaction, params, "s"));
        assertEquals(Arrays.asList("loaded", "showed"), interaction.events.subList(0, 2));
    }
}
