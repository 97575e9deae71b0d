/*
 * Runs four loader classes through LoaderTestBase.loadAndShow, each held to an exact event list,
 * then makes two S2S bids against a local MockWebServer that answers in JSON. A module service is
 * registered with ServiceManager before bidding. The won reply carries bid id b1 and price 8.5,
 * which become the loader's token and ecpm, and the test then reads back the JSON request the
 * loader sent. A reply with only an nbr field and no seatbid must end in failed.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.sigmobcore.SigmobSource;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.RewardVideoAdWorker;
import unnamed.SigmobFeedAdWorker;
import unnamed.SigmobInterstitialAd;
import unnamed.SigmobSplashWorker;

/** Sigmob loaders, each created as AdLoaderFactory creates it (types 1-4), and the Sigmob S2S bid. */
@RunWith(RobolectricTestRunner.class)
public class SigmobLoadersTest extends LoaderTestBase {

    /**
     * One source, with its key, serves every loader here.
     */
    private final SigmobSource source = new SigmobSource("", "app", "0123456789abcdef");

    @Test
    public void loadersLoadShowAndReport() {
        assertEquals(Arrays.asList("loaded", "showed", "reward finish", "closed"), loadAndShow(
                new SigmobSplashWorker(activity, source, AdEvents.item(1), new AdEvents(), params, "s")));
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "reward", "reward finish", "closed"),
                loadAndShow(new RewardVideoAdWorker(activity, source, AdEvents.item(2), new AdEvents(), params, "s")));
        assertEquals(Arrays.asList("loaded", "showed", "video finish", "reward finish", "closed"), loadAndShow(
                new SigmobInterstitialAd(activity, source, AdEvents.item(3), new AdEvents(), params, "s")));
        assertEquals(Arrays.asList("loaded", "showed"), loadAndShow(
                new SigmobFeedAdWorker(activity, source, AdEvents.item(4), new AdEvents(), params, "s")));
    }

    /**
     * Returns the loader itself so the caller can read its listener, token and ecpm after the bid.
     */
    private AdLoader bid(MockWebServer server, String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        AdEvents events = new AdEvents();
        AdLoader loader = new RewardVideoAdWorker(activity, source, AdEvents.item(2), events, params, "s");
        loader.property = AdLoader.PROPERTY_BID;
        loader.load();
        // Polls up to 100 times, 30 ms apart (about three seconds), idling the looper so the bid
        // callback can reach the listener.
        for (int n = 0; n < 100 && events.events.isEmpty(); n++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loader;
    }

    @Test
    public void s2sBidWonLoadsTheAdAndLostGoesOn() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        // The registered service reports an empty product id, version 1, debug off, net mode 0 and
        // no filtered events.
        ServiceManager.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public Application getApplication() { return RuntimeEnvironment.getApplication(); }
            public String getPrdId() { return ""; }
            public int getAppVersionCode() { return 1; }
            public boolean isDebug() { return false; }
            public int getNetMode() { return 0; }
            public boolean isOnlyPreInit() { return false; }
            public boolean isDisableAndroidId() { return false; }
            public List<String> getFilterUploadEventList() { return Collections.emptyList(); }
        });
        AdLoader won = bid(server, "{\"bidid\":\"b1\",\"seatbid\":[{\"bid\":[{\"price\":\"8.5\","
                + "\"nurl\":\"http://127.0.0.1/w\",\"lurl\":\"http://127.0.0.1/l\"}]}]}");
        assertEquals(Arrays.asList("loaded"), ((AdEvents) won.adListener).events);
        assertEquals("b1", won.bidToken);
        // The price comes as the string "8.5" and becomes an ecpm of 8.5 unchanged, with no
        // division by 100.
        assertEquals(8.5, won.getEcpm(), 0.001);
        // The first recorded request is the won bid's JSON body.
        JSONObject sent = new JSONObject(server.takeRequest().getBody().readUtf8());
        assertEquals("app", sent.getJSONObject("app").getString("id"));
        assertEquals("2002", sent.getJSONArray("imp").getJSONObject(0).getString("placementid"));
        assertTrue(sent.getString("sdktoken").length() > 0);
        // No seatbid and an nbr of 2 give no bid, so the loader reports failed.
        AdLoader lost = bid(server, "{\"bidid\":\"b2\",\"nbr\":\"2\"}");
        assertEquals(Arrays.asList("failed"), ((AdEvents) lost.adListener).events);
        server.shutdown();
    }
}
