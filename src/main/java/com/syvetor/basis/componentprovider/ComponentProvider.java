package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.bean.LaunchConfig;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.SyhBean;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one place where the app's modules find each other's services. A module registers its
 * implementation under the service's interface with {@link #register}; callers ask for it through the
 * getters. A service nobody registered answers {@code null}.
 */
public final class ComponentProvider {

    private static final ComponentProvider INSTANCE = new ComponentProvider();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ComponentProvider() {
    }

    public static ComponentProvider getInstance() {
        return INSTANCE;
    }

    /** Registers {@code service} as the implementation of {@code type}, replacing any earlier one. */
    public <T> void register(Class<T> type, T service) {
        if (service == null) {
            services.remove(type);
        } else {
            services.put(type, service);
        }
    }

    /** The implementation registered for {@code type}, or null. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public com.syvetor.basis.componentprovider.main.IMainBusinessService getMainService() {
        return getService(com.syvetor.basis.componentprovider.main.IMainBusinessService.class);
    }

    public com.syvetor.basis.componentprovider.account.IAuthService getAuthService() {
        return getService(com.syvetor.basis.componentprovider.account.IAuthService.class);
    }

    public IAccountService getAccountService() {
        return getService(IAccountService.class);
    }

    public IPushService getPushService() {
        return getService(IPushService.class);
    }

    public ISyhService getSyhService() {
        return getService(ISyhService.class);
    }

    public IStatisticsProvider getStatisticsProvider() {
        return getService(IStatisticsProvider.class);
    }

    public IApiService getApiService() {
        return getService(IApiService.class);
    }

    public IDeviceService getDeviceService() {
        return getService(IDeviceService.class);
    }

    public IDebugService getDebugService() {
        return getService(IDebugService.class);
    }

    public IPermissionProvider getPermissionProvider() {
        return getService(IPermissionProvider.class);
    }

    public IActivityService getActivityService() {
        return getService(IActivityService.class);
    }

    public ILifecycleService getLifecycleService() {
        return getService(ILifecycleService.class);
    }

    public IResultReporter getResultReporter() {
        return getService(IResultReporter.class);
    }

    public IStateStore getStateStore() {
        return getService(IStateStore.class);
    }

    public AppModule appModule() {
        return getService(AppModule.class);
    }

    public SessionModule sessionModule() {
        return getService(SessionModule.class);
    }

    public ChannelModule channelModule() {
        return getService(ChannelModule.class);
    }

    public ConfigModule configModule() {
        return getService(ConfigModule.class);
    }

    public StartupModule startupModule() {
        return getService(StartupModule.class);
    }

    public EventModule eventModule() {
        return getService(EventModule.class);
    }

    public LaunchRecordModule launchRecordModule() {
        return getService(LaunchRecordModule.class);
    }

    public ServiceModule serviceModule() {
        return getService(ServiceModule.class);
    }

    /** Forwards statistics events to the analytics back end. */
    public interface IStatisticsProvider {
        void track(String eventName, JSONObject eventData);
    }

    /** Sends the debug request to the app's server. */
    public interface IApiService {
        void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
    }

    /** Device identifiers and the device panel. */
    public interface IDeviceService {
        String getOaid();

        MdidInfoBean getMdidInfo();

        SyhBean getDeviceActivateBean();

        String getDeviceIdFor(Context context);

        String getAdId();

        String getAppName();

        String getVersionName();

        void showPanel(Activity activity);
    }

    /** Applies a debug setting of the given type. */
    public interface IDebugService {
        void apply(int type, String key, String value);
    }

    /** The permissions the app holds, as the server wants them reported. */
    public interface IPermissionProvider {
        String getPermissions();
    }

    /** The activity class the app treats as its launcher. */
    public interface IActivityService {
        String getActivityClassName();
    }

    /** Hears the app go to the foreground and background. */
    public interface ILifecycleService {
        boolean isShowing();

        void onAppForeground();

        void onAppBackground();
    }

    /** Reports the outcome of a VIP gift round. */
    public interface IResultReporter {
        void report(boolean consumed, boolean vipChanged);

        void complete();
    }

    /** State kept between VIP gift rounds. */
    public interface IStateStore {
        void clear();
    }

    /** The app module: ids, names and the launch steps. */
    public interface AppModule {
        String getAppId();

        String getAppName();

        String getConfigKey();

        void setDeviceId(String deviceId);

        void setup(Context context, boolean preInit);

        void register(Context context, LaunchConfig launchConfig);

        void launch(Context context, LaunchConfig launchConfig);
    }

    /** The user session: refreshed at start, restored from storage. */
    public interface SessionModule {
        void refresh();

        void restore();
    }

    /** The install channel and the account bound to it. */
    public interface ChannelModule {
        void preload();

        String getAccountId();

        String getLaunchChannel();
    }

    /** The remote configuration. */
    public interface ConfigModule {
        void refresh();
    }

    /** Work started once the app is up. */
    public interface StartupModule {
        void start(Context context);
    }

    /** App-level events. */
    public interface EventModule {
        void init(Context context);

        void onAppStarted();
    }

    /** Records each launch. */
    public interface LaunchRecordModule {
        void record(Application application);
    }

    /** Background services started after launch. */
    public interface ServiceModule {
        void start();
    }
}
