/*
 * Starts a WeChat payment through the Tencent open SDK and turns its responses into a status code
 * and message. startWxPay registers the caller's listener with WxPayManager before sending the
 * request, so the listener is in place for the response. When the installed support level is too
 * low or the request cannot be sent, it reports PROCESSING at once and clears the listener.
 * parseWxResult maps a BaseResp to a ResultCode and text, and postPayResult broadcasts an outcome
 * as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayListener;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static void startWxPay(Activity activity, WxPayParams params, WxPayListener onWxPayListener) {
        // false turns off the SDK's app signature check for this API instance.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.appId, false);
        // 微信支付所需的最低 SDK 版本
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Registered before sendReq so the listener is in place whenever the response arrives.
            WxPayManager.getInstance().setListener(onWxPayListener);
            PayReq payReq = new PayReq();
            payReq.appId = params.appId;
            payReq.partnerId = params.partnerId;
            payReq.prepayId = params.prepayId;
            payReq.packageValue = params.packageValue;
            payReq.nonceStr = params.nonceStr;
            payReq.timeStamp = params.timeStamp;
            payReq.sign = params.sign;
            boolean isSuccess = api.sendReq(payReq);
            // sendReq returns false when the request could not be sent. The listener registered
            // above is then told PROCESSING with a fixed message and cleared, so it cannot fire a
            // second time.
            if (!isSuccess) {
                WxPayManager.getInstance().getListener().onResult(Pair.create(PayResultEvent.ResultCode.PROCESSING,
                        com.syvetor.vipgift.b.a(new byte[]{},
                        new byte[]{})));
                WxPayManager.getInstance().setListener(null);
            }
        } else {
            // Here the caller's listener is called directly because it was never registered.
            // Clearing the manager drops any listener left over from an earlier payment.
            onWxPayListener.onResult(Pair.create(PayResultEvent.ResultCode.PROCESSING,
                    com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{})));
            WxPayManager.getInstance().setListener(null);
            ToastUtils2.showToast(activity, com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The result defaults to PROCESSING with a fixed message, and responses of any type other than
     * COMMAND_PAY_BY_WX keep that default. Example: ERR_USER_CANCEL gives CANCEL with the cancel
     * text.
     */
    public static Pair<Integer, String> parseWxResult(BaseResp resp) {
        String result = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
        int payStatus = PayResultEvent.ResultCode.PROCESSING;

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = com.syvetor.vipgift.b.a(new byte[]{},
                            new byte[]{});
                    payStatus = PayResultEvent.ResultCode.SUCCESS;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = com.syvetor.vipgift.b.a(new byte[]{},
                            new byte[]{});
                    payStatus = PayResultEvent.ResultCode.CANCEL;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = com.syvetor.vipgift.b.a(new byte[]{},
                            new byte[]{});
                    payStatus = PayResultEvent.ResultCode.FAIL;
                    break;
                default:
                    // Unknown error codes stay PROCESSING but report the SDK's errStr when it is
                    // non-empty.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        result = resp.errStr;
                    } else {
                        result = com.syvetor.vipgift.b.a(new byte[]{},
                                new byte[]{});
                    }
                    break;
            }
        }

        return Pair.create(payStatus, result);
    }

    public static void postPayResult(int resultCode, String msg) {
        // detail is left null; only the code and message are filled before posting.
        PayResultEvent event = new PayResultEvent();
        event.resultCode = resultCode;
        event.message = msg;
        EventBus.getDefault().post(event);
    }

}
