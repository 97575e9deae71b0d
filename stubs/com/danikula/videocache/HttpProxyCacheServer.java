package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidVideoCache's caching proxy (the library is not served by the registry). A small HTTP proxy
 * on the loopback address: a request for {@link #getProxyUrl(String)} fetches the original URL, streams it to the
 * caller and writes it to a temporary file ({@link #d(String)}); a complete download becomes the cache file
 * ({@link #c(String)}), and a cached URL is answered with the local file. Oldest files go once the cache
 * outgrows its size limit. Members the app calls by their shrunk names: b() cache folder, c(url), d(url).
 */
public class HttpProxyCacheServer {

    private static final String TEMP_SUFFIX = ".download";

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;

    HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        cacheRoot.mkdirs();
    }

    /** The URL to play: the cached file when complete, otherwise the proxy's address for the URL. */
    public String getProxyUrl(String url) {
        File cached = c(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            int port = ensureStarted();
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    /** Path of the cache folder. */
    public String b() {
        return cacheRoot.getAbsolutePath();
    }

    /** The complete cache file of a URL. */
    public File c(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    /** The temporary file a URL is downloaded into. */
    public File d(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url) + TEMP_SUFFIX);
    }

    private synchronized int ensureStarted() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            ServerSocket socket = serverSocket;
            executor.submit(() -> acceptLoop(socket));
        }
        return serverSocket.getLocalPort();
    }

    private void acceptLoop(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                executor.submit(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not needed: the whole resource is served
            }
            String[] parts = requestLine.split(" ");
            String url = URLDecoder.decode(parts.length > 1 ? parts[1].substring(1) : "", "UTF-8");
            relay(url, s.getOutputStream());
        } catch (IOException ignored) {
            // the player or prefetcher went away
        }
    }

    private void relay(String url, OutputStream out) throws IOException {
        File cached = c(url);
        if (cached.exists()) {
            try (InputStream in = new java.io.FileInputStream(cached)) {
                writeHead(out, 200, cached.length());
                copy(in, out, null);
            }
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                writeHead(out, code, 0);
                return;
            }
            writeHead(out, 200, connection.getContentLengthLong());
            File temp = d(url);
            boolean complete;
            try (InputStream in = connection.getInputStream(); OutputStream file = new FileOutputStream(temp)) {
                complete = copy(in, out, file);
            }
            if (complete && temp.renameTo(cached)) {
                trim();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void writeHead(OutputStream out, int code, long length) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(code == 200 ? " OK" : " Error").append("\r\n");
        if (length > 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** Copies to the caller and the file; false when the caller stopped reading before the end. */
    private static boolean copy(InputStream in, OutputStream out, OutputStream file) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            if (file != null) {
                file.write(buf, 0, n);
            }
            try {
                out.write(buf, 0, n);
            } catch (IOException e) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > maxCacheSize) {
                f.delete();
            }
        }
    }

    /** Builds a proxy: cache folder, file naming, size limit. */
    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = url -> Integer.toHexString(url.hashCode());
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
