package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.BaseNetModel;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppStateManager;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ByteEncoder;
import com.syvetor.basis.utils.UserSession;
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
public class ApiRequester extends BaseNetModel {

    private static volatile ApiRequester instance;

    private ApiRequester() {
        super(AppContext2.getContext());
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
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Request without a body; the path contains the app-specific segment.
     */
    public RequestHandle fetchSigned(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = DeviceIdHelper.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AppContext2.getAppId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DeviceIdHelper.isTestEnv());

        NetRequest request = new NetRequest(fullUrl, null, listener, errorListener);
        request.setEncrypted(true);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Request whose body carries the encoded device id and further client info.
     */
    public RequestHandle fetchWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = DeviceIdHelper.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DeviceIdHelper.isTestEnv());

        JSONObject body = DeviceIdHelper.buildBaseParams(context);
        try {
            String imei = unnamed.DeviceIdHelper.getImei(context);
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
                DeviceIdHelper.buildRequestBody(body, DeviceIdHelper.isTestEnv()),
                listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Request with the common parameters as body.
     */
    public RequestHandle fetchWithParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = DeviceIdHelper.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DeviceIdHelper.isTestEnv());

        JSONObject params = DeviceIdHelper.getCommonParams(context);

        NetRequest request = new NetRequest(fullUrl,
                DeviceIdHelper.buildRequestBody(params, DeviceIdHelper.isTestEnv()),
                listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Request with a caller-supplied key field.
     */
    public RequestHandle fetchByKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String fullUrl = DeviceIdHelper.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DeviceIdHelper.isTestEnv());

        JSONObject body = DeviceIdHelper.buildBaseParams(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);

        NetRequest request = new NetRequest(fullUrl,
                DeviceIdHelper.buildRequestBody(body, DeviceIdHelper.isTestEnv()),
                listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Request with the user id and the given number.
     */
    public RequestHandle fetchById(int id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String userId = String.valueOf(UserSession.getInstance().getUserId());

        String fullUrl = DeviceIdHelper.buildUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DeviceIdHelper.isTestEnv());

        JSONObject params = DeviceIdHelper.getCommonParams(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);

        NetRequest request = new NetRequest(fullUrl,
                DeviceIdHelper.buildRequestBody(params, DeviceIdHelper.isTestEnv()),
                listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
