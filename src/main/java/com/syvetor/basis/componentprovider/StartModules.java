package com.syvetor.basis.componentprovider;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.SyhService;
import com.syvetor.basis.componentprovider.syh.bean.LaunchConfig;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.utils.UtilsInitializer;

import unnamed.ChannelResolver;
import unnamed.ChannelUtils;
import unnamed.DeviceIdManager;
import unnamed.LaunchStateStore;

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
        Idle idle = new Idle();
        provider.register(ComponentProvider.ConfigModule.class, idle);
        provider.register(ComponentProvider.EventModule.class, idle);
        provider.register(ComponentProvider.ServiceModule.class, idle);
        provider.register(ComponentProvider.StartupModule.class, new Startup());
        provider.register(ComponentProvider.LaunchRecordModule.class, new LaunchRecord());
        provider.register(ComponentProvider.ILifecycleService.class, new Lifecycle());
        provider.register(ISyhService.class, new SyhService(application));
        provider.register(com.syvetor.basis.componentprovider.account.IAccountService.class, new unnamed.AccountService());
        provider.register(ComponentProvider.IDeviceService.class, new unnamed.DeviceService());
        // Third-party sign-in is the app's WeChat sign-in.
        provider.register(com.syvetor.basis.componentprovider.account.IAuthService.class,
                (activity, callback) -> unnamed.AccountLoginManager.getInstance().loginWeixin(activity, callback));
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
            // Nothing reads the device id back from the app module, nor the launch settings below.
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
                UserSession.getInstance().setUserId(Integer.parseInt(accountId));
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
     * The remote configuration, app-level events and background services: the tree holds no client, event
     * or service for them, so they have no work to do.
     */
    static final class Idle implements ComponentProvider.ConfigModule, ComponentProvider.EventModule,
            ComponentProvider.ServiceModule {
        @Override
        public void refresh() {
        }

        @Override
        public void init(Context context) {
        }

        @Override
        public void onAppStarted() {
        }

        @Override
        public void start() {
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
