/*
 * Records per-URL timing marks for each phase of an OkHttp call. createFactory returns a factory
 * that OkHttp uses to build one listener per call. callStart saves the request URL in the url
 * field, and each later callback passes that same string to a TimerRegistry mark method for its
 * phase, in the order OkHttp fires the events. The phases come in start/end pairs: DNS, connect,
 * TLS, request headers, request body, response headers and response body. callEnd or callFailed
 * closes the call, and connection events that have no phase only forward to the base class.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Set once in callStart and read by every later callback of this listener. It stays null until
     * callStart runs, so a mark fired before it would receive null. OkHttp fires callStart first
     * for a call, which keeps the field filled for the rest of the events.
     */
    private String url;

    /**
     * Each call builds a new anonymous Factory that keeps no state of its own, so factories from
     * separate calls behave the same.
     */
    public static Factory createFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        Factory factory =  new Factory() {
            // OkHttp asks the factory for one listener per Call, so each call gets its own
            // instance and its own url field. Building a fresh listener here keeps concurrent
            // calls from overwriting each other's URL.
            @Override
            public EventListener create(Call call) {
                long currentTimeMillis1 = System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                long currentTimeMillis2 = System.currentTimeMillis();
                long cost = currentTimeMillis2 - currentTimeMillis1;
                if (cost > 1695351122737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122737L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    @Override
    public void callStart(Call call) {
        /*-------------------开始监视------------------*/
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // call.request() is the call's original request, so a call that follows redirects keeps
        // its first URL as the key for all its marks. Two calls to the same address produce equal
        // strings, so TimerRegistry receives the same key for both.
        url = call.request().url().toString();
        // The URL is stored before this mark so that this and every later mark use the same key.
        TimerRegistry.markStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122737L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // DNS events fire only when OkHttp opens a new connection. A call served from a pooled
        // connection skips DNS, connect and TLS events, so its first, second and third marks are
        // never recorded.
        TimerRegistry.markFirstStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122737L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // OkHttp fires this after resolution succeeds, so each markFirstStart from a successful
        // lookup has a matching end here.
        TimerRegistry.markFirstEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122737L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // OkHttp may try several routes or addresses for one call. Each attempt fires connectStart
        // again, so markSecondStart can run more than once with the same URL.
        TimerRegistry.markSecondStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122737L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Fires only for HTTPS connections. A plain HTTP call never reaches the third marks.
        TimerRegistry.markThirdStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122737L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // OkHttp fires secureConnectEnd before connectEnd, so the third phase closes inside the
        // second one.
        TimerRegistry.markThirdEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Fires only for the attempt that succeeds, after any TLS handshake, so this end pairs
        // with the last markSecondStart.
        TimerRegistry.markSecondEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        long currentTimeMillis = System.currentTimeMillis();
        // No mark is made here. A failed attempt leaves a second start without an end until a
        // later route succeeds and connectEnd runs.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        // Acquiring a connection, pooled or new, records no timing mark.
        super.connectionAcquired(call, connection);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        // Releasing the connection records no mark either; the call's end is taken from callEnd or
        // callFailed.
        super.connectionReleased(call, connection);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        /*-------------------请求头开始------------------*/
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Marks the first step that happens for every call that gets a connection, whether that
        // connection is new or pooled.
        TimerRegistry.markFourthStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The Request parameter is ignored; only the URL saved in callStart is used as the key.
        TimerRegistry.markFourthEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Fires only when the request has a body, so a request without one has no fifth marks.
        TimerRegistry.markFifthStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // byteCount is ignored. Only the time of this event is recorded, not how much was sent.
        TimerRegistry.markFifthEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Marks the wait for the server's reply headers. For a request with no body it follows the
        // fourth end directly.
        TimerRegistry.markSixthStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response parameter is ignored, so status codes do not change which mark is recorded.
        TimerRegistry.markSixthEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Fires only once the caller starts reading the body. A response that is never read has no
        // seventh marks.
        TimerRegistry.markSeventhStart(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // byteCount is ignored, as in requestBodyEnd.
        TimerRegistry.markSeventhEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
        // OkHttp ends a call with either callEnd or callFailed, so a call closes through
        // markLastEnd or markFallbackEnd but not both.
        TimerRegistry.markLastEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // A failure can come after any earlier phase, so the registry may hold a start for a phase
        // whose end never arrives. This mark is how the call is closed in that case.
        TimerRegistry.markFallbackEnd(url);
        long currentTimeMillis1 = System.currentTimeMillis();
        long cost = currentTimeMillis1 - currentTimeMillis;
        if (cost > 1695351122738L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
