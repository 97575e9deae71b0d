package com.syvetor.main.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayListener;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WxPayHelper;

/**
 * Where WeChat hands back a payment's answer (it opens the app's {@code wxapi.WXPayEntryActivity}): the answer
 * is read by {@link WxPayHelper}, posted as a pay result event and given to the listener of the payment in
 * progress. Closes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Pair<Integer, String> result = WxPayHelper.parseWxResult(resp);
        WxPayHelper.postPayResult(result.first, result.second);
        WxPayListener listener = WxPayManager.getInstance().getListener();
        if (listener != null) {
            WxPayManager.getInstance().setListener(null);
            listener.onResult(result);
        }
    }
}
