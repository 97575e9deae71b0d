package com.syvetor.basis.componentprovider.account;

/**
 * Answer of an authorisation-info request.
 */
public interface AuthInfoCallback {
    void onSuccess(AuthInfo info);

    void onFailure(String errorMsg);
}
