/*
 * Both calls report through AuthCallback: a profile on success, an error message, or a cancel.
 */
package unnamed;

import android.content.Context;

/**
 * WeChat sign-in and sign-out.
 */
public interface AccountLoginService {
    void loginWeixin(Context context, AuthCallback callback);

    void logoutWeixin(Context context, AuthCallback callback);
}
