package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Starts a sign-in from a screen and reports its progress to a {@link LoginCallback}.
 */
public interface LoginStateService {
    void loginWithCallback(String from, Context context, LoginCallback loginCallback);
}
