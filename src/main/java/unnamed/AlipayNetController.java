/*
 * One lazily created instance owns the app context and its own Volley request queue.
 * requestAuthInfo builds the URL from the host and the test-environment flag, wraps the common
 * parameters into a body, marks the request encrypted and queues it. The caller's listeners
 * receive the result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.VolleyHelper;
import com.syvetor.basis.utils.AppContext2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app server for the signed Alipay auth info that starts an Alipay sign-in
 * (an encrypted POST of the common parameters to a path under the base URL setting).
 */
public class AlipayNetController {

    private static final String AUTH_INFO_PATH = "alipay/auth";

    private static volatile AlipayNetController instance;

    private final Context context;
    private final RequestQueue requestQueue;

    private AlipayNetController(Context context) {
        this.context = context;
        this.requestQueue = VolleyHelper.newRequestQueue(context);
    }

    public static AlipayNetController getInstance() {
        // The volatile field, together with the second check under the lock, keeps two threads
        // from each building an instance and its own request queue.
        if (instance == null) {
            synchronized (AlipayNetController.class) {
                if (instance == null) {
                    instance = new AlipayNetController(AppContext2.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns as soon as the request is queued, and the answer arrives later through the
     * listeners. JSONException is declared, so callers must handle it as well.
     */
    public void requestAuthInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
        String url = DeviceIdHelper.buildUrl(AUTH_INFO_PATH, DeviceIdHelper.getHost(context), DeviceIdHelper.isTestEnv());
        JSONObject body = DeviceIdHelper.buildRequestBody(DeviceIdHelper.getCommonParams(context), context);
        NetRequest request = new NetRequest(url, body, listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
    }
}
