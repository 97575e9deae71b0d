/*
 * Routes Weixin and Alipay sign-in requests from any Context to helper classes. Each login entry
 * finds a host Activity, checks that the target app is installed, and hands the callback to
 * WeixinAuthHelper or AlipayLogin. One shared instance, created lazily through a nested holder
 * class, implements three service interfaces. loginWithCallback wraps loginWeixin so that a
 * simpler LoginCallback hears about start, success and failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.vipgift.StringDecoder;

public class AccountLoginManager implements AccountLoginService, AuthLoginService, LoginStateService {


    private AccountLoginManager() {

    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is built
     * lazily, and the JVM's class-initialisation lock guarantees a single construction without
     * explicit synchronization.
     */
    private static class SingletonHolder {
        private static final AccountLoginManager instance = new AccountLoginManager();
    }

    public static AccountLoginManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void loginWeixin(Context context, AuthCallback callback) {
        if (context == null) {
            return;
        }
        // A Context not tied to an Activity makes this lookup return null, so the top of
        // ActivityStack is used instead; if neither exists, the call ends without notifying the
        // callback.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        boolean weixinInstalled = AppContext2.isWeixinInstalled(activity);
        // When Weixin is missing, the callback receives onError and the SDK is never reached;
        // callback is dereferenced without a null check, so callers must pass one.
        if (!weixinInstalled) {
            callback.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        WeixinAuthHelper.fetchWeixinUserInfo(activity, callback);
    }


    @Override
    public void logoutWeixin(Context context, AuthCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        WeixinAuthHelper.logoutWeixin(activity, callback);
    }

    @Override
    public void loginAlipay(Context context, AlipayLoginCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        boolean alipayInstalled = AppContext2.isAlipayInstalled();
        if (!alipayInstalled) {
            callback.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        AlipayLogin.login(activity, callback);
    }

    @Override
    public void logoutAlipay(Context context, AlipayLoginCallback callback) {

    }



    @Override
    public void loginWithCallback(String from, Context context, LoginCallback loginCallback) {

        // If Weixin is absent, the method returns silently, so loginCallback receives neither
        // onLoginStart nor a failure; this check uses the raw context, before loginWeixin's own
        // null-Context guard.
        boolean weixinInstalled = AppContext2.isWeixinInstalled(context);
        if (!weixinInstalled) {
            return;
        }

        if (loginCallback != null) {
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }

        // Error and cancel both map to onLoginFailed, so a LoginCallback cannot tell them apart;
        // the super calls keep AuthCallbackAdapter's own handling.
        loginWeixin(context, new AuthCallbackAdapter() {

            @Override
            public void onSuccess(AuthUserInfo weixinInfo) {
                super.onSuccess(weixinInfo);

                if (loginCallback != null) {
                    loginCallback.onLoginSuccess();
                }

            }

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);

                if (loginCallback != null) {
                    loginCallback.onLoginFailed();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();

                if (loginCallback != null) {
                    loginCallback.onLoginFailed();
                }
            }
        });
    }
}
