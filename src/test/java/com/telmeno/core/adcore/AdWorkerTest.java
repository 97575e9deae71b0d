/*
 * Tests how an ad position is loaded and shown. AdWorker fetches the position's configuration from
 * the base URL set on ApiEnvManager and tells its listener when no loader matches.
 * AdLoaderStratifyGroup tries its loaders in turn, keeps the first that loads and ends with a
 * timeout on the main looper. Concurrent AdWorkerWrapper pushes of one position share one load.
 * Recorder turns callbacks into strings so each test compares an exact sequence, and runUntil
 * mixes real sleeps with looper idling because the configuration fetch answers from the network.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import com.syvetor.basis.componentprovider.syh.bean.SdkConfig;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.syhsdk.AdSdkManager;
import com.syvetor.syhsdk.AdStatistics;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdDataHandler;
import unnamed.BaiduInterstitialAdWorker;
import unnamed.AdWorkerWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    /** Records the events a listener hears, in order. */
    private static class Recorder implements IAdListener2 {
        /**
         * Only loaded, failed, showed, closed and the argument-free show failure are recorded; the
         * other callbacks do nothing, so expected lists never contain clicks, rewards or video
         * events.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String error) {
            // The reason follows the prefix; a position whose only source type is unknown, for
            // example, is recorded as "failed:no loader".
            events.add("failed:" + error);
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShowFailed() {
            events.add("show failed");
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onVideoFinish() {
        }

        @Override
        public void onStimulateSuccess() {
        }

        @Override
        public void onRewardFinish() {
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {
        }
    }

    /** A loader whose network never answers its load. */
    private static class SilentLoader extends AdLoader {

        SilentLoader(Context context) {
            // An empty position item and a null listener are enough here, since the test only
            // needs a loader the group holds that never calls back.
            super(context, new AdSource("test", "app"), new PositionConfigBean.PositionConfigItem(), null,
                    new AdWorkerParams(), "scene");
        }

        /**
         * Empty on purpose: the load neither completes nor fails, so the group's timeout is the
         * only way the group can end.
         */
        @Override
        protected void loadAd() {
        }

        @Override
        protected void doShow(Activity activity) {
        }

        @Override
        protected AdSourceType getAdSourceType() {
            return AdSourceType.INTERACTION;
        }
    }

    /** A Baidu interstitial loader for {@code adId}, created as AdLoaderFactory3 creates one (ad type 9). */
    private static AdLoader baiduInterstitial(Context context, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(9);
        item.setAdId(adId);
        return new BaiduInterstitialAdWorker(context, new AdSource("baidu", "sid"), item, null,
                new AdWorkerParams(), "scene");
    }

    @Test
    public void startConfiguresTheAdCoreAndAWorkerReportsThatNoLoaderMatches() throws Exception {
        // MainApplication started the ad core with AdSdkManager's configuration
        AdConfig config = AdContext.getParams();
        // The test requires buildAdConfig to return the very instance AdContext holds, even for a
        // fresh SdkConfig, which is why it uses assertSame and not equals.
        assertSame(AdSdkManager.getInstance().buildAdConfig(new SdkConfig()), config);
        assertEquals(AdStatistics.class, config.getStatisticsClass());
        assertTrue(config.getStatusListener() instanceof AdDataHandler);
        MockWebServer server = new MockWebServer();
        // The one listed position names a source type no loader matches, so the worker builds no
        // loader and fails with that reason.
        server.enqueue(new MockResponse().setBody(
                "{\"adConfig\":[{\"sourceType\":\"unknown\",\"adType\":1,\"adId\":\"p1\"}],\"timeout\":5000}"));
        server.start();
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        AdWorker worker = new AdWorker(app, new SceneAdRequest("p1"), null, recorder);
        // load returns before the server answers, so the test polls until the Recorder hears
        // something.
        worker.load();
        runUntil(() -> !recorder.events.isEmpty());
        assertEquals(Arrays.asList("failed:no loader"), recorder.events);
        // A count of one shows the worker fetched the configuration once and made no further
        // request before reporting.
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void groupGoesOnToTheNextLoaderAndShowsTheWinner() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        // The first position has no ad id: the SDK answers "no ad" and the group goes on to the second.
        AdLoader second = baiduInterstitial(context, "b2");
        AdLoaderStratifyGroup group = new AdLoaderStratifyGroup(
                Arrays.asList(baiduInterstitial(context, ""), second), recorder, 5000);
        // load only schedules the work; idling the main looper lets the first loader fail and the
        // second load before getSucceedLoader is read.
        group.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, group.getSucceedLoader());
        group.show(Robolectric.buildActivity(Activity.class).get());
        shadowOf(Looper.getMainLooper()).idle();
        // No failure from the first loader reaches the Recorder: the group reports only its
        // overall load, then the winner's show and close.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), recorder.events);
    }

    @Test
    public void groupFailsWhenNoLoaderAnswersInTime() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        AdLoaderStratifyGroup group = new AdLoaderStratifyGroup(
                Arrays.asList(new SilentLoader(context)), recorder, 3000);
        group.load();
        // The paused looper advances virtual time. At 2999 ms of a 3000 ms timeout nothing has
        // fired; 2 ms more reaches 3001 ms, past the deadline, so the group reports the timeout
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, recorder.events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertEquals(Arrays.asList("failed:timeout"), recorder.events);
    }

    /** Lets the preloader's thread, the main looper and the network run until {@code done} or 5 s. */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms bound the wait at about 5 s; each round idles the main looper so
        // callbacks posted from other threads run, and the loop ends early once done holds.
        for (int n = 0; n < 100 && !done.getAsBoolean(); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void preloaderLoadsAPushedPositionOnceAtATime() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every request gets an empty position list, so each load that reaches the server ends
        // with no loader, and the request count equals the number of loads.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"adConfig\":[],\"timeout\":1000}");
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
        // The ad core is initialized with an app id before any push, so all pushes here run under
        // this configuration.
        AdContext.init(app, AdConfig.builder().appId("1").build());
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Two pushes of one position while it loads: one load; the second push waits on the first.
        new AdWorkerWrapper(app, new SceneAdRequest("push1"), new AdWorkerParams(), first).startPush();
        new AdWorkerWrapper(app, new SceneAdRequest("push1"), new AdWorkerParams(), second).startPush();
        runUntil(() -> !first.events.isEmpty());
        // Another 300 ms and an idle would let the second push report if it had started its own
        // load; its empty list and the single request show it did not.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed:no loader"), first.events);
        assertEquals(0, second.events.size());
        assertEquals(1, server.getRequestCount());
        // Once that load ended, the position loads again.
        Recorder third = new Recorder();
        // A push after the first load ended makes a second request, so the position's loading mark
        // is cleared when a load finishes.
        new AdWorkerWrapper(app, new SceneAdRequest("push1"), new AdWorkerParams(), third).startPush();
        runUntil(() -> !third.events.isEmpty());
        assertEquals(2, server.getRequestCount());
        // A stopped push does not leave its position marked as loading.
        new AdWorkerWrapper(app, new SceneAdRequest("push2"), new AdWorkerParams(), new Recorder()).stopPush();
        // The pause and idle let whatever the stop scheduled run before push2 is pushed again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Recorder fourth = new Recorder();
        // If the stop had left push2 marked as loading, this push would wait instead of fetching;
        // the third request and its "no loader" result show it fetched.
        new AdWorkerWrapper(app, new SceneAdRequest("push2"), new AdWorkerParams(), fourth).startPush();
        runUntil(() -> !fourth.events.isEmpty());
        assertEquals(Arrays.asList("failed:no loader"), fourth.events);
        assertEquals(3, server.getRequestCount());
        server.shutdown();
    }
}
