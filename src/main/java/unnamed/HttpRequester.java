/*
 * Sends signed, encoded JSON requests over one lazily built OkHttp client and reports results
 * through Volley listener types. post builds a JSON header from NetParams, adds a timestamp and a
 * signature to it, and puts the header text into a single HTTP header. It wraps the parameters in
 * an outer object and encodes that as the body. The call runs asynchronously; its callback decodes
 * the reply and reads an error code. It then hands either the success listener (with one nested
 * object) or the error listener (with a network, server or parse error) to
 * HandlerUtils.postToMainThread. logResponse and logError print verbose traces only when TagLogger
 * logging is on.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetParams;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequester {
    /**
     * Tag used for every verbose line written by logResponse and logError.
     */
    protected static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 共享的OkHttpClient，连接超时30秒
    private static OkHttpClient client;

    /**
     * Builds the client on the first call and returns that same instance afterwards. It retries on
     * connection failure and attaches a TimingEventListener factory, so each call made through it
     * gets that listener.
     */
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        if(client==null){
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.createFactory())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = client;
        // 耗时检查，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns at once, before any reply arrives. listener and errorListener may each be null, in
     * which case that outcome is dropped after the reply is read. With jsonParam null no body is
     * set, so OkHttp sends a GET to url.
     */
    public static void post(Context context, String url, JSONObject jsonParam, final Listener<JSONObject> listener, final ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonHeader = NetParams.getHeaderJson(context);

        try {
            long clientTime = System.currentTimeMillis();
            // The timestamp is put before sign is called, so the header handed to sign already
            // contains it; swapping the two puts would sign a header without the time.
            jsonHeader.put(StringDecoder.decode(new byte[]{}, new byte[]{}),clientTime);
            String userID = EncodeUtils.sign(jsonHeader);
            jsonHeader.put(StringDecoder.decode(new byte[]{}, new byte[]{}),userID);
        } catch (JSONException e) {
        }


        // The header is serialized after both puts. A JSONException above is swallowed, so the
        // text may then lack the timestamp or the signature.
        final String requestHeader = jsonHeader.toString();

        // addUnsafeNonAscii lets the JSON text carry non-ASCII characters that a plain add would
        // reject.
        Headers header = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), requestHeader).build();


        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(header);
        if (jsonParam != null) {
            // The parameters are nested one level down under a fixed key rather than sent as the
            // top-level object.
            JSONObject req2 = new JSONObject();
            try {
                req2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParam);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The whole wrapped JSON is encoded as one string before it is sent with the parsed
            // media type.
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), EncodeUtils.encode(req2.toString()));
            builder.post(body);
        }
        Request request = builder.build();
        // The url is registered with TimerRegistry before the call is enqueued.
        TimerRegistry.loadTimer(url);
        Call call = getClient().newCall(request);
        // enqueue runs the request on OkHttp dispatcher threads, so the callbacks below do not run
        // on the thread that called post.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                // A connection, timeout or cancel failure becomes a VolleyError that carries only
                // the IOException message.
                if (errorListener != null) {
                    HandlerUtils.postToMainThread(() -> notifyFailure(call, requestHeader, jsonParam, e, errorListener));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private static void notifyFailure(Call call, String requestHeader, JSONObject jsonParam, IOException e, ErrorListener errorListener) {
                long startTime = System.currentTimeMillis();
                logError(call, requestHeader, jsonParam, e);
                errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                long startTime = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body into memory. The text is decoded before
                        // JSON parsing, so an undecodable or non-JSON body ends in the catch below
                        // as a ParseError.
                        String result = body.string();
                        JSONObject res;
                        result = EncodeUtils.decode(result);
                        res = new JSONObject(result);
                        // optInt yields 0 when the key is missing or not numeric, so a reply
                        // without an error code is treated as success.
                        int errorCode = res.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            // 正常
                            if (listener != null) {
                                HandlerUtils.postToMainThread(() -> notifySuccess(call, requestHeader, jsonParam, res, listener));
                            }
                        } else {
                            // 服务器返回错误码
                            String errMsg = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // optString above gives an empty message when its key is absent; the
                            // code and message travel to the error listener in this server-error
                            // object.
                            StarbabaServerError err = new StarbabaServerError();
                            err.setErrorCode(errorCode);
                            err.setMessage(errMsg);
                            if (errorListener != null) {
                                HandlerUtils.postToMainThread(() -> notifyServerError(call, requestHeader, jsonParam, res, errorListener, err));
                            }
                        }
                    } else {
                        // 数据返回空，报解析错误
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null body is reported as a ParseError that wraps a
                        // NullPointerException built here, not thrown; its stack trace is copied
                        // onto the error.
                        VolleyError err = new ParseError(e);
                        err.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.postToMainThread(() -> notifyParseError(call, requestHeader, jsonParam, e, errorListener, err));
                        }
                    }
                } catch (Exception e) {
                    // Every exception while reading, decoding or parsing ends here, including an
                    // IOException from string() and a JSONException; the stack trace is printed
                    // only when logging is on.
                    if (TagLogger.getLoggingEnabled()) {
                        e.printStackTrace();
                    }
                    VolleyError err = new ParseError(e);
                    err.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.postToMainThread(() -> notifyParseError(call, requestHeader, jsonParam, e, errorListener, err));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs first, then gives the listener only the nested object under one key of the
            // reply. optJSONObject returns null when that key is missing or not an object, so
            // listeners must accept null.
            private static void notifySuccess(Call call, String requestHeader, JSONObject jsonParam, JSONObject res, Listener<JSONObject> listener) {
                long startTime = System.currentTimeMillis();
                logResponse(call, requestHeader, jsonParam, res);
                listener.onResponse(res.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The full reply is logged before the server error, with its code and message, reaches
            // the listener.
            private static void notifyServerError(Call call, String requestHeader, JSONObject jsonParam, JSONObject res, ErrorListener softErrorListener, StarbabaServerError err) {
                long startTime = System.currentTimeMillis();
                logResponse(call, requestHeader, jsonParam, res);
                softErrorListener.onErrorResponse(err);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Overload resolution picks this version in the null-body case, because e there is
            // typed NullPointerException; it behaves the same as the Exception version below.
            private static void notifyParseError(Call call, String requestHeader, JSONObject jsonParam, NullPointerException e, ErrorListener softErrorListener, VolleyError err) {
                long startTime = System.currentTimeMillis();
                logError(call, requestHeader, jsonParam, e);
                softErrorListener.onErrorResponse(err);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Used from the catch block, where e is a general Exception.
            private static void notifyParseError(Call call, String requestHeader, JSONObject jsonParam, Exception e, ErrorListener softErrorListener, VolleyError err) {
                long startTime = System.currentTimeMillis();
                logError(call, requestHeader, jsonParam, e);
                softErrorListener.onErrorResponse(err);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122738L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // This measures only building and enqueuing the request, not the network call, which
        // finishes later in the callback.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints the method, url, parameters (empty text when null), the header string and the decoded
     * reply between fixed framing lines; does nothing when logging is off.
     */
    private static void logResponse(Call call, String requestHeader, JSONObject jsonParam, JSONObject res) {
        long startTime = System.currentTimeMillis();
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParam == null ? "" : jsonParam.toString()));
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestHeader);
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints the same trace as logResponse, but ends with the exception message instead of the
     * reply.
     */
    private static void logError(Call call, String requestHeader, JSONObject jsonParam, Exception e) {
        long startTime = System.currentTimeMillis();
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParam == null ? "" : jsonParam.toString()));
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestHeader);
            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());

            TagLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
