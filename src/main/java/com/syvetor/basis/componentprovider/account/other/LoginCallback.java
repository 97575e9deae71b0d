package com.syvetor.basis.componentprovider.account.other;

/**
 * Progress of a login started from a screen: which style started, success and failure.
 */
public interface LoginCallback {
    /** Login styles. */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onLoginSuccess();

    void onLoginFailed();
}
