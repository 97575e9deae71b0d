/*
 * Sends requests through one shared client. sendRequest starts from the common parameters that
 * DeviceIdHelper returns for the app context and copies every key of the caller's JSON string over
 * them. It then passes the body that DeviceIdHelper.buildRequestBody builds, together with the
 * debug flag, to HttpRequest.send and returns the resulting Call.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.HttpRequest;
import com.syvetor.basis.net.VolleyHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient {

    private static final ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    protected RequestQueue requestQueue;

    protected ApiClient() {
        // Runs when the class is loaded, because the singleton instance is created eagerly in the
        // static field.
        requestQueue = VolleyHelper.newRequestQueue(AppContext2.getContext());
    }

    public Call sendRequest(String url, String params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject jsonObject = DeviceIdHelper.getCommonParams(AppContext2.getContext());
        try {
            // Caller keys overwrite common keys of the same name. If params cannot be parsed, the
            // exception is swallowed and only the common parameters are sent.
            JSONObject jsonParams = new JSONObject(params);
            Iterator<String> keys = jsonParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                jsonObject.put(key, jsonParams.get(key));
            }
        } catch (Exception e) {

        }
        return HttpRequest.send(url, DeviceIdHelper.buildRequestBody(jsonObject, AppContext.isDebug()), listener, errorListener);
    }


}
