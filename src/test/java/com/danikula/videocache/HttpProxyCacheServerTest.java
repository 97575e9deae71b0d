package com.danikula.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** The caching proxy stand-in serves a video through the loopback proxy, keeps it, then answers the cached file. */
@RunWith(RobolectricTestRunner.class)
public class HttpProxyCacheServerTest {

    private HttpServer origin;
    private final byte[] video = new byte[20000];
    private final AtomicInteger originHits = new AtomicInteger();

    @Before
    public void startOrigin() throws Exception {
        new Random(7).nextBytes(video);
        origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/v.mp4", exchange -> {
            originHits.incrementAndGet();
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        origin.start();
    }

    @After
    public void stopOrigin() {
        origin.stop(0);
    }

    @Test
    public void proxiesCachesAndServesFromCache() throws Exception {
        HttpProxyCacheServer server = new HttpProxyCacheServer.Builder(RuntimeEnvironment.getApplication())
                .fileNameGenerator(url -> "v.mp4")
                .maxCacheSize(1024 * 1024)
                .build();
        String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/v.mp4";

        String proxyUrl = server.getProxyUrl(url);
        assertTrue(proxyUrl.startsWith("http://127.0.0.1:"));
        assertArrayEquals(video, read(proxyUrl));

        long deadline = System.currentTimeMillis() + 5000;
        while (!server.c(url).exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(t.a(server.c(url).getAbsolutePath()));
        assertArrayEquals(video, Files.readAllBytes(server.c(url).toPath()));
        assertTrue(server.getProxyUrl(url).startsWith("file:"));
        assertEquals(1, originHits.get());
    }

    private static byte[] read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
