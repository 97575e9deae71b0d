package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.syvetor.basis.utils.UserSession;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;

import org.json.JSONObject;

/**
 * The ad core's user module on the app's account: the signed-in user from {@link UserSession} (or the one
 * the ad-head sign-in answered through {@link VipGiftApi#postSessionInfo}), the WeChat binding stored by
 * {@link AccountManager}, the install time as attribution time, and the cdid sent through {@link CdidReporter}.
 */
public class UserService implements IUserService {
    private final Context context;
    private volatile WxUserLoginResult adHeadUser;

    public UserService(Context context) {
        this.context = context;
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        UserSession session = UserSession.getInstance();
        if (session.isLoggedIn() && session.getUserId() > 0) {
            WxUserLoginResult user = adHeadUser != null ? adHeadUser : new WxUserLoginResult();
            user.setUserId(String.valueOf(session.getUserId()));
            return user;
        }
        return adHeadUser;
    }

    /** Bound once the WeChat authorization is stored. */
    @Override
    public boolean hasBindWxInfo() {
        return AccountManager.getInstance().getAuthInfo() != null;
    }

    /** Nothing in the app stores an Alipay binding, so the Alipay withdrawal binds first. */
    @Override
    public boolean hasBindAliInfo() {
        return false;
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        try {
            VipGiftApi.getInstance().postSessionInfo(response -> {
                WxUserLoginResult user = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                    adHeadUser = user;
                }
                listener.onResponse(user);
            }, errorListener);
        } catch (Exception e) {
            errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
        }
    }

    /** The time the app was first installed on this device. */
    @Override
    public long getUserAttributionTime() {
        return DeviceIdHelper.getFirstInstallTime(context);
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        new CdidReporter(context).reportCdid(cdid, listener, errorListener);
    }
}
