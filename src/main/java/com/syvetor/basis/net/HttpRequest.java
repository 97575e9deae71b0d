/*
 * Sends one JSON POST per call on a shared OkHttp client. Each outcome becomes a Volley listener
 * call posted to the main looper, so callers written for Volley need no thread handling. send
 * builds the request, enqueues it and returns the Call. Failed calls, non-2xx codes, unreadable
 * bodies and bodies that are not a JSON object all reach errorListener as a VolleyError. Only a
 * parsed JSON object reaches listener.
 */
package com.syvetor.basis.net;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Posts JSON with OkHttp and answers through Volley-style listeners on the main thread.
 */
public final class HttpRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    public static Call send(String url, JSONObject body, final Response.Listener<JSONObject> listener,
                            final Response.ErrorListener errorListener) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body == null ? "{}" : body.toString()))
                .build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(errorListener, new VolleyError(e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                // Try-with-resources closes the response body on every path, including the early
                // return for an error status.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(errorListener, new VolleyError("HTTP " + response.code()));
                        return;
                    }
                    // A missing or empty body becomes "", which JSONObject rejects. For example, a
                    // 200 with no content goes to errorListener, not listener.
                    JSONObject json = new JSONObject(responseBody == null ? "" : responseBody.string());
                    // The JSON is parsed on OkHttp's thread, and only the delivery hops to the
                    // main thread. A null listener simply drops the result.
                    MAIN.post(() -> {
                        if (listener != null) {
                            listener.onResponse(json);
                        }
                    });
                } catch (IOException | JSONException e) {
                    deliverError(errorListener, new VolleyError(e));
                }
            }
        });
        return call;
    }

    private static void deliverError(Response.ErrorListener errorListener, VolleyError error) {
        MAIN.post(() -> {
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        });
    }
}
