/*
 * Singleton whose two post methods build the URL and base parameters the same way and put the
 * output of buildPayload under one key. postSigned first adds the session version id to the data
 * and uses the default retry policy. postWithTimeout adds no version id and makes a single
 * five-second attempt.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetModel;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 请求体经加密并 Base64 编码后提交的 API 客户端，继承 {@link BaseNetModel}。
 */
public class SignedApiClient extends BaseNetModel {

    private static volatile SignedApiClient instance;

    private SignedApiClient() {
        super(AppContext2.getApp());
    }

    public static SignedApiClient getInstance() {
        if (instance == null) {
            synchronized (SignedApiClient.class) {
                if (instance == null) {
                    instance = new SignedApiClient();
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
     * Modifies the caller's JSONObject in place, adding the root directory name, device id and
     * current time before encrypting it.
     */
    private String buildPayload(JSONObject dataBlock) {
        try {
            dataBlock.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.appRootDirName);
            dataBlock.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdHelper.getDeviceId(context));
            dataBlock.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] encryptedBytes = CipherEngine.encrypt(dataBlock.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 text on one line.
            return new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Reached only after an exception: the JSON text is returned unencrypted, with whatever
        // fields were added before the failure.
        return dataBlock.toString();
    }

    /**
     * 附加版本信息后，将 dataBlock 加密编码并发起 POST 请求。
     *
     * @param dataBlock 要上报的内容 JSON
     */

    public RequestHandle postSigned(JSONObject dataBlock,
                                                    Response.Listener<JSONObject> listener,
                                                    Response.ErrorListener errListener) throws Exception {
        String postUrl = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppContext.isDebug());
        JSONObject postParams = DeviceIdHelper.buildBaseParams(context);
        int versionId = UserSession.getInstance().getVersionId();
        // Put before buildPayload, so the version id travels inside the encrypted payload, not
        // among the base parameters.
        dataBlock.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionId);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(dataBlock));
        NetRequest request = new NetRequest(postUrl, DeviceIdHelper.wrapParams(postParams, AppContext.isDebug()), listener, errListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postWithTimeout(JSONObject dataBlock,Response.Listener<JSONObject> listener, Response.ErrorListener errListener) throws Exception {
        String postUrl = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppContext.isDebug());
        JSONObject postParams = DeviceIdHelper.buildBaseParams(context);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(dataBlock));
        NetRequest request = new NetRequest(postUrl, DeviceIdHelper.wrapParams(postParams, AppContext.isDebug()), listener, errListener);
        request.setEncrypted(true);
        // 5000 ms timeout, zero retries and a zero backoff multiplier: one attempt, which fails
        // after five seconds without a response.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
}
