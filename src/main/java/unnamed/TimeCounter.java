/*
 * A singleton that accumulates running time and persists it. start() records the uptime and
 * schedules run() one minute later on its own HandlerThread. run() credits a full minute and
 * restarts the cycle. stop() credits a partial interval and cancels the pending run. getDuration()
 * adds the live interval to the stored total, and resume/pause simply delegate to start/stop.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;

/**
 * Accumulates elapsed running time in one-minute steps and persists it.
 *
 */
public class TimeCounter implements Runnable, Trackable {

    private static final int ONE_MINUTE_MS = 60 * 1000;
    private static final String STORAGE_KEY = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

    private TimerHandler timerHandler;
    private long totalTime;
    private long startTime;

    /**
     * The stored total is loaded into totalTime once, so later saves add to it.
     */
    private TimeCounter() {
        totalTime = CacheCleaner.getInstance(AppContext2.getContext())
                .getLong(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 0L);
        HandlerThread handlerThread = new HandlerThread(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        handlerThread.start();
        timerHandler = new TimerHandler(handlerThread.getLooper());
    }

    public static TimeCounter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public long getDuration() {
        long time = 0;
        // A startTime of 0 means no interval is running, so only the stored total is returned.
        if (startTime != 0) {
            time = SystemClock.uptimeMillis() - startTime;
        }
        return time + CacheCleaner.getInstance(AppContext2.getContext()).getLong(STORAGE_KEY, 0L);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(this, ONE_MINUTE_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long interval = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Only an interval shorter than a minute is added here; for example, starting at
            // uptime 100000 and stopping at 130000 adds 30000.
            if (interval < ONE_MINUTE_MS) {
                saveElapsed(interval);
            }
        }
        timerHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // startTime is cleared before the full minute is saved, and start() then records a fresh
        // startTime and schedules the next tick.
        startTime = 0;
        saveElapsed(ONE_MINUTE_MS);
        start();
    }

    private void saveElapsed(long elapsed) {
        CacheCleaner pref = CacheCleaner.getInstance(AppContext2.getContext());
        // The in-memory total is kept as the running sum, and the whole sum is written under
        // STORAGE_KEY each time.
        totalTime += elapsed;
        pref.putLong(STORAGE_KEY, totalTime);
        pref.apply();
    }

    /**
     * Instance holder for lazy initialization.
     */
    private static class InstanceHolder {
        /**
         * The instance, along with its HandlerThread, is created on the first getInstance() call,
         * and JVM class initialization creates it only once.
         */
        private static final TimeCounter INSTANCE = new TimeCounter();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
