package com.syvetor.basis.componentprovider.account;

/**
 * The signed-in user as the account server returns it; the token authorises later requests.
 */
public class UserInfo {
    public String token;
}
