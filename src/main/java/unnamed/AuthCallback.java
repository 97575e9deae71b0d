package unnamed;

/**
 * Result of a third-party sign-in or sign-out.
 */
public interface AuthCallback {
    void onSuccess(AuthUserInfo authUserInfo);

    void onError(String errMsg);

    void onCancel();
}
