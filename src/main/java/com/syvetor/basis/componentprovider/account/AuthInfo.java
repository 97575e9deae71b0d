package com.syvetor.basis.componentprovider.account;

/**
 * The authorisation record the account server returns; kept as JSON in storage.
 */
public class AuthInfo {
    public String token;
}
