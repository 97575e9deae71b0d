package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/**
 * Hears the outcome of a WeChat payment: a result code (PayResultEvent.ResultCode) and a message.
 */
public interface WxPayListener {
    void onResult(Pair<Integer, String> result);
}
