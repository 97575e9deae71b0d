/*
 * Singleton Volley model that posts one test-match event: it builds the URL from a function path
 * and the host, adds the match flag, owner and test name to the device base parameters, wraps
 * them, marks the request encrypted, enqueues it and returns a handle at once.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetModel;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class EventRequester extends BaseNetModel {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile EventRequester instance;

    protected EventRequester() {
        super(AppContext2.getApp());
    }

    public static EventRequester getInstance() {
        if (instance == null) {
            synchronized (EventRequester.class) {
                if (instance == null) {
                    instance = new EventRequester();
                }
            }
        }
        return instance;
    }

    /**
     * A null info throws before anything is enqueued; a JSONException from put also reaches the
     * caller.
     */
    public RequestHandle postEvent(TestMatchInfo info, Response.Listener<JSONObject> listener, Response.ErrorListener errListener) throws Exception {
        String url = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppContext.isDebug());
        JSONObject obj = DeviceIdHelper.buildBaseParams(context);
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.matchFlag);
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.owner);
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.testName);
        NetRequest request = new NetRequest(url, DeviceIdHelper.wrapParams(obj, AppContext.isDebug()), listener, errListener);
        request.setEncrypted(true);
        // Enqueueing does not block; listener or errListener fires later with the outcome.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
