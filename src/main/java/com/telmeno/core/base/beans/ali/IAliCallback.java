package com.telmeno.core.base.beans.ali;

/**
 * Answer of an Alipay sign-in.
 */
public interface IAliCallback {
    void onLoginSuccessful(AlipayLoginResult parsedResult);

    void onLoginFailure(String errorMsg);
}
