package com.syvetor.basis.net;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request to the app's server: POST with a body, GET without. An encrypted request says so
 * in a header; the body cipher itself is the server's (its key is hidden).
 */
public class NetRequest extends JsonObjectRequest {

    static final String HEADER_ENCRYPTED = "X-Encrypted";

    private boolean encrypted;

    public NetRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (encrypted) {
            headers.put(HEADER_ENCRYPTED, "1");
        }
        return headers;
    }
}
