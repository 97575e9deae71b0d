/*
 * Packs every argument of one coin operation into final fields, so the call can run later on
 * whatever executes this Runnable. run forwards the fields unchanged to
 * CoinManager.requestOperateCoinAdCallback.
 */
package unnamed;

import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;

public final class TrackedOperateCoinRunnable implements Runnable {

    public final CoinManager coinManager;
    public final String source;
    public final String extra;
    public final String note;
    public final String scene;
    public final String trackId;
    public final int coinType;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;
    public final Double amount;
    public final double ratio;
    public final String userId;

    /**
     * Parameter names differ from the fields they fill: adUrl is stored as trackId, stid as scene,
     * adStyle as extra, and answerCoinCount as amount.
     */
    public TrackedOperateCoinRunnable(CoinManager coinManager, String userId
            , int coinType, Double answerCoinCount, String note, double ratio, String source
            , String adUrl
            , String stid, String adStyle, CallBackErrorListener errorListener
            , CallBackListener listener) {

        this.coinManager = coinManager;
        this.userId = userId;
        this.coinType = coinType;
        this.amount = answerCoinCount;
        this.note = note;
        this.ratio = ratio;
        this.source = source;
        this.trackId = adUrl;
        this.scene = stid;
        this.extra = adStyle;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    /**
     * Passes the fields in the order userId, coinType, amount, note, ratio, source, trackId,
     * scene, extra, errorListener, listener. amount is a boxed Double and is passed on as stored,
     * including null.
     */
    @Override
    public final void run() {
        coinManager.requestOperateCoinAdCallback(userId, coinType, amount, note, ratio, source, trackId, scene, extra, errorListener, listener);
    }

}
