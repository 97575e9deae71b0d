/*
 * Runs a task repeatedly on an Android Handler, choosing its first delay from a flag persisted in
 * PrefsStore. schedule stores the task and timings, then start posts a single START or PAUSE
 * message, depending on whether a run was already recorded. The handler turns that message into
 * delayed TICK messages, each of which runs the task and re-posts itself. stop removes pending
 * ticks and re-enables start, and the first START-driven run saves the flag for later instances.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;

/**
 * 间隔执行任务的定时器
 * 按照指定的间隔delay执行任务task
 */
class RepeatingTimer {
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_TICK = 3;
    /**
     * Handler's no-argument constructor binds to the current thread's Looper, so the timer must be
     * created on a Looper thread, and the task runs there.
     */
    private Handler handler = new TimerHandler();

    /**
     * count down timer, 单位ms
     */
    private long interval;
    /**
     * Period between ticks after the first; schedule fills it from its interval argument.
     */
    private long delay;
    private Runnable task;

    /**
     * 预加载任务启动运行标识，不管是否成功最终都要设为true
     */
    private boolean hasStarted;
    private PrefsStore prefs = new PrefsStore(AdContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Guards start so that repeated calls without stop post only one START or PAUSE chain.
     */
    private boolean enabled = true;

    public RepeatingTimer() {
        // Restores the persisted flag, so a process that already ran once uses the periodic delay
        // straight away.
        this.hasStarted = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Removes only queued TICK messages. A START or PAUSE still in the queue will post a new tick,
     * and so will a tick that is being handled at that moment.
     */
    void stop() {
        long root_time = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        enabled = true;
        if(System.currentTimeMillis() - root_time > 1695351122015L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With hasStarted false, START waits interval before the first tick; otherwise PAUSE waits
     * delay. Either way, enabled is cleared even when nothing was posted.
     */
    void start() {
        long root_time = System.currentTimeMillis();
        if (enabled) {
            if (!hasStarted) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_PAUSE);
            }
        }
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        enabled = false;
        if(System.currentTimeMillis() - root_time > 1695351122015L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The arguments are stored crosswise. For example, schedule(t, 5000, 60000) makes the first
     * START tick come after 5000 ms and every later tick after 60000 ms.
     */
    void schedule(Runnable task, long delay, long interval) {
        long root_time = System.currentTimeMillis();
        this.task = task;
        this.interval = delay;
        this.delay = interval;
        start();
        if(System.currentTimeMillis() - root_time > 1695351122015L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task on the caller's thread without rescheduling; its stop call cancels queued
     * ticks and lets the next start post again.
     */
    void tick() {
        long root_time = System.currentTimeMillis();
        stop();
        task.run();
        if (!hasStarted) {
            markStarted();
        }
        if(System.currentTimeMillis() - root_time > 1695351122015L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag in memory and in prefs, so later instances begin with PAUSE.
     */
    private void markStarted() {
        long root_time = System.currentTimeMillis();
        hasStarted = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(System.currentTimeMillis() - root_time > 1695351122015L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long root_time = System.currentTimeMillis();
            switch (msg.what) {
                // Restarts the period by dropping pending ticks and posting one tick after delay.
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_START:
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // arg1 marks the first tick. Ticks posted empty carry 0, so with an interval
                    // of 0 every tick matches, and a value beyond int range never matches.
                    message.arg1 = (int) interval;
                    sendMessageDelayed(message, interval);
                    break;
                case MSG_PAUSE:
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_TICK:
                    task.run();
                    // 首次启动后的第一次执行，标记已启动
                    if(msg.arg1 == interval) {
                        markStarted();
                    }
                    // Each tick re-posts itself, so the loop runs until stop removes the pending
                    // TICK.
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
            }
            if(System.currentTimeMillis() - root_time > 1695351122015L) {
                 System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
