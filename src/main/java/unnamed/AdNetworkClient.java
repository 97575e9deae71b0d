/*
 * Sends ad-fetch and event requests over Volley through the BaseNetController request machinery,
 * using one shared instance. fetchAd builds a path from the app id, the chosen channel and an
 * optional position id. It passes that path through buildSignedUrl, which joins the host,
 * getBaseUrl's fixed prefix and the path. The raw string reply goes to deliverParsedResponse, and
 * failures go to deliverError, so the caller gets either a nested JSON object or a VolleyError.
 * postEvent posts a JSON body and only logs the result. Every method except the constructor wraps
 * its body in a try/finally that prints the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdNetworkClient extends BaseNetController {

    /**
     * Holder idiom: the JVM initialises this nested class only on first access, so the single
     * instance is created lazily on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final AdNetworkClient INSTANCE = new AdNetworkClient();
    }

    public static AdNetworkClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return SingletonHolder.INSTANCE;
        } finally {
            // The finally block runs after the return value is computed, so the measured time
            // includes the return expression.
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * The base controller gets AdContext's context, so that context must already be set when
     * getInstance is first called.
     */
    protected AdNetworkClient() {
        super(AdContext.getContext());
    }

    /**
     * Joins the host, this class's fixed base path and the given relative path into one URL;
     * fetchAd and postEvent both build their request URLs here.
     */
    protected String buildSignedUrl(String baseUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return NetUrlUtils.buildUrl(NetUrlUtils.getHost(), getBaseUrl(), baseUrl);
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Asynchronous: nothing is returned, and the outcome reaches exactly one of the two listeners
     * once the request finishes.
     */
    public void fetchAd(String positionId, final Response.Listener<JSONObject> listener
            , final Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String channel;
            // TextUtils.isEmpty is true for both null and "", so a preferred channel of "" falls
            // back to the default channel.
            if(TextUtils.isEmpty(AdContext.getPreferredChannel())){
                channel=AdContext.getDefaultChannel();
            }else {
                channel=AdContext.getPreferredChannel();
            }
            // The URL is built from a decoded prefix, the app id, a decoded separator and the
            // channel, in that order.
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdContext.getParams().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            // A null or empty positionId leaves that segment off the URL entirely rather than
            // sending an empty value.
            if (!TextUtils.isEmpty(positionId)) {
                url = url + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
            }
            // The success callback takes the raw String body, so JSON parsing is deferred to
            // deliverParsedResponse.
            NetRequest.builder(AdContext.getContext())
                    .url(buildSignedUrl(url))
                    .success(new Response.Listener<String>() {
                        @Override
                        public final void onResponse(final String response) {
                            deliverParsedResponse(listener, errorListener, response);
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public final void onErrorResponse(final VolleyError error) {
                            deliverError(errorListener, error);
                        }
                    }).build().request();
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Parses the body and takes the object under one fixed key. Malformed JSON, a missing key or a
     * non-object value all end at the same error callback with a fixed message.
     */
    private static void deliverParsedResponse(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, final String response) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            try {
                JSONObject json = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (json != null) {
                    listener.onResponse(json);
                    // Returning here still runs the outer finally, so the timing check covers the
                    // success path too.
                    return;
                }
            } catch (JSONException ignored) {
            }
            // Reached both when parsing throws and when the nested object is null, so the caller
            // cannot tell the two cases apart.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards the Volley error unchanged; the only thing it adds is the timing wrapper.
     */
    private static void deliverError(final Response.ErrorListener errorListener, final VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            errorListener.onErrorResponse(error);
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fire-and-forget: the caller gets no callback, and the outcome is only logged by logSuccess
     * or logError.
     */
    public void postEvent(final String eventType, final String pushId, final String extra) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The URL is built outside the inner try, so an exception here is not caught by the
            // catch below and reaches the caller.
            String url = buildSignedUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
                // pushId is added only when it is non-empty. extra is always put, but org.json's
                // put removes the key when the value is null.
                if (!TextUtils.isEmpty(pushId)) {
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushId);
                }
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
                // Method code 1 matches POST in Volley's Request.Method numbering, and the JSON
                // body is sent with it.
                requestBuilder().url(url).json(body).success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        logSuccess(response);
                    }
                }).fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        logError(error);
                    }
                }).method(1).build().request();
            } catch (Exception e) {
                // Any exception from building the body or the request is printed and swallowed, so
                // the caller never sees the failure.
                e.printStackTrace();
            }
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores the response content and logs only a fixed message.
     */
    private static void logSuccess(final JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void logError(final VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If error.getMessage() is null, string concatenation writes the text "null" into the
            // log line.
            TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the fixed path prefix that buildSignedUrl places between the host and each request
     * path.
     */
    @Override
    protected String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long timeUsed = System.currentTimeMillis() - currentTimeMillis;
            if (timeUsed > 1695351122292L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
