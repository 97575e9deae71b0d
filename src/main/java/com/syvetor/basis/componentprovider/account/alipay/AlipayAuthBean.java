package com.syvetor.basis.componentprovider.account.alipay;

/**
 * What an Alipay authorisation yields: the Alipay user id and the open id / auth code.
 */
public class AlipayAuthBean {
    public String aliUserId;
    public String aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}
