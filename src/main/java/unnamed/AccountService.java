package unnamed;

import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.UserInfoBean2;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.basis.utils.UserSession;

/**
 * The account service on the app's own account classes: {@link AccountManager} talks to the server,
 * {@link UserSession} holds the signed-in user and {@link TokenManager} the token.
 */
public class AccountService implements IAccountService {

    /** Sends the user's data to the server (and stores the user it answers). */
    @Override
    public void syncUserData() {
        AccountManager.getInstance().requestUserInfo(null);
    }

    /** Fetches the authorization (and its token) again. */
    @Override
    public void refresh() {
        AccountManager.getInstance().requestAuthInfo(null);
    }

    @Override
    public String getUserId() {
        int userId = UserSession.getInstance().getUserId();
        return userId > 0 ? String.valueOf(userId) : "";
    }

    @Override
    public String getToken() {
        return TokenManager.getToken();
    }

    /** The app stores no open id of its own. */
    @Override
    public String getOpenId() {
        return "";
    }

    /** The app stores no user key of its own. */
    @Override
    public String getUserKey() {
        return "";
    }

    /** The signed-in user's name and VIP expiry; null when nobody is signed in. */
    @Override
    public UserInfoBean2 getUserInfo() {
        UserSession session = UserSession.getInstance();
        if (!session.isLoggedIn()) {
            return null;
        }
        UserInfoBean2 bean = new UserInfoBean2();
        bean.userName = session.getUserName();
        bean.expireTime = session.getVipExpireTime();
        return bean;
    }
}
