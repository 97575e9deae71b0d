/*
 * An AdReporter with id 7 that, for loaders of position type 4 or 6, has AdRevenueTracker turn the
 * loader's eCPM into a BigDecimal and passes its string form to the caller's ResultCallback.
 * report does the filtering and hands a lambda to deliverDecimal, and reportEcpm, run from that
 * lambda, logs the position id and value before delivering the result. A null loader or any other
 * type returns without calling resultCallback, and execute does nothing beyond its timing check.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * ecpm回调
 */

public class EcpmCallbackLoader implements AdReporter{

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void execute(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(AdLoader adLoader, ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int positionType = adLoader.getPositionType();
        // Only types 6 and 4 go on; a loader of type 5, for example, returns with resultCallback
        // never called here, since EcpmReportLoader takes that type.
        if (positionType == 6 || positionType == 4) {
            // reportEcpm runs only when deliverDecimal invokes this lambda, using the adLoader and
            // resultCallback captured from this call.
            AdRevenueTracker.getInstance().deliverDecimal(adLoader.getEcpm(), ecpmDecimal -> reportEcpm(adLoader,resultCallback,ecpmDecimal));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportEcpm(AdLoader adLoader,ResultCallback resultCallback, BigDecimal ecpmDecimal){
        long startTime = System.currentTimeMillis();
        String positionId = adLoader.getPositionId();
        TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        TagLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal.toString());
        // The callback gets BigDecimal.toString output, which can use scientific notation for some
        // scales, e.g. 1E+3 rather than 1000.
        resultCallback.onResult(ecpmDecimal.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }
}
