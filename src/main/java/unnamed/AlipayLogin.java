/*
 * Runs the Alipay login flow and reports its outcome to an optional callback. login asks
 * AlipayNetController for encrypted authorization info. onAuthInfoResponse decodes and decrypts
 * that info and hands it to the SDK's AuthTask on a background thread. The raw result is then
 * posted back to the main thread, where onAuthResult parses it through AlipayAuthResult and maps
 * it to success, cancel or error. The notify helpers do nothing when the callback is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayLogin {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MEMO_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Exceptions thrown while starting the request are reported as a failure here; the request's
     * own success and error results arrive later through the two lambdas.
     */
    public static void login(Activity activity, AlipayLoginCallback callBack) {
        try {
            AlipayNetController.getInstance().requestAuthInfo(
                    response -> onAuthInfoResponse(callBack, activity, response),
                    error -> onRequestError(callBack, error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing nested object or an empty encrypted field ends the flow with a failure before any
     * decryption is tried.
     */
    private static void onAuthInfoResponse(AlipayLoginCallback callBack, Activity activity, JSONObject response) {
        JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String encryptedAuthInfo = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(encryptedAuthInfo)) {
            notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 授权信息经 Base64 解码并解密后交给支付宝 SDK
        byte[] authInfoBytes = CipherUtils.decrypt(Base64.decode(encryptedAuthInfo, Base64.DEFAULT));
        // The decrypted bytes are read as UTF-8 to form the exact string passed to authV2.
        String authInfo = new String(authInfoBytes, StandardCharsets.UTF_8);
        // 支付宝 SDK 的 authV2 会阻塞，须在子线程调用；结果回到主线程处理
        HandlerUtils.postToBackground(() -> {
            Map<String, String> rawResult = new AuthTask(activity).authV2(authInfo, true);
            HandlerUtils.postToMainThread(() -> onAuthResult(callBack, rawResult));
        });
    }

    /**
     * Parses with decrypted set to true so that stripWrapper trims the values. Success needs the
     * success status, openId equal to the success code, and non-empty userId and authCode. Status
     * is checked before openId, so a cancelled status reports cancel even when openId holds the
     * failure code. Anything unmatched ends in a generic failure.
     */
    private static void onAuthResult(AlipayLoginCallback callBack, Map<String, String> rawResult) {
        AlipayAuthResult alipayAuthResult = new AlipayAuthResult(rawResult, true);

        String resultStatus = alipayAuthResult.getResultStatus();

        if (TextUtils.equals(resultStatus, STATUS_SUCCESS) && TextUtils.equals(alipayAuthResult.getOpenId(), RESULT_CODE_SUCCESS)){
            // 支付宝授权成功
            String userId = alipayAuthResult.getUserId();
            String authCode = alipayAuthResult.getAuthCode();
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(authCode)){
                notifySuccess(callBack, new AlipayAuthBean(userId, authCode));
            } else {
                LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (TextUtils.equals(resultStatus, STATUS_CANCELLED)) {
            notifyCancel(callBack);
        } else if (TextUtils.equals(resultStatus, STATUS_FAILED)) {
            notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals(alipayAuthResult.getOpenId(), RESULT_CODE_FAILED)){
            notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            notifyFailure(callBack, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the Volley error's message as the failure text; that message can be null.
     */
    private static void onRequestError(AlipayLoginCallback callBack, VolleyError error) {
        notifyFailure(callBack, error.getMessage());
    }

    private static void notifySuccess(AlipayLoginCallback callBack, AlipayAuthBean bean) {
        if(callBack != null) {
            callBack.onSuccess(bean);
        }
    }

    private static void notifyCancel(AlipayLoginCallback callBack) {
        if(callBack != null) {
            callBack.onCancel();
        }
    }

    private static void notifyFailure(AlipayLoginCallback callBack, String errorMsg) {
        if(callBack != null) {
            callBack.onError(errorMsg);
        }
    }
}
