/*
 * Robolectric tests of the statistics and reporting path, each checked through what reaches a
 * recording sink or a local mock server. Before each test, setUp stubs the scene-ad service,
 * initialises the ad core with Recorder as its outside statistics class, registers a proxy user
 * service and empties UPLOADED. The tests cover an ad click sent to Recorder, StatScheduler
 * sending a batch at 20 saved events or after a 15-second delay, ARPU and count reports posted by
 * shown loaders and dispatchAll, and a clicked ad's install reported once while records older than
 * three days are dropped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.cache.repository.StatStateRepository;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    /**
     * The ad core is given only Recorder's class, so its uploads reach the tests through this
     * static list; a copy-on-write list lets background threads add entries while a test reads
     * them.
     */
    static final List<String> UPLOADED = new CopyOnWriteArrayList<>();

    /** The app's outside statistics handler, as the ad-core config names it. */
    public static class Recorder implements IThirdPartyStatistics {
        @Override
        public void execUpload(Context context, String eventName, JSONObject eventData) {
            // Each entry is the event name, a space, then the JSON text, and the assertions
            // compare against that exact string.
            UPLOADED.add(eventName + " " + eventData);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Fixed answers for the scene-ad service; the empty filter list puts no event name on it.
        ServiceManager.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public Application getApplication() { return app; }
            public String getPrdId() { return ""; }
            public int getAppVersionCode() { return 1; }
            public boolean isDebug() { return false; }
            public int getNetMode() { return 0; }
            public boolean isOnlyPreInit() { return false; }
            public boolean isDisableAndroidId() { return false; }
            public List<String> getFilterUploadEventList() { return Collections.emptyList(); }
        });
        AdContext.init(app, AdConfig.builder().statisticsClass(Recorder.class).installTrackEnabled(true).build());
        // the user service: no WeChat user; attributed just now (its long answers: the time)
        ServiceManager.register(IUserService.class, (IUserService) java.lang.reflect.Proxy.newProxyInstance(
                IUserService.class.getClassLoader(), new Class<?>[]{IUserService.class},
                (proxy, method, args) -> method.getReturnType() == long.class ? System.currentTimeMillis()
                        : method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == int.class ? 0 : null));
        // Cleared after init because the list is static: entries from init or from earlier tests
        // would otherwise remain.
        UPLOADED.clear();
    }

    /**
     * Polls up to 100 times, about 5 seconds in all. Each round sleeps 50 ms, then runs the tasks
     * posted to Robolectric's main looper, which run only when it is idled. A timeout returns
     * quietly, so the assertion after the call reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 100 && !done.getAsBoolean(); n++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void adClickIsUploadedThroughTheOneUploadMethod() {
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setPositionId("pos1");
        AdStatisticsReporter.reportAdClickSimple(bean);
        // every field key is a hidden string (""), so the payload keeps one key: the last value put
        assertEquals("[ {\"\":true}]", UPLOADED.toString());
    }

    @Test
    public void statsAreCachedInRoomAndSentIn20sAndAfter15Seconds() throws Exception {
        // Opens the statistics database before the scheduler saves anything into it.
        StatStateRepository.getDb();
        List<JSONObject> batches = new CopyOnWriteArrayList<>();
        StatScheduler scheduler = new StatScheduler(batches::add);
        // 19 saves stay below the batch size of 20, so after 300 ms no batch has been sent.
        for (int n = 0; n < 19; n++) {
            scheduler.save("ev" + n, new JSONObject().put("n", n));
        }
        Thread.sleep(300);
        assertEquals(0, batches.size());
        // The 20th save sends at once, and that batch carries all 20 events.
        scheduler.save("ev19", new JSONObject());
        waitFor(() -> batches.size() == 1);
        assertEquals(20, batches.get(0).getJSONArray("").length());

        // One lone event waits: nothing is sent until the main looper's clock moves 15 seconds on,
        // which runs the delayed send with a batch of 1.
        scheduler.save("late", new JSONObject());
        Thread.sleep(300);
        assertEquals(1, batches.size());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        waitFor(() -> batches.size() == 2);
        assertEquals(1, batches.get(1).getJSONArray("").length());
    }

    /** A loaded ad with the given price. */
    private static class PricedLoader extends AdLoader {
        /**
         * Builds a loader on a stub source with an empty position item and sets the ecpm directly,
         * so show() reports this price. Its empty loadAd and doShow do nothing.
         */
        PricedLoader(Context context, double ecpm) {
            super(context, new AdSource("test", "app"), new PositionConfigBean.PositionConfigItem(), null,
                    new AdWorkerParams(), "scene");
            setCurADSourceEcpmPrice(ecpm);
        }

        @Override
        protected void loadAd() {
        }

        @Override
        protected void doShow(android.app.Activity activity) {
        }
    }

    @Test
    public void arpuOfShownAdsAndThePeriodicCountReachDeviceActivate() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        // Records the path and body of every request and answers "{}" to each, so the order in
        // which reports arrive does not matter.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                bodies.add(request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setBody("{}");
            }
        });
        // Port 0 lets the system pick a free port on loopback.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            // ARPU = accumulated ecpm x 100 / 1000, 3 decimals rounded up. The hidden date pattern formats
            // every day as "", so each show starts a new day: the second show's callback needs the show
            // date renewed (it was written only once, and the callback stopped from day 2)
            new PricedLoader(app, 12.345).show(null);
            waitFor(() -> arpus(bodies).size() == 1);
            new PricedLoader(app, 5).show(null);
            waitFor(() -> arpus(bodies).size() == 2);
            // Worked numbers: 12.345 x 100 / 1000 = 1.2345, rounded up to 1.235; 5 x 100 / 1000 =
            // 0.5, formatted as 0.500.
            assertEquals("[1.235, 0.500]", arpus(bodies).toString());

            // the periodic alarm's dispatchAll: the show counter answers with its count
            ReporterHub.getInstance().dispatchAll();
            waitFor(() -> bodies.stream().anyMatch(b -> b.contains("\"data\":\"1\"")));
            // The count report must be the one posted to the device activate path.
            assertTrue(bodies.toString(), bodies.stream().anyMatch(
                    b -> b.startsWith("/device/activate/report") && b.contains("\"data\":\"1\"")));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Keeps only the bodies with reporterId 10 and parses the JSON from the first '{', after the
     * path and its space, to read the data field. A parse failure becomes an AssertionError, so it
     * fails the test even when raised inside waitFor.
     */
    private static List<String> arpus(List<String> bodies) {
        List<String> out = new CopyOnWriteArrayList<>();
        for (String b : bodies) {
            if (b.contains("\"reporterId\":10,")) {
                try {
                    out.add(new JSONObject(b.substring(b.indexOf('{'))).getString("data"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        return out;
    }

    @Test
    public void installOfAClickedAdIsReportedOnceAndExpiresAfter3Days() throws Exception {
        // 4 x 24 x 3600 x 1000 = 345,600,000 ms. The last factor is a long, so the product is
        // computed as a long.
        long fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L;
        // Seeds the stored click records with one for old.app, clicked four days ago, and then
        // installs old.app, so only the three-day expiry keeps it from being reported.
        MmkvHelper.openMmkv("").encode("", "{\"old.app\":{\"adAppPackageName\":\"old.app\",\"clickTime\":"
                + fourDaysAgo + ",\"beanJson\":\"{}\"}}");
        install("old.app");
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdAppPackageName("new.app");

        PendingInstallTracker tracker = PendingInstallTracker.getInstance();
        // The new click is tracked while new.app is not yet installed, so nothing is uploaded.
        tracker.track(AdInstallEvent.create(bean));
        Thread.sleep(300);
        assertEquals("expired record dropped, new one not installed yet", 0, UPLOADED.size());

        install("new.app");
        // Once the package exists the check reports it. The second trySchedule uploads nothing
        // more, so a reported record is not reported again.
        tracker.trySchedule();
        waitFor(() -> UPLOADED.size() == 1);
        tracker.trySchedule();
        Thread.sleep(300);
        assertEquals(1, UPLOADED.size());
    }

    /**
     * Registers the package with Robolectric's package manager, so installed-package checks see
     * it.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
