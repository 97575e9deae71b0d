package com.telmeno.core.base.beans.wx;

/**
 * Result of a WeChat authorization: 0 when it succeeded.
 */
public class WxLoginResult {
    private int resultCode;

    public WxLoginResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
