/*
 * Runs a fixed five-second Android CountDownTimer that pings a callback at a 500 ms interval,
 * starting as soon as the helper is built. start() is the only way to create an instance, and the
 * caller must keep the returned helper to call cancel(), which stops further ticks.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

public class CountdownHelper {
    /**
     * Total countdown length: five seconds converted to 5000 ms.
     */
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    private CountDownTimer timer;

    // Calls the callback every 500 ms for five seconds
    private CountdownHelper(final IntCallback countCallback) {
        // The timer begins inside the constructor, so the caller cannot delay it after
        // construction.
        timer = new CountDownTimer(TIMEOUT_MS, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long currentTimeMillis = System.currentTimeMillis();
                // Always passes 0 rather than millisUntilFinished, so the callback learns only
                // that a tick happened, not how much time remains.
                countCallback.accept(0);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122227L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122227L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.start();
    }

    public static CountdownHelper start(IntCallback countCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        CountdownHelper countdownHelper = new CountdownHelper(countCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownHelper;
    }

    public void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        if (timer == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // After cancel, no further onTick or onFinish calls are delivered.
        timer.cancel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
