/*
 * Tracks how long the app stays in the foreground once a chosen target activity has been shown,
 * and keeps a per-day count of how often that activity was resumed. The owner forwards activity
 * resume, visible and hidden events. The first visible event for the target activity creates a
 * RepeatingTimer, and its TickTask calls reportSession, which measures the time since
 * foregroundStartMs, applies the day rollover, saves the count and passes duration and count to a
 * SessionReportTask. Each tick then posts tickTask to the main thread, where resetStartTime either
 * starts a new interval or, if onActivityHidden set pendingStop, clears the start so the next
 * visible event starts timing again.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.common.SessionReportTask;

public class AdSessionTracker {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 每次计时周期时间
     */
    private static final int PERIOD_MS = 3 * 60 * 1000;//3分钟统计一次

    /**
     * 首次统计前的延时
     */
    private static final int INITIAL_DELAY_MS = 1000 * 60;

    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String[] EXCLUDED_ACTIVITY_NAMES = new String[]{
    };

    /**
     * Posted to the main thread after each report, so the start-time reset in onTick always
     * happens after reportSession has read the interval it is about to clear.
     */
    private final Runnable tickTask;
    /**
     * 目标Activity的类名（完整类名)
     */
    private final String targetActivityName;
    /**
     * 当前Activity统计的定时器
     */
    private RepeatingTimer timer;
    /**
     * 当天打开次数记录
     */
    private int dailyCount;
    /**
     * 上次打开时的day_of_year
     */
    private int lastDay;
    /**
     * 计数和日期的持久化存储
     */
    private PrefsStore prefs;
    /**
     * 目标Activity前台计时开始时间
     */
    private long foregroundStartMs;
    /**
     * 当前已经过的时间
     */
    private long sessionDurationMs;

    // 为true时，下一次计时回调会停止前台计时
    private boolean pendingStop;

    /**
     * activityName must be the full dotted class name, because isTargetActivity compares it with
     * the activity's canonical name, not its simple name.
     */
    public AdSessionTracker(String activityName) {
        this.tickTask = new Runnable() {
            @Override
            public void run() {
                AdSessionTracker.this.onTick();
            }
        };
        foregroundStartMs = 0;
        sessionDurationMs = 0;
        targetActivityName = activityName;
        pendingStop = false;

        // Loads the stored count and day at construction, so a tracker created on a new day starts
        // from zero in memory.
        restoreCounters();
    }

    /**
     * Runs on the main thread after each timer report and begins the next measuring interval, or
     * stops timing if a stop was requested.
     */
    private void onTick() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetStartTime();

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the persisted daily count and day of year through PrefsStore, then resets the count if
     * the stored day is not today.
     */
    private void restoreCounters() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // 从存储中取出已记录的次数和日期
        prefs = new PrefsStore(AdContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果非当天日期,则需要清空计数并设置当天日期
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The reset changes only the in-memory fields. The stored values stay as they were until
        // saveCounters runs on the next resume or report.
        if (lastDay != currentDay) {
            dailyCount = 0;
            lastDay = currentDay;
        }

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts one open per resume of the target activity and saves at once. Other activities are
     * ignored and change neither the count nor the timer.
     */
    public void onActivityResumed(Activity activity) {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        if (!isTargetActivity(activity)) {
            long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
            if (injectFunctionCostTime > 1695351122015L) {
                System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        updateDailyCount(true);
        saveCounters();

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * plus is true for a resume and false for a timed report. On the same day only a resume adds
     * one, for example 4 becomes 5. On a new day the count becomes 1 whatever plus is, so a report
     * that crosses midnight also sets the count to 1.
     */
    private void updateDailyCount(boolean plus) {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == currentDay) {
            if (plus) {
                dailyCount = dailyCount + 1;
            }
        } else {
            // 如果跨天了，从1重新计数并更新日期
            dailyCount = 1;
            lastDay = currentDay;
        }

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes both the count and the day, so a later restoreCounters can tell whether the saved
     * count belongs to today.
     */
    private void saveCounters() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // 把次数和日期分别保存到存储中
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDay);

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timer, once created, is never set back to null here. So after the target activity first
     * appears, this stays true for the life of the tracker.
     */
    private boolean isTimerRunning() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        boolean isTimerRunning = timer != null;

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isTimerRunning;
    }

    /**
     * visibleCount is not read. Timing is decided only by whether the timer exists and whether
     * foregroundStartMs is already set.
     */
    public void onActivityVisible(Activity activity, int visibleCount) {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // The timer is created lazily and only for the target activity. The first report comes
        // INITIAL_DELAY_MS (60000 ms) after creation, and later ones every PERIOD_MS (180000 ms).
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatingTimer();
            timer.schedule(new TickTask(), INITIAL_DELAY_MS, PERIOD_MS);
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Once the timer exists, this branch runs for any activity that becomes visible, not only
        // the target.
        if (isTimerRunning()) {
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A non-zero start means an interval is already running. The duration is refreshed for
            // logging only, and the interval is not restarted, so moving between activities does
            // not lose time.
            if (foregroundStartMs != 0) {
                sessionDurationMs = this.getForegroundMs();
                TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String visibleActivityName = activity.getClass().getSimpleName();
                // 过滤不需要统计的ACTIVITY
                if (!isExcludedActivity(visibleActivityName)) {
                    // A zero start means timing was stopped by a previous hide. It restarts here
                    // and the timer is resumed.
                    foregroundStartMs = System.currentTimeMillis();

                    if (timer != null) {
                        timer.start();
                    }
                    TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    TagLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleActivityName);
                }
            }
        }

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes the elapsed time on every hide. It only requests a stop when visibleCount is 0,
     * meaning no activity is reported visible any more.
     */
    public void onActivityHidden(Activity activity, int visibleCount) {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        if (!isTimerRunning()) {
            long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
            if (injectFunctionCostTime > 1695351122015L) {
                System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The duration is refreshed before the checks so the log at the end shows the time up to
        // this hide.
        sessionDurationMs = this.getForegroundMs();
        // With other activities still visible, timing continues and only the elapsed time is
        // logged.
        if (visibleCount == 0) {
            String hiddenActivityName = activity.getClass().getSimpleName();
            // 过滤不需要统计的ACTIVITY
            if (isExcludedActivity(hiddenActivityName)) {
                TagLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getClass().getSimpleName());

                long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
                if (injectFunctionCostTime > 1695351122015L) {
                    System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // pendingStop is set before timer.tick() so that the onTick that follows clears
            // foregroundStartMs instead of starting a new interval.
            pendingStop = true;
            timer.tick();
        }

        TagLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches by substring of the simple class name. With EXCLUDED_ACTIVITY_NAMES empty as
     * declared, nothing matches and this returns false.
     */
    private boolean isExcludedActivity(String activityName) {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        for (String excludedActivityName : EXCLUDED_ACTIVITY_NAMES) {
            if (activityName.contains(excludedActivityName)) {
                long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
                if (injectFunctionCostTime > 1695351122015L) {
                    System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reports the time since the current interval began together with today's count. The count is
     * rolled over but not incremented, and it is saved before the report task is queued.
     */
    private void reportSession() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        sessionDurationMs = this.getForegroundMs();
        updateDailyCount(false);
        saveCounters();
        // The report runs through AsyncRunner with the values captured now, so the later reset of
        // sessionDurationMs does not affect it.
        AsyncRunner.execute(new SessionReportTask(sessionDurationMs, dailyCount));

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 定时统计任务
     */
    private class TickTask implements Runnable {
        @Override
        public void run() {
            long injectBeforeFunctionStartTime = System.currentTimeMillis();

            // The report is taken before tickTask is posted, so the interval is measured before
            // resetStartTime clears it.
            AdSessionTracker.this.reportSession();
            HandlerUtils.postToMainThread(tickTask);

            long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
            if (injectFunctionCostTime > 1695351122014L) {
                System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // getCanonicalName gives the dotted source form, for example a nested class as Outer.Inner
        // rather than Outer$Inner, and targetActivityName must use the same form.
        boolean isTargetActivity = activity.getClass().getCanonicalName().equals(targetActivityName);

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isTargetActivity;
    }

    private void resetStartTime() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // A pending stop is used once: the flag is cleared and a zero start marks timing as
        // stopped until onActivityVisible restarts it.
        if (pendingStop) {
            pendingStop = false;
            foregroundStartMs = 0;
        } else {
            foregroundStartMs = System.currentTimeMillis();
        }

        // Cleared so that log output after a reset shows zero until the next refresh.
        sessionDurationMs = 0;

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // Integer division drops the remainder, so 179999 ms is shown as 179 seconds.
        int elapsedSeconds = (int) (sessionDurationMs / 1000);

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return elapsedSeconds;
    }

    private long getForegroundMs() {
        long injectBeforeFunctionStartTime = System.currentTimeMillis();

        // Counted from the start of the current interval, which resetStartTime moves on each tick,
        // so each report covers only about one period and not the whole visit.
        long foregroundMs = System.currentTimeMillis() - foregroundStartMs;

        long injectFunctionCostTime = System.currentTimeMillis() - injectBeforeFunctionStartTime;
        if (injectFunctionCostTime > 1695351122015L) {
            System.out.println(injectFunctionCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return foregroundMs;
    }
}
