package com.syvetor.basis.componentprovider.account;

/**
 * The logged-in user as the account service exposes it: name and membership expiry (ms).
 */
public class UserInfoBean2 {
    public String userName;
    public long expireTime;
}
