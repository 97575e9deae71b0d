/*
 * Runs the loader classes through load and show with CsjLoadersTest.run, then checks their events,
 * the views left in the container, the video flag of native data and both bidding paths. Loaders
 * are built through Maker, take an Activity and a GDTSource, and are typed as
 * RewardVideoBiddingLoader so bid fields can be set on them. The server-side bid test answers from
 * a local MockWebServer with a token and a price inside the app's protobuf envelope. The
 * client-side test reads by reflection the price the SDK ad object was told on a win or a loss.
 * After each test the shared AdLoaderConfig bidding type is set back to 0.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import com.syvetor.basis.net.ApiEnvManager;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.TestAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ExpressBannerAd3;
import unnamed.GdtBannerAd;
import unnamed.GdtInterstitialAdapter;
import unnamed.GdtNativeAd;
import unnamed.InterstitialAdWorker;
import unnamed.RewardVideoAdWorker3;
import unnamed.RewardVideoBiddingLoader;
import unnamed.RewardVideoWorker2;
import unnamed.SplashAdWorker3;
import unnamed.TencentRewardVideoWorker;

/** GDT loaders: each ad kind loads and shows through the SDK; S2S bid and client-side win/loss notices. */
@RunWith(RobolectricTestRunner.class)
public class GdtLoadersTest {

    /**
     * Constructor shape the loaders here share, so each class can be passed as ClassName::new.
     */
    interface Maker {
        RewardVideoBiddingLoader make(Activity context, GDTSource source, PositionConfigBean.PositionConfigItem item,
                                      IAdListener l, AdWorkerParams params, String scene);
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Newest loader made by loadAndShow; assertion messages print it, and the bidding test reads
     * its SDK ad through it.
     */
    private RewardVideoBiddingLoader last;

    @After
    public void resetBidding() {
        // AdLoaderConfig is reached as a single instance, so a bidding type left in it would carry
        // into later tests without this reset.
        AdLoaderConfig.getInstance().setBiddingType(0);
    }

    private List<String> loadAndShow(Maker maker, AdWorkerParams params, boolean bid) {
        AdEvents recorder = new AdEvents();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("801");
        last = maker.make(activity, new GDTSource("gdt", "1101"), item, recorder, params, "scene");
        // The bid property has to be set before run calls load, because load is where the loader
        // acts on it.
        if (bid) {
            last.property = AdLoader.PROPERTY_BID;
        }
        return CsjLoadersTest.run(last, recorder, activity);
    }

    @Test
    public void videoAndInterstitialLoadersLoadAndShow() {
        Maker[] makers = {RewardVideoWorker2::new, RewardVideoAdWorker3::new, TencentRewardVideoWorker::new,
                GdtInterstitialAdapter::new, InterstitialAdWorker::new};
        for (Maker maker : makers) {
            List<String> events = loadAndShow(maker, new AdWorkerParams(), false);
            assertEquals(last + " " + events, "loaded", events.get(0));
            assertTrue(last + " " + events, events.contains("showed"));
        }
    }

    @Test
    public void bannerAndSplashLoadersShowInTheContainer() {
        Maker[] makers = {GdtBannerAd::new, ExpressBannerAd3::new, SplashAdWorker3::new};
        for (Maker maker : makers) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            List<String> events = loadAndShow(maker, params, false);
            assertEquals(last + " " + events, "loaded", events.get(0));
            assertTrue(last + " " + events, events.contains("showed"));
            // At least one child in the container shows the loader really attached its view, not
            // only reported showed.
            assertTrue(last + " empty container", container.getChildCount() > 0);
        }
    }

    @Test
    public void nativeAdIsAVideoByItsPatternType() {
        // The native data is built with the video pattern type, and isVideoAd answers from that
        // pattern.
        NativeUnifiedADData video = new NativeUnifiedADData("1101", null, NativeUnifiedADData.PATTERN_VIDEO);
        assertTrue(new GdtNativeAd(video, "p", "k", "s", new AdEvents()).isVideoAd());
    }

    @Test
    public void s2sBidIsAskedAndTheWonAdLoadsWithItsTokenAndPrice() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        AdContext.init(activity.getApplication(), AdConfig.builder().appId("1").build());
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        // Reply with token tok-1 and one seat holding one bid at price 250, whose win and loss
        // URLs point back at the mock server.
        GDTS2SBiddingBean.Resp resp = GDTS2SBiddingBean.Resp.newBuilder().setToken("tok-1")
                .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder()
                        .setPrice(250).setNurl(server.url("/win").toString()).setLurl(server.url("/loss").toString())))
                .build();
        // the app's protobuf replies come wrapped in its response envelope (code 0 = ok)
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(NetProtobuf.Response.newBuilder()
                .setData(resp.toByteString()).build().toByteArray())));
        // the device ids the bid request carries come from the ad module service the app registers at start
        ServiceManager.register(IModuleSceneAdService.class, new TestAdService());
        AdEvents recorder = new AdEvents();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("801");
        // Here the bid property and bidding type 1 are set on the position item, not on the
        // loader, before the loader is built.
        item.setProperty(AdLoader.PROPERTY_BID);
        item.setBiddingType(1);
        RewardVideoWorker2 loader = new RewardVideoWorker2(activity, new GDTSource("gdt", "1101"), item, recorder,
                new AdWorkerParams(), "scene");
        loader.load();
        RecordedRequest bid = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", bid.getMethod());
        // The request body is a protobuf Req, and its first impression carries the item's ad id
        // 801 as tag id.
        assertEquals("801", GDTS2SBiddingBean.Req.parseFrom(bid.getBody().readByteArray()).getImp(0).getTagid());
        // Polls up to 100 times, 20 ms apart (about two seconds), idling the looper so the bid
        // callback can reach the recorder.
        for (int n = 0; n < 100 && recorder.events.isEmpty(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[loaded]", recorder.events.toString());
        // The reply price of 250 arrives as ecpm 2.5, that is 250 / 100.
        assertEquals(2.5, loader.getEcpm(), 0);
        // The token of the won reply is kept on the loader.
        assertEquals("tok-1", loader.bidToken);
        server.shutdown();
    }

    @Test
    public void clientSideBidTellsTheSdkItsWinAndLossPrices() throws Exception {
        List<String> events = loadAndShow(RewardVideoWorker2::new, new AdWorkerParams(), true);
        assertEquals("loaded", events.get(0));
        // An ecpm of 3.2 reaches the SDK's win notice as 320, the same value times 100.
        last.setCurADSourceEcpmPrice(3.2);
        ((AdLoader) last).biddingECPMWin(null);
        assertEquals(320, sdkNotice(last, "winPrice"));
        RewardVideoBiddingLoader winner = last;
        // Builds a second loader; last now points at it while winner keeps the first.
        loadAndShow(RewardVideoWorker2::new, new AdWorkerParams(), true);
        ((AdLoader) last).biddingECPMLoss(winner);
        assertEquals(320, sdkNotice(last, "lossPrice"));
    }

    /** The price the loader's SDK ad was told (win or loss). */
    private static Object sdkNotice(Object loader, String name) throws Exception {
        // Reads the private rewardVideoAd field of RewardVideoWorker2 to reach the SDK ad object.
        Field ad = RewardVideoWorker2.class.getDeclaredField("rewardVideoAd");
        ad.setAccessible(true);
        Object sdkAd = ad.get(loader);
        // The price fields are declared on the superclass of the SDK ad's runtime class, and
        // getDeclaredField only sees fields declared on the exact class it is called on.
        Field price = sdkAd.getClass().getSuperclass().getDeclaredField(name);
        price.setAccessible(true);
        return price.get(sdkAd);
    }
}
