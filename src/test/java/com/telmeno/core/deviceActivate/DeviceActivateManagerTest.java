/*
 * Checks the device activation report against a local MockWebServer. AdContext is initialised and
 * the API base URL is pointed at the server. Then report posts a body that carries the reporter
 * id. The server's only queued reply holds the activation fields. The test polls until
 * DeviceActivateManager keeps a bean, and then checks each field against that reply.
 */
package com.telmeno.core.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivateManagerTest {

    @Test
    public void reportIsPostedAndTheActivationResultKept() throws Exception {
        MockWebServer server = new MockWebServer();
        // This JSON is the reply the manager parses into its bean: not a nature channel, channel
        // ch7, idea idea2.
        server.enqueue(new MockResponse().setBody(
                "{\"isNatureChannel\":false,\"activityChannel\":\"ch7\",\"winningIdea\":\"idea2\"}"));
        server.start();
        try {
            // Both are set before report is called, so the request is built against the mock host.
            AdContext.init(RuntimeEnvironment.getApplication(), AdConfig.builder().build());
            ApiEnvManager.getInstance().setBaseUrl(server.url("/").toString());

            DeviceActivateManager.getInstance().report(4, "{\"ecpm\":12}");
            // takeRequest waits up to five seconds and returns null on timeout, which would then
            // fail at the getMethod call.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertTrue(request.getPath().endsWith("/device/activate/report"));
            // Only the reporter id 4 is checked in the body; the JSON passed as the second
            // argument is not.
            assertTrue(request.getBody().readUtf8().contains("\"reporterId\":4"));

            // The reply is handled away from the test thread and may be delivered through the main
            // looper. Each round sleeps 50 ms and then runs pending main-looper tasks. After 50
            // rounds, about 2.5 seconds, the bean is read anyway.
            for (int n = 0; n < 50 && DeviceActivateManager.getInstance().getBean() == null; n++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            DeviceActivateBean bean = DeviceActivateManager.getInstance().getBean();
            assertFalse(bean.isNatureChannel);
            assertEquals("ch7", bean.activityChannel);
            assertEquals("idea2", bean.winningIdea);
        } finally {
            // Shut down in finally so a failed assertion does not leave the server running.
            server.shutdown();
        }
    }
}
