package com.syvetor.basis.componentprovider.account.alipay;

/**
 * Outcome of an Alipay login.
 */
public interface AlipayLoginCallback {
    void onSuccess(AlipayAuthBean authBean);

    void onError(String errMsg);

    void onCancel();
}
