/*
 * Holds the signed-in user's profile and authorization data. Each is fetched from VipGiftApi,
 * cached in memory, and persisted as JSON in an MMKV store under a fixed prefix plus the device
 * id's hashCode. Network handlers parse the response, store it through the private setters, and
 * then post listener calls through ThreadUtils2. The getters reload from MMKV while the memory
 * field is null, so data saved by an earlier process comes back after a restart. Weixin and Alipay
 * logins are forwarded to AccountLoginManager, and updateUserId records user-id changes for
 * analytics and in a preferences file.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.AuthInfo;
import com.syvetor.basis.componentprovider.account.AuthInfoCallback;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.UserInfoCallback;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class AccountManager {

    /**
     * volatile is required by the double-checked locking in getInstance; without it, another
     * thread could see a non-null reference before the constructor's writes are visible.
     */
    private volatile static AccountManager instance;

    private final IPushService pushService =  ComponentProvider.getInstance().getPushService();
    /**
     * Null means "not loaded yet", and the matching getter then reads MMKV.
     */
    private UserInfo userInfo;
    private AuthInfo authInfo;

    private AccountManager() {

    }

    public static AccountManager getInstance() {
        // The unlocked first check keeps the common path lock-free; the second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * After clearing, the next getInstance builds a fresh manager whose empty fields reload from
     * MMKV; callers still holding the old object keep using it.
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public void requestUserInfo(final UserInfoCallback listener) {
        try {
            final AccountManager manager = this;
            // handleUserInfoResponse is an instance method so that it can update this manager's
            // cached userInfo; manager is simply this, captured for the lambda.
            VipGiftApi.getInstance().postUserInfo(jsonObject -> manager.handleUserInfoResponse(listener, jsonObject)
                    , error -> postUserInfoError(listener, error));
        } catch (Exception e) {
            // Only exceptions thrown while issuing the request land here, and this failure reaches
            // the listener on the calling thread, not through ThreadUtils2.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    private void handleUserInfoResponse(UserInfoCallback listener, JSONObject jsonObject) {
        // The profile arrives as a JSON string inside one field of the response, so it is parsed a
        // second time into UserInfo.
        final UserInfo info = JSON.parseObject(
                jsonObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{})),
                UserInfo.class);
        if (info == null) {
            postUserInfoError(listener, new VolleyError("no user info"));
            return;
        }
        // The data is stored before the notification is posted, so getUserInfo already returns it
        // inside onSuccess.
        setUserInfo(info);
        if (listener != null) {
            ThreadUtils2.post(() -> notifyUserInfo(listener, info));
        }
    }

    private static void notifyUserInfo(UserInfoCallback listener, UserInfo info) {
        listener.onSuccess(info);
    }

    private static void postUserInfoError(UserInfoCallback listener, VolleyError error) {
        if (listener != null) {
            ThreadUtils2.post(() -> reportUserInfoError(listener, error));
        }
    }

    private static void reportUserInfoError(UserInfoCallback listener, VolleyError error) {
        // For the parse-failure path this delivers "no user info"; for network errors it is the
        // message Volley attached, which can be null.
        listener.onFailure(error.getMessage());
    }

    public void requestAuthInfo(final AuthInfoCallback listener) {
        try {
            final AccountManager manager = this;
            VipGiftApi.getInstance().postAuthorized(jsonObject -> manager.handleAuthInfoResponse(listener, jsonObject)
                    , error -> postAuthError(listener, error));
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        }
    }

    private void handleAuthInfoResponse(AuthInfoCallback listener, JSONObject jsonObject) {
        // Unlike the user-info path, an empty result skips postAuthError and goes to
        // notifyAuthEmpty with its own fixed message, leaving the cached authInfo unchanged.
        final AuthInfo info = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{})), AuthInfo.class);
        if (info == null) {
            if (listener != null) {
                ThreadUtils2.post(() -> notifyAuthEmpty(listener));
            }
        }else {
            setAuthInfo(info);
            if (listener != null) {
                ThreadUtils2.post(() -> notifyAuthInfo(listener, info));
            }
        }

    }

    private static void notifyAuthEmpty(AuthInfoCallback listener) {
        listener.onFailure(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private static void notifyAuthInfo(AuthInfoCallback listener, AuthInfo info) {
        listener.onSuccess(info);
    }

    private static void postAuthError(AuthInfoCallback listener, VolleyError error) {
        if (listener != null) {
            ThreadUtils2.post(() -> reportAuthError(listener, error));
        }
    }

    private static void reportAuthError(AuthInfoCallback listener, VolleyError error) {
        listener.onFailure(error.getMessage());
    }

    /**
     * Each event is forwarded one-for-one; callback must be non-null because every forwarding
     * method dereferences it.
     */
    public void loginWeixin(Context context, AuthCallback callback) {
        AccountLoginManager.getInstance().loginWeixin(context, new AuthCallback() {
            @Override
            public void onSuccess(AuthUserInfo weixinInfo) {
                callback.onSuccess(weixinInfo);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * Same one-for-one forwarding as loginWeixin, for the Alipay flow.
     */
    public void loginAlipay(Context context, AlipayLoginCallback callback) {
        AccountLoginManager.getInstance().loginAlipay(context, new AlipayLoginCallback() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                callback.onSuccess(authBean);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    public void onAuthResult(String userId) {
    }

    private void refreshAccountState() {
        TokenManager.clear();
        ComponentProvider.getInstance().getAccountService().refresh();
    }

    public void restoreSession() {
        try {
                // An empty or missing token is retried once, after 2000 ms, and whatever the
                // second read finds, even null, goes to onAuthResult without further retries.
                String token = CacheCleaner.forRead(AppContext2.getContext()).getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), (String) null);
                // token 可能尚未写入，延迟后再读取一次
                if (TextUtils.isEmpty(token)) {
                    ThreadUtils2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String token = CacheCleaner.forRead(AppContext2.getContext()).getString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), (String) null);
                            onAuthResult(token);
                        }
                    }, 2000);
                } else {
                    onAuthResult(token);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUserId(String userId) {
        // Null is ignored entirely, but an empty string still falls through and overwrites the
        // stored id.
        if (userId == null) {
            return;
        }
        String curId = ComponentProvider.getInstance().getAccountService().getUserId();
        // The analytics event fires only for a non-empty id that differs from AccountService's
        // current one; for example, current "a" and new "a" rewrite the preference but track
        // nothing.
        if (!TextUtils.isEmpty(userId) && !userId.equals(curId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                        new byte[]{}),  properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CacheCleaner cacheCleaner = CacheCleaner.forWrite(AppContext2.getContext());
        cacheCleaner.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), userId);
        cacheCleaner.commit();
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // The key depends on the device id's hashCode, so data saved under one device id is
            // not found if that id changes; getDeviceId must not return null.
            String imei = DeviceIdHelper.getDeviceId(AppContext.getContext());
            userInfo = JSON.parseObject(MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{})).getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + imei.hashCode(), null), UserInfo.class);
        }
        return userInfo;
    }

    private void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;

        // The token is saved to TokenManager before persisting, so userInfo must be non-null here;
        // the only caller passes a checked parse result.
        TokenManager.save(this.userInfo.token);

        //用户信息保存到mmkv中
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The whole object is serialised with fastjson, so getUserInfo can rebuild it with
        // parseObject from the same key.
        String userJson = JSON.toJSON(userInfo).toString();
        String imei = DeviceIdHelper.getDeviceId(AppContext.getContext());
        mmkv.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}) + imei.hashCode(), userJson);
    }

    public AuthInfo getAuthInfo() {
        // While nothing is stored, the parse result stays null, and MMKV is read again on every
        // call until setAuthInfo fills the field.
        if (authInfo == null) {
            String imei = DeviceIdHelper.getDeviceId(AppContext.getContext());
            authInfo = JSON.parseObject(MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + imei.hashCode(), null), AuthInfo.class);
        }
        return authInfo;
    }

    /**
     * Unlike setUserInfo, no token is saved; only the memory field and the MMKV copy change.
     */
    private void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userJson = JSON.toJSON(this.authInfo).toString();
        String imei = DeviceIdHelper.getDeviceId(AppContext.getContext());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + imei.hashCode(), userJson);
    }
}
