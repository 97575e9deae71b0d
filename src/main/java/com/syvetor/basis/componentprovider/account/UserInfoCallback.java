package com.syvetor.basis.componentprovider.account;

/**
 * Answer of a user-info request.
 */
public interface UserInfoCallback {
    void onSuccess(UserInfo info);

    void onFailure(String errorMsg);
}
