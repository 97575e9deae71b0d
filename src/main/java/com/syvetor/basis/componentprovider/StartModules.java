package com.syvetor.basis.componentprovider;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.AppConfig;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.SyhService;
import com.syvetor.basis.componentprovider.syh.bean.LaunchConfig;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.utils.UtilsInitializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequester;
import unnamed.ChannelResolver;
import unnamed.ChannelUtils;
import unnamed.DeviceIdManager;
import unnamed.LaunchStateStore;
import unnamed.PeriodicReporter;
import unnamed.ThreadUtils2;
import unnamed.VipGiftManager;

/**
 * The modules and services the app's start-up reaches through {@link ComponentProvider}: the app
 * (ids, name, launch settings), the user session, the install channel, launch records, the work started
 * once the app is up, and the foreground/background state. {@link #registerAll} registers them.
 */
public final class StartModules {

    private StartModules() {
    }

    /** Registers every start-up module with the provider. */
    public static void registerAll(Application application) {
        ComponentProvider provider = ComponentProvider.getInstance();
        App app = new App(application);
        provider.register(ComponentProvider.AppModule.class, app);
        provider.register(ComponentProvider.IActivityService.class, app);
        provider.register(ComponentProvider.SessionModule.class, new Session());
        provider.register(ComponentProvider.ChannelModule.class, new Channel(application));
        provider.register(ComponentProvider.ConfigModule.class, new RemoteConfig());
        provider.register(ComponentProvider.EventModule.class, new Events());
        provider.register(ComponentProvider.ServiceModule.class, new Services());
        provider.register(ComponentProvider.StartupModule.class, new Startup());
        provider.register(ComponentProvider.LaunchRecordModule.class, new LaunchRecord());
        provider.register(ComponentProvider.ILifecycleService.class, new Lifecycle());
        provider.register(ISyhService.class, new SyhService(application));
        provider.register(com.syvetor.basis.componentprovider.account.IAccountService.class, new unnamed.AccountService());
        provider.register(ComponentProvider.IDeviceService.class, new unnamed.DeviceService());
        // Third-party sign-in is the app's WeChat sign-in.
        provider.register(com.syvetor.basis.componentprovider.account.IAuthService.class,
                (activity, callback) -> unnamed.AccountLoginManager.getInstance().loginWeixin(activity, callback));
        provider.register(ComponentProvider.IStatisticsProvider.class,
                (eventName, eventData) -> SensorsDataAPI.sharedInstance().track(eventName, eventData));
        provider.register(ComponentProvider.IResultReporter.class, new VipResultReporter());
        provider.register(ComponentProvider.IStateStore.class, () -> VipGiftManager.getInstance().clearPendingResult());
        provider.register(ComponentProvider.IPermissionProvider.class, StartModules::getHeldPermissions);
        // The debug request is the request that carries the device's info (and the held permissions).
        provider.register(ComponentProvider.IApiService.class, (listener, errorListener) -> {
            try {
                ApiRequester.getInstance().fetchWithDeviceInfo(listener, errorListener);
            } catch (Exception e) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        });
        // A debug setting's type is the server environment as the ad config numbers it: 0 test, 2 pre, else main.
        provider.register(ComponentProvider.IDebugService.class, (type, key, value) -> ApiEnvManager.getInstance()
                .setBaseUrl(type == 0 ? AppConfig.TEST_API_HOST : type == 2 ? AppConfig.PRE_API_HOST : AppConfig.MAIN_HOST));
    }

    /** The permissions the manifest asks for that the app holds, comma-separated. */
    static String getHeldPermissions() {
        List<String> held = new ArrayList<>();
        for (String permission : PermissionUtils.getPermissions()) {
            if (PermissionUtils.isGranted(permission)) {
                held.add(permission);
            }
        }
        return TextUtils.join(",", held);
    }

    /** The app: its id and name, the launch settings, and its launcher activity. */
    static final class App implements ComponentProvider.AppModule, ComponentProvider.IActivityService {
        private final Application application;

        App(Application application) {
            this.application = application;
        }

        @Override
        public String getAppId() {
            return AppContext2.getAppId();
        }

        @Override
        public String getAppName() {
            return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        }

        /** The app's key in the debug settings file: its id. */
        @Override
        public String getConfigKey() {
            return getAppId();
        }

        @Override
        public void setDeviceId(String deviceId) {
        }

        /** Hands the Application to the base utilities (before and after the user's consent). */
        @Override
        public void setup(Context context, boolean preInit) {
            UtilsInitializer.init(context);
        }

        @Override
        public void register(Context context, LaunchConfig launchConfig) {
        }

        @Override
        public void launch(Context context, LaunchConfig launchConfig) {
        }

        /** The launcher activity's name as Activity.getLocalClassName() gives it. */
        @Override
        public String getActivityClassName() {
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            ComponentName component = intent == null ? null : intent.getComponent();
            if (component == null) {
                return "";
            }
            String pkg = application.getPackageName();
            String name = component.getClassName();
            return name.startsWith(pkg + ".") ? name.substring(pkg.length() + 1) : name;
        }
    }

    /** The user session: the analytics user follows the signed-in user. */
    static final class Session implements ComponentProvider.SessionModule {
        @Override
        public void refresh() {
            UserSession session = UserSession.getInstance();
            if (session.isLoggedIn() && session.getUserId() > 0) {
                SensorsDataAPI.sharedInstance().login(String.valueOf(session.getUserId()));
            }
        }

        /** Takes back the account id the channel module keeps as the session's user id. */
        @Override
        public void restore() {
            String accountId = ComponentProvider.getInstance().channelModule().getAccountId();
            if (TextUtils.isDigitsOnly(accountId) && !TextUtils.isEmpty(accountId)) {
                long userId = Long.parseLong(accountId);
                if (userId <= Integer.MAX_VALUE) {
                    UserSession.getInstance().setUserId((int) userId);
                }
            }
        }
    }

    /** The install channel (ChannelUtils, the APK's own channel) and the account bound to the install. */
    static final class Channel implements ComponentProvider.ChannelModule {
        private final Application application;

        Channel(Application application) {
            this.application = application;
        }

        @Override
        public void preload() {
            ChannelUtils.getChannel(application);
        }

        @Override
        public String getAccountId() {
            long uid = UserSession.getInstance().getUid();
            return uid > 0 ? String.valueOf(uid) : "";
        }

        /** The channel written into the installed APK, "" when it carries none. */
        @Override
        public String getLaunchChannel() {
            return ChannelResolver.getChannel(application);
        }
    }

    /** Once the user has agreed to tracking: the device fingerprint SDK. */
    static final class Startup implements ComponentProvider.StartupModule {
        @Override
        public void start(Context context) {
            DeviceIdManager.init(context);
        }
    }

    /** Counts each launch and reports the first one. */
    static final class LaunchRecord implements ComponentProvider.LaunchRecordModule {
        @Override
        public void record(Application application) {
            LaunchStateStore store = LaunchStateStore.getInstance();
            store.increment();
            store.reportFirstLaunch();
        }
    }

    /**
     * The app's remote config, loaded from the server: the launch switches go to the session, the config to
     * the main business service (when it is registered).
     */
    static final class RemoteConfig implements ComponentProvider.ConfigModule {
        @Override
        public void refresh() {
            try {
                ApiRequester.getInstance().fetchWithParams(config -> {
                    UserSession.getInstance().applyConfig(config);
                    IMainBusinessService main = ComponentProvider.getInstance().getMainService();
                    if (main != null) {
                        main.onConfigLoaded(config);
                    }
                }, error -> LogUtils.e("StartModules", error));
            } catch (Exception e) {
                LogUtils.e("StartModules", e);
            }
        }
    }

    /** App-level events: Sensors, started with the SDK off until the user has agreed to tracking. */
    static final class Events implements ComponentProvider.EventModule {
        @Override
        public void init(Context context) {
            SAConfigOptions options = new SAConfigOptions("");
            options.disableSDK(!UserSession.getInstance().isTrackingEnabled());
            SensorsDataAPI.startWithConfigOptions(context, options);
        }

        @Override
        public void onAppStarted() {
        }
    }

    /** The background services: the periodic reporter, started once the ad core it runs on is up. */
    static final class Services implements ComponentProvider.ServiceModule {
        @Override
        public void start() {
            ThreadUtils2.post(() -> {
                try {
                    PeriodicReporter.start();
                } catch (NullPointerException noScheduler) {
                    // the scheduler's name is hidden (""), and the registry has no scheduler under it
                    LogUtils.e("StartModules", noScheduler);
                }
            });
        }
    }

    /** Tracks the outcome of each VIP gift round as a statistics event. */
    static final class VipResultReporter implements ComponentProvider.IResultReporter {
        static final String EVENT = "vip_gift_round";

        @Override
        public void report(boolean consumed, boolean vipChanged) {
            JSONObject data = new JSONObject();
            try {
                data.put("consumed", consumed).put("vip_changed", vipChanged);
            } catch (JSONException ignored) {
                // fixed keys: cannot happen
            }
            ComponentProvider.getInstance().getStatisticsProvider().track(EVENT, data);
        }

        /** A round that ended without a value (timed out). */
        @Override
        public void complete() {
            ComponentProvider.getInstance().getStatisticsProvider().track(EVENT, new JSONObject());
        }
    }

    /** Whether the app is showing (in the foreground), as the lifecycle tracker reports it. */
    static final class Lifecycle implements ComponentProvider.ILifecycleService {
        private volatile boolean showing;

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void onAppForeground() {
            showing = true;
        }

        @Override
        public void onAppBackground() {
            showing = false;
        }
    }
}
