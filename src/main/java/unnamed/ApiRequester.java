package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.provider.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetParamsUtils;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppStateManager;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.ByteEncoder;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.EnvironmentUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Singleton that builds the app's network requests and adds them to the request queue.
 * <p>
 * Typical usage:
 * <pre>
 * ApiRequester.getInstance().fetchWithParams(listener, errorListener);
 * </pre>
 */
public class ApiRequester extends BaseNetController {

    private static volatile ApiRequester instance;

    private ApiRequester() {
        super(AppUtils.getApplicationContext());
    }

    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Request without a body; the path contains the app-specific segment.
     */
    public RequestHandle fetchSigned(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = NetParamsUtils.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + NetParamsUtils.getPathSegment(AppUtils.getApplicationContext())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServerHost(),
                EnvironmentUtils.isTestMode());

        NetRequest request = new NetRequest(fullUrl, null, listener, errorListener);
        request.setEncryptEnabled(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Request whose body carries the encoded device id and further client info.
     */
    public RequestHandle fetchWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = NetParamsUtils.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServerHost(),
                EnvironmentUtils.isTestMode());

        JSONObject body = NetParamsUtils.getBaseParams(context);
        try {
            String imei = DeviceUtils.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                byte[] imeiBytes = imei.getBytes();
                byte[] xorEnc = ByteEncoder.encode(imeiBytes, 3);
                String base64Imei = new String(Base64.encode(xorEnc, Base64.NO_WRAP),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base64Imei);
            }

            String permissions = ComponentProvider.getInstance().getPermissionProvider().getPermissions();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), permissions);

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppStateManager.getInstance().getState());
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetRequest request = new NetRequest(fullUrl,
                NetParamsUtils.buildRequestBody(body, EnvironmentUtils.isTestMode()),
                listener, errorListener);
        request.setEncryptEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Request with the common parameters as body.
     */
    public RequestHandle fetchWithParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = NetParamsUtils.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServerHost(),
                EnvironmentUtils.isTestMode());

        JSONObject params = NetParamsUtils.getParamsJson(context, false);

        NetRequest request = new NetRequest(fullUrl,
                NetParamsUtils.buildRequestBody(params, EnvironmentUtils.isTestMode()),
                listener, errorListener);
        request.setEncryptEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Request with a caller-supplied key field.
     */
    public RequestHandle fetchByKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = NetParamsUtils.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServerHost(),
                EnvironmentUtils.isTestMode());

        JSONObject body = NetParamsUtils.getBaseParams(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);

        NetRequest request = new NetRequest(fullUrl,
                NetParamsUtils.buildRequestBody(body, EnvironmentUtils.isTestMode()),
                listener, errorListener);
        request.setEncryptEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Request with the user id and the given number.
     */
    public RequestHandle fetchById(int id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String userId = AppUtils.getUserId();

        String fullUrl = NetParamsUtils.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServerHost(),
                EnvironmentUtils.isTestMode());

        JSONObject params = NetParamsUtils.getParamsJson(context, false);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);

        NetRequest request = new NetRequest(fullUrl,
                NetParamsUtils.buildRequestBody(params, EnvironmentUtils.isTestMode()),
                listener, errorListener);
        request.setEncryptEnabled(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }
}
