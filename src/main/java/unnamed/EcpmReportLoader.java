/*
 * An AdReporter with id 6 that handles only position type 5. It reads the position id up front,
 * has AdRevenueTracker convert the loader's eCPM to a BigDecimal, and from that callback logs the
 * id and value and passes the value's string form to resultCallback. A null loader or any other
 * type returns without calling resultCallback, and execute does nothing beyond its timing check.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * 上报ecpm
 */

public class EcpmReportLoader implements AdReporter{

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void report(AdLoader adLoader, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(adLoader.getPositionType() == 5){
            // The id is read before deliverDecimal, so the lambda captures only the string and not
            // the loader, which is why reportEcpm takes no AdLoader.
            final String positionId = adLoader.getPositionId();
            AdRevenueTracker.getInstance().deliverDecimal(adLoader.getEcpm(), ecpmDecimal -> reportEcpm(positionId,resultCallback,ecpmDecimal));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

    private static void reportEcpm(String positionId,ResultCallback resultCallback, BigDecimal ecpmDecimal){
        long startTime = System.currentTimeMillis();
        TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal.toString());
        // resultCallback is called after both debug logs, on whichever thread deliverDecimal
        // invokes the lambda from.
        resultCallback.onResult(ecpmDecimal.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
