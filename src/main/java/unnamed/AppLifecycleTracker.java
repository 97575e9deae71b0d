package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.ActivityStarter;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tracks the lifecycle states of the application's activities and reacts
 * when the application moves between foreground and background.
 *
 * The `AppLifecycleTracker` class uses a singleton pattern to ensure a single instance
 * for use throughout the application.
 */

public class AppLifecycleTracker {
    private static final AppLifecycleTracker instance = InstanceHolder.instance;
    private static final List<String> ignoredActivities = new ArrayList<>();

    private int startedActivityCount; // 已经启动的Activity数
    private long lastStartTime = System.currentTimeMillis();  // 最近一次启动的时间
    private long lastStopTime = -1;  // 最近一次停止的时间
    private int elapsedSeconds = 0;
    private Runnable launchTask;
    private Runnable tickTask;

    private AppLifecycleTracker() {
        launchTask = () -> launchAndNotify();
        tickTask = () -> onTick();
    }

    static {
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static class InstanceHolder {
        private static final AppLifecycleTracker instance = new AppLifecycleTracker();
    }

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

    private void launchAndNotify() {
        ActivityStarter.startActivity(AppContext2.getContext(), new Intent(AppContext2.getContext(), LaunchActivity.class));
        EventBus.getDefault().post(new RelaunchEvent());

        CacheCleaner cleaner = CacheCleaner.getInstance(AppContext2.getContext());
        cleaner.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        cleaner.apply();

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds);
    }

    private void onTick() {
        elapsedSeconds += 10;
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds);
        ThreadUtils2.postDelayed(tickTask, 10 * 1000);
    }

    /**
     * Registers lifecycle callbacks to monitor the lifecycle of all application activities.
     *
     * @param application The target application to observe.
     */

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                String activityName = activity.getLocalClassName();

                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentProvider.getInstance().getActivityService().getActivityClassName(), activityName)) {
                        return;
                    }
                    ActivityStack.getInstance().add(activity);
                }
                if (activity instanceof MainActivity) {   // 重新打开了MainActivity
                    lastStopTime = -1;
                    if (!UserSession.getInstance().isReady()) {
                        AppInitializer.getInstance().enableTracking();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                startedActivityCount++;
                if (startedActivityCount == 1) {
                    TimeCounter.getInstance().resume();
                    lastStartTime = System.currentTimeMillis();
                    if (lastStopTime != -1) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcluded(activity));
                        if (!isExcluded(activity)) {
                            long sessionTimeout = UserSession.getInstance().getBackgroundTimeoutSeconds() * 1000L;
                            if (sessionTimeout < 0) {
                                sessionTimeout = AppConfig.sessionTimeout;
                            }
                            if ((lastStartTime - lastStopTime) > sessionTimeout && UserSession.getInstance().isSplashEnabled() && UserSession.getInstance().isReady()) {
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (!ComponentProvider.getInstance().getLifecycleService().isShowing()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        lastStopTime = -1;
                    }

                    ThreadUtils2.removeFromBackground(launchTask);
                    ThreadUtils2.removeCallbacks(tickTask);

                    if (!isExcluded(activity)) {
                        ComponentProvider.getInstance().getLifecycleService().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Activity界面切到前台显示，记录
                ActivityStack.getInstance().markResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                startedActivityCount--;
                if (startedActivityCount == 0) {
                    TimeCounter.getInstance().pause();
                    // 最后一个跳转到后台的Activity
                    lastStopTime = System.currentTimeMillis();
                    CacheCleaner cleaner = CacheCleaner.getInstance(AppContext2.getContext());
                    boolean openApp = cleaner.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delayInSeconds = cleaner.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + openApp + delayInSeconds);
                    if (!openApp && !UserSession.getInstance().isRelaunchBlocked() && delayInSeconds > 0) {
                        ThreadUtils2.postToBackgroundDelayed(launchTask, delayInSeconds * 1000);
                        ThreadUtils2.postDelayed(tickTask, 10 * 1000);
                    }
                    ComponentProvider.getInstance().getLifecycleService().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().remove(activity);
            }
        });
    }

    private boolean isExcluded(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AppConfig.cacheTag)) {
            try {
                return (Boolean) Class.forName(AppConfig.termsUrl).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class).invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
