/*
 * Sends a business request whose body is a protobuf message, through Volley, and decodes the reply
 * into the caller's prototype type. The Builder collects the prototype, an optional request
 * message and the raw flag, and buildRequest hands them to the constructor. Later createRequest
 * puts them into the nested ProtoVolleyRequest, with two lambdas that send Volley's callbacks back
 * to this object's deliverResponse and deliverError. By default the reply is read as a
 * NetProtobuf.Response envelope: its data is decoded only when its code is 0, and any other code
 * becomes a StarbabaServerError. After setRaw, the whole body is decoded straight into the
 * prototype type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestQueueHolder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基于protobuf协议的业务请求对象，支持原始响应消息的直接传递。
 */
public class ProtoNetRequest<T extends Message> extends BaseNetRequest<ProtoNetRequest<T>, T> {

    /**
     * Protobuf message serialized as the POST body. It may be null: getBody then returns null and
     * the logs print an empty string for it.
     */
    private final Message requestMessage; // Post加载时的一些参数
    /**
     * Instance of the expected reply type. Its newBuilderForType creates the builder that decodes
     * reply bytes, so it must be non-null by the time a success reply is handled.
     */
    private final T prototype;
    /**
     * When true, the reply body is decoded directly into the prototype type, with no envelope and
     * no code check.
     */
    private boolean raw = false;

    /**
     * Creates a Builder bound to the request queue that RequestQueueHolder returns for this
     * context, and stores the prototype. setPrototype is private, so this factory is the only way
     * to supply one.
     */
    public static <T extends Message> Builder<T> builder(Context context, T prototype) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder<T> setPrototype = new Builder(context, RequestQueueHolder.getRequestQueue(context)).setPrototype(prototype);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return setPrototype;
    }

    /**
     * Copies the builder's message, prototype and raw flag. requestType is assigned after
     * super(builder), so any value the base constructor gave it is replaced by 0.
     */
    protected ProtoNetRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = builder.message;
        this.prototype = (T) builder.prototype;
        this.raw = builder.raw;
        this.requestType = 0;
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject jsonBody) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both lambdas capture url, so the later delivery logs can show the same value that was
        // passed here.
        Response.Listener<Message> mResponseListener = msg -> deliverResponse(url, msg);
        Response.ErrorListener errorListener = error -> deliverError(url, error);
        ProtoVolleyRequest protoVolleyRequest = new ProtoVolleyRequest(this.requestMethod, this.requestUrl, url, this.requestMessage, this.prototype, this.raw, mResponseListener, errorListener);
        // A caller-set policy wins. Otherwise the request uses a 30000 ms timeout, 1 retry and a
        // backoff multiplier of 1.0, so the retry also waits 30 s and a dead server reaches the
        // error listener after about 60 s.
        if (this.retryPolicy != null) {
            protoVolleyRequest.setRetryPolicy(this.retryPolicy);
        } else {
            protoVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        }
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestMethod);
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestUrl);
            // requestJson is checked first, so when the base object holds a JSON body it is logged
            // in place of the protobuf message.
            if (this.requestJson != null) {
                TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestJson.toString());
            } else {
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message message = this.requestMessage;
                // JsonFormat.printToString renders the protobuf message as JSON text, for the log
                // only. A null message prints as an empty string.
                TagLogger.logVerbose(decode, append.append(message != null ? JsonFormat.printToString(message) : "").toString());
            }
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protoVolleyRequest;
    }

    /**
     * Runs through the listener lambda built in createRequest after ProtoVolleyRequest has decoded
     * the reply. It logs the request and the reply, then passes the decoded message on to the
     * caller.
     */
    private void deliverResponse(String url, Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestMethod);
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestUrl);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message2 = this.requestMessage;
            TagLogger.logVerbose(decode, append.append(message2 != null ? JsonFormat.printToString(message2) : "").toString());
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The reply is dumped only when it is non-null and its simple class name differs from
            // one decoded name, so replies of that one type are never printed.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message != null ? JsonFormat.printToString(message) : "").toString());
            }
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked raw cast: the message is handed on without a generic type check, so the
        // listener receives whatever type the prototype produced. A null listener drops the reply.
        if (this.responseListener != null) {
            ((Response.Listener) this.responseListener).onResponse(message);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs for every failure ProtoVolleyRequest reports, whether network, parse or server-code
     * errors. It logs error.getMessage(), or an empty string for a null error, and forwards the
     * error unchanged. A null error listener drops the error.
     */
    private void deliverError(String url, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TagLogger.getLoggingEnabled()) {
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestMethod);
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestUrl);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message = this.requestMessage;
            TagLogger.logVerbose(decode, append.append(message != null ? JsonFormat.printToString(message) : "").toString());
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.responseErrorListener != null) {
            this.responseErrorListener.onErrorResponse(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351122739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /* 发送protobuf请求体并解析protobuf响应的Volley请求 */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_VALUE = 0;
        private final Response.Listener<T> listener;
        /**
         * Value sent as the only request header when non-empty. It comes from the url argument of
         * createRequest.
         */
        private final String token;
        private final MessageLite requestBody;
        /**
         * Monitor held while the listener is read in deliverMessage.
         */
        private final Object lock = new Object();
        private final T prototype;
        /**
         * Copy of the outer raw flag. It chooses between direct decoding and envelope decoding in
         * handleResponseBytes.
         */
        private final boolean rawResponse;

        /**
         * Volley calls this on its delivery thread (the main thread in the default setup) with the
         * bytes kept by parseNetworkResponse. Protobuf decoding therefore happens here, not on the
         * network thread.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponseBytes(response);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The errorListener goes to Volley's Request, so deliverError in this class, whether
         * called by Volley or by handleResponseBytes, reaches the outer deliverError lambda.
         */
        public ProtoVolleyRequest(int method, String url, String token, MessageLite requestBody, T prototype, boolean rawResponse, Response.Listener<T> mResponseListener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.requestBody = requestBody;
            this.listener = mResponseListener;
            this.prototype = prototype;
            this.rawResponse = rawResponse;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }

        /**
         * A non-empty token yields a fresh map holding only that one header, so any headers from
         * super are not included. An empty or null token, checked with TextUtils.isEmpty, falls
         * back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.token)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1695351122739L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> k = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1695351122739L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return k;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.requestBody != null) {
                byte[] byteArray = this.requestBody.toByteArray();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1695351122739L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1695351122739L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                Response result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1695351122739L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response errorResult = Response.error(new ParseError(e));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1695351122739L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
        }

        /**
         * With the envelope, a reply with code 0 has its data field decoded into the prototype
         * type. A reply with code 1001 and msg "x" instead sends a StarbabaServerError carrying
         * 1001 and "x" to the error listener, and its data is ignored.
         */
        protected void handleResponseBytes(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (this.rawResponse) {
                    // The whole body is copied into a ByteString and decoded as the prototype
                    // type; no success code is checked on this path.
                    deliverMessage(ByteString.copyFrom(bytes));
                } else {
                    NetProtobuf.Response parseFrom = NetProtobuf.Response.parseFrom(bytes);
                    if (TagLogger.getLoggingEnabled()) {
                        // The decoded envelope is printed as JSON at info level before its code is
                        // checked.
                        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(parseFrom));
                    }
                    // Only code 0 counts as success. Every other value, negative ones included, is
                    // reported as a server error.
                    if (parseFrom.getCode() == 0) {
                        deliverMessage(parseFrom.getData());
                    } else {
                        StarbabaServerError starbabaServerError = new StarbabaServerError();
                        starbabaServerError.setErrorCode(parseFrom.getCode());
                        starbabaServerError.setMessage(parseFrom.getMsg());
                        // Volley's Request.deliverError passes this to the error listener given to
                        // the constructor, which is the outer deliverError lambda.
                        deliverError(starbabaServerError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only when TagLogger logging is enabled. The error is
                // delivered either way.
                if (TagLogger.getLoggingEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copies the trace of the original exception, so the ParseError points to where
                // decoding failed rather than to this line.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Decodes the ByteString into a new message of the prototype's type and hands it to the
         * listener. A decoding failure throws InvalidProtocolBufferException up to
         * handleResponseBytes, which turns it into a ParseError. With a null listener the bytes
         * are never decoded, so a malformed body produces no error.
         */
        private void deliverMessage(ByteString response) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.listener != null) {
                Response.Listener responseListener;
                // Reads the listener under the lock, then calls it after releasing the lock, so
                // the lock is never held while caller code runs.
                synchronized (this.lock) {
                    responseListener = this.listener;
                }
                responseListener.onResponse(this.prototype.newBuilderForType().mergeFrom(response).build()); // 将响应字节解析为prototype类型的对象
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 业务请求的构建类
     */
    public static class Builder<T extends Message> extends BaseNetRequest.Builder<Builder<T>, T> {

        /**
         * Reply prototype, set only through the static builder factory.
         */
        private T prototype;
        /**
         * Off by default. It is turned on by setRaw, and no call turns it off again.
         */
        private boolean raw = false;
        /**
         * Message sent as the request body. It may stay null for a request with no body.
         */
        private Message message;

        /**
         * Private, so every Builder is created by ProtoNetRequest.builder with its queue and
         * prototype already set.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Switches the request to direct decoding of the whole reply body. Once set, the flag
         * stays on for this builder.
         */
        public Builder<T> setRaw() {
            long currentTimeMillis = System.currentTimeMillis();
            this.raw = true;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private Builder<T> setPrototype(T prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            this.prototype = prototype;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes any protobuf message type, independent of the reply type T. A later call replaces
         * an earlier one.
         */
        public <M extends Message> Builder<T> setMessage(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.message = message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Returns the same object as buildRequest, typed as the base class, so the base builder
         * API can be used.
         */
        @Override
        public BaseNetRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoNetRequest<T> buildRequest = buildRequest();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351122739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildRequest;
        }

        /**
         * Requires requestUrl and throws IllegalArgumentException when it is null. The prototype
         * is not checked here; it is first used when a reply is decoded.
         */
        public ProtoNetRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            // Ensures requestJson is a non-null, empty JSON object before the request object is
            // created.
            if (this.requestJson == null) {
                this.requestJson = new JSONObject();
            }
            if (this.requestUrl == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1695351122739L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ProtoNetRequest<T> protoNetRequest = new ProtoNetRequest<>(this);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1695351122739L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoNetRequest;
        }
    }
}
