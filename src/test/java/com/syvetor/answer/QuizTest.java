/*
 * Robolectric tests for the quiz module. They cover how MainActivity reaches the quiz service and
 * its fragment, and how a page's script calls reach the quiz through the WebView JavaScript
 * bridge. They also cover the quiz ad counting rule and clip prefetching through the local video
 * cache. openQuizFragment and callFromPage are shared by the first two tests, and the bridge calls
 * depend on the fragment having been added and its view built. AnswerAdManager and
 * VideoPreloadManager are singletons used across tests, so each test sets the values it then
 * checks.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import unnamed.AnswerAdManager;
import unnamed.ProxyCacheHolder;
import unnamed.VideoPreloadManager;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** MainActivity with the quiz fragment built as the hidden route would build it (both hidden keys are ""). */
    private static VideoWebViewFragment openQuizFragment(MainActivity main) {
        VideoWebViewFragment fragment = new VideoWebViewFragment();
        Bundle args = new Bundle();
        args.putString("", "");
        // Both values use the same key, so the boolean replaces the string and the fragment
        // receives only true under that key.
        args.putBoolean("", true);
        fragment.setArguments(args);
        main.addFragment(fragment);
        // Running the queued main-looper work commits the fragment transaction, so getView is
        // non-null for callers.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** What a page's script gets from window._dsbridge.call(name, {"data": data}). */
    private static JSONObject callFromPage(WebView webView, String name, Object data) throws Exception {
        Object bridge = Shadows.shadowOf(webView).getJavascriptInterface("_dsbridge");
        // The shadow returns the object registered under that name; its class is not imported, so
        // call is found by reflection and made accessible.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        String args = new JSONObject().put("data", data).toString();
        // The third argument is null, and the returned string is parsed as the JSON reply carrying
        // code and data.
        return new JSONObject((String) call.invoke(bridge, name, args, null));
    }

    @Test
    public void mainScreenAsksTheQuizServiceForItsFragment() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // setup() drives the activity through create, start and resume, which the full-screen
        // check below relies on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComponentProvider provider = ComponentProvider.getInstance();
        assertTrue(provider.getMainService() instanceof AnswerMainBusinessService);
        // resumed: the quiz service has put the screen in full screen
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // the permission check runs first: the permission screen opens
        assertEquals(AnswerCheckPermissionActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // once it ends, the fragment is asked of ARouter on a hidden ("") path, which ARouter refuses
        // (nothing in the app calls ARouter.init; without it ARouter refuses earlier, with InitException)
        ARouter.init(RuntimeEnvironment.getApplication());
        // onDenied ends the permission step and triggers the fragment lookup, whose refusal
        // surfaces as the thrown HandlerException.
        assertThrows(HandlerException.class, main::onDenied);
        // Because navigation failed, no fragment was added.
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());

        VideoWebViewFragment fragment = openQuizFragment(main);
        VideoQuanWebView quan = fragment.getView().findViewById(R.id.quan_web_view);
        assertNotNull(quan.getWebView());
        // the page address travels under a hidden key: nothing is loaded
        assertNull(Shadows.shadowOf(quan.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void pageCallsReachTheQuizThroughTheBridge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoQuanWebView quan = openQuizFragment(main).getView().findViewById(R.id.quan_web_view);
        WebView webView = quan.getWebView();

        JSONObject size = callFromPage(webView, "getContainerSize", new JSONObject());
        assertEquals(0, size.getInt("code"));
        assertTrue(size.getString("data").startsWith("{\"\":"));

        // The clip address is on the loopback interface, so any fetch stays on this machine.
        JSONObject exam = new JSONObject().put("id", "1").put("audioUrl", "http://127.0.0.1:9/q1.mp4").put("mediaType", 1);
        // With 3 correct answers, video start 1 and interval 3: (3 - 1 + 1) % 3 == 0, so the video
        // ad is due.
        JSONObject init = new JSONObject().put("correctTotal", 3).put("adVideoStart", 1).put("adVideoInterval", 3)
                .put("examGroupInfo", new JSONObject().put("exams", new org.json.JSONArray().put(exam)));
        JSONObject answer = callFromPage(webView, "videoInit", init);
        // the exams reach the quiz-ad rule; the answer view then stops on the hidden option colour
        assertEquals(3, AnswerAdManager.getInstance().getCorrectCount());
        assertTrue(AnswerAdManager.getInstance().shouldShowVideoAd());
        // The videoInit reply itself is an error, code -1, whose data text names the view class.
        assertEquals(-1, answer.getInt("code"));
        assertTrue(answer.getString("data"), answer.getString("data").contains("SelectionStrokeTextView"));
    }

    @Test
    public void quizAdRule() {
        VideoInitBean bean = new VideoInitBean();
        bean.adVideoStart = 2;
        bean.adVideoInterval = 3;
        bean.adBoxStart = 0;
        bean.adBoxInterval = 2;
        AnswerAdManager ads = AnswerAdManager.getInstance();
        ads.setExamConfig(bean);
        // Index i holds the video decision for i correct answers.
        boolean[] video = new boolean[8];
        for (int correct = 0; correct < 8; correct++) {
            ads.setCorrectCount(correct);
            video[correct] = ads.shouldShowVideoAd();
        }
        // (correct - start + 1) % interval == 0 past the start: 4 and 7
        assertTrue(video[4] && video[7]);
        // With start 2 and interval 3, counts 4 and 7 give 3 % 3 and 6 % 3, both 0; counts 2, 3, 5
        // and 6 give 1, 2, 1 and 2.
        assertFalse(video[2] || video[3] || video[5] || video[6]);

        ads.setCorrectCount(3);
        // With box start 0 and interval 2, a count of 3 qualifies for the box ad the first time it
        // is asked.
        assertTrue(ads.shouldShowBoxAd());
        assertFalse(ads.shouldShowBoxAd()); // once per count
        // The count that last showed the box ad is remembered as 3.
        assertTrue(ads.isSameAsLastBoxAd(3));

        bean.adVideoInterval = 0;
        bean.adBoxInterval = 0;
        ads.setExamConfig(bean);
        ads.setCorrectCount(5);
        // Intervals of 0 turn off both ads even for a count of 5, past both starts.
        assertFalse(ads.shouldShowVideoAd() || ads.shouldShowBoxAd());
    }

    @Test
    public void clipPrefetchCachesAndHandsBackLocalUrl() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // A single 4096-byte body is queued, so only one download can be answered; the request
            // count below shows getProxyUrl did not fetch again.
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[4096])));
            // Port 0 lets the server pick a free port on the loopback address.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            String clip = server.url("/clip.mp4").toString();
            VideoPreloadManager.getInstance().preload(clip, 0);
            File cached = ProxyCacheHolder.getInstance(RuntimeEnvironment.getApplication()).c(clip);
            // The cached file is polled for up to 100 rounds of 50 ms, about 5 seconds, until it
            // reaches the full 4096 bytes.
            for (int i = 0; i < 100 && cached.length() < 4096; i++) {
                Thread.sleep(50);
            }
            assertEquals(4096, cached.length());
            // Once cached, the proxy URL points at a local file instead of the server.
            assertTrue(VideoPreloadManager.getInstance().getProxyUrl(clip).startsWith("file:"));
            assertEquals(1, server.getRequestCount());
            // another clip of the same file name, or one without a file name, has its own cache file
            HttpProxyCacheServer cache = ProxyCacheHolder.getInstance(RuntimeEnvironment.getApplication());
            assertNotEquals(cached, cache.c(server.url("/other/clip.mp4").toString()));
            assertNotEquals(cache.c(server.url("/a").toString()), cache.c(server.url("/b").toString()));
            // a dot in the query keeps the file's name and extension
            String name = cache.c(server.url("/clip.mp4?t=1.5").toString()).getName();
            assertTrue(name, name.startsWith("clip") && name.endsWith("mp4"));
        }
    }
}
