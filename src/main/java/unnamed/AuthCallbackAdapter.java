package unnamed;

/**
 * {@link AuthCallback} whose callbacks do nothing; override the ones needed.
 */
public class AuthCallbackAdapter implements AuthCallback {
    @Override
    public void onSuccess(AuthUserInfo authUserInfo) {
    }

    @Override
    public void onError(String errMsg) {
    }

    @Override
    public void onCancel() {
    }
}
