/*
 * Checks that statistic events saved through StatCacheNetController leave as one batch. Two events
 * are saved and flush is called. The test then expects a single POST to the batch path, whose body
 * array has one entry per saved event. The ad service, the base URL of a local MockWebServer and
 * the statistics database are all set up before the controller is created. Only one reply is
 * queued because only one request is expected.
 */
package com.telmeno.core.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.services.TestAdService;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatCacheNetControllerTest {

    @Test
    public void savedEventsArePostedAsOneBatchOnFlush() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            // TestAdService is registered together with the base URL before the controller exists,
            // so the controller is created against this setup.
            ServiceManager.register(IModuleSceneAdService.class, new TestAdService());
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());
            // getDb is called only to open the statistics database before any event is saved; its
            // result is not used.
            com.telmeno.core.statistics.cache.repository.StatStateRepository.getDb();

            StatCacheNetController controller = new StatCacheNetController(RuntimeEnvironment.getApplication());
            controller.save("ad_show", new JSONObject("{\"position\":\"p1\"}"));
            controller.save("ad_click", new JSONObject("{\"position\":\"p1\"}"));
            // flush sends the saved events; the request is then awaited for up to ten seconds.
            controller.flush();

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("POST", request.getMethod());
            assertTrue(request.getPath().endsWith("/statistics/batch"));
            String body = request.getBody().readUtf8();
            // the payload's keys are hidden strings (""): the batch is the one array, one entry per event
            assertEquals(body, 2, new JSONObject(body).getJSONArray("").length());
        } finally {
            server.shutdown();
        }
    }
}
