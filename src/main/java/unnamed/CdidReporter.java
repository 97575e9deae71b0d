/*
 * Sends a device id to the server as JSON requests. `reportCdid` posts the id with a fixed numeric
 * field and passes the server's answer or error on to the caller's listeners. `reportEvent` posts
 * the id with a value derived from an event id and ignores the outcome. Both get their address
 * from `buildUrl`, which joins the base URL chosen by the scene ad service's net mode, a fixed
 * endpoint segment and a per-request path. The class keeps no state of its own besides the context
 * held by `BaseNetController`.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报cdid
 *
 */
public class CdidReporter extends BaseNetController {
    /**
     * Protected, so only subclasses or classes in package `unnamed` can create a reporter; the
     * context given here is what `NetRequest.builder(context)` receives later.
     */
    protected CdidReporter(Context context) {
        super(context);
    }

    /**
     * Gives the fixed middle segment that `buildUrl` puts between the base URL and the request
     * path.
     */
    protected String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint;
    }

    public void reportCdid(String cdid, final Response.Listener<JSONObject> listener,
                           final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // A `JSONException` from a `put` is only printed, so the request still goes out with
        // whatever fields were added before it.
        JSONObject postObj = new JSONObject();
        try {
            // The numeric value 2 is the same for every call of this method; only the id varies.
            postObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            postObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The body is `postObj`, and the success and fail callbacks wrap the caller's listeners so
        // that either of them may be null.
        NetRequest getBuilder = NetRequest.builder(context).url(url).json(postObj).method(1)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122293L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // With a null listener the server's answer is dropped without any other
                        // handling.
                        if (listener != null) {
                            listener.onResponse(response);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122293L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // With a null error listener a failed request ends silently.
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122292L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // The method returns nothing; the caller learns the result only through the listeners
        // passed in.
        getBuilder.request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String cdid, int eventId) {
        long startTime = System.currentTimeMillis();
        JSONObject postObj = new JSONObject();
        try {
            // The event id is not sent as is but goes through `EventReporter.describeSource`
            // first.
            postObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter.describeSource(eventId));
            postObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetRequest getBuilder = NetRequest.builder(context).url(url).json(postObj).method(1)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122293L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Both the answer and the error of this request are dropped, so a caller of
                    // `reportEvent` cannot tell whether the report arrived.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122293L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122293L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        getBuilder.request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base URL is worked out again on every call, so a change of net mode takes effect with
     * the next request.
     */
    protected String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        String baseUrl = NetUrlUtils.getUrl(getBaseUrl(), getEndpoint(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService sceneService = ServiceManager.getService(IModuleSceneAdService.class);
        String baseUrl;
        // The service from `ServiceManager` is used without a null check, so it must be registered
        // before any report is built; net mode 0 picks the first base URL, any other value the
        // second.
        if (sceneService.getNetMode() == 0) {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }
}
