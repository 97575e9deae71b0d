/*
 * Decides whether something may be shown for a context and source by passing them to one static
 * chain of handlers, built once at class load and linked with setNext: WebPageHandler, then
 * WithdrawHandler, DialogHandler and AdActivityHandler.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

/**
 * 通过处理器链判断是否可以展示
 */

class AdPermissionChecker {

    private static BaseChainHandler handlerChain;

    static {
        handlerChain = new WebPageHandler();
        BaseChainHandler withdrawHandler = new WithdrawHandler();
        handlerChain.setNext(withdrawHandler);
        BaseChainHandler dialogHandler = new DialogHandler();
        withdrawHandler.setNext(dialogHandler);
        AdActivityHandler adActivityHandler = new AdActivityHandler();
        dialogHandler.setNext(adActivityHandler);
    }

    public static boolean canShow(Context context, String source){
        long startTime = System.currentTimeMillis();
        // The chain is shared by all callers and is not rebuilt here, so canShow keeps no per-call
        // state of its own.
        boolean result = handlerChain.handle(context, source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
