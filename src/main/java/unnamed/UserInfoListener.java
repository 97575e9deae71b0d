/*
 * Callback that receives either the loaded UserInfoBean or an error message string.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface UserInfoListener {
    void onUserInfo(UserInfoBean userInfo);
    void onError(String error);
}
