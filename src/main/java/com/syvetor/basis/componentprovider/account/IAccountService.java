package com.syvetor.basis.componentprovider.account;

/**
 * The account service: the signed-in user, its ids and token, and keeping them in step with the server.
 */
public interface IAccountService {
    void syncUserData();

    void refresh();

    String getUserId();

    String getToken();

    String getOpenId();

    String getUserKey();

    UserInfoBean2 getUserInfo();
}
