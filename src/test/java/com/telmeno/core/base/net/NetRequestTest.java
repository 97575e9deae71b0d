package com.telmeno.core.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.net.ApiEnvManager;
import com.telmeno.core.encode.EncodeUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The core's JSON request goes to the host the app is set to; replies and errors reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    /** A client on a service path, as the app's clients are. */
    static class PathClient extends BaseNetController {
        PathClient(Context context) {
            super(context);
        }

        @Override
        protected String getBasePath() {
            return "svc";
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postsJsonToTheSetHostAndDeliversTheReply() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            ApiEnvManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            PathClient client = new PathClient(context);
            String url = client.getUrl("event");
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/svc/event", url);

            JSONObject[] reply = new JSONObject[1];
            JSONObject body = new JSONObject().put("type", "open");
            client.requestBuilder().url(url).json(body).method(1)
                    .success(response -> reply[0] = (JSONObject) response).build().request();
            waitFor(() -> reply[0] != null);
            assertNotNull(reply[0]);
            assertEquals(0, reply[0].getInt("code"));
            assertEquals("POST /svc/event {\"type\":\"open\"}", seen.get(0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void errorReachesTheCallerWhenNothingListens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApiEnvManager.getInstance().setBaseUrl("http://127.0.0.1:1/");
        VolleyError[] error = new VolleyError[1];
        NetRequest.builder(context).url(new PathClient(context).getUrl("x"))
                .fail(e -> error[0] = e).build().request();
        waitFor(() -> error[0] != null);
        assertNotNull(error[0]);
    }

    @Test
    public void signedBodiesEncodeAndDecode() throws Exception {
        String text = "{\"a\":1}";
        assertEquals(text, EncodeUtils.decode(EncodeUtils.encode(text)));
        assertTrue(EncodeUtils.sign(new JSONObject(text)).matches("[0-9a-f]{64}"));
    }
}
