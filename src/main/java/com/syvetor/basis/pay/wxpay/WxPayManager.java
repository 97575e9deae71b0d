package com.syvetor.basis.pay.wxpay;

/**
 * Holds the listener of the WeChat payment in progress until its answer arrives.
 */
public final class WxPayManager {

    private static final WxPayManager INSTANCE = new WxPayManager();

    private volatile WxPayListener listener;

    private WxPayManager() {
    }

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public WxPayListener getListener() {
        return listener;
    }

    public void setListener(WxPayListener listener) {
        this.listener = listener;
    }
}
