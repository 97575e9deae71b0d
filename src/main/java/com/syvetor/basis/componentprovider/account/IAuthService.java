package com.syvetor.basis.componentprovider.account;

import android.app.Activity;

import unnamed.AuthCallback;

/**
 * Third-party sign-in, answered through an {@link AuthCallback}.
 */
public interface IAuthService {
    void login(Activity activity, AuthCallback callback);
}
