/*
 * Runs app startup in two stages: initBase sets up the key-value store, pre-initializes Umeng,
 * installs a log adapter and registers lifecycle tracking, and init then refreshes the session,
 * initializes utilities and tokens, starts background cleanup, registers components and sets
 * analytics super properties. Full analytics setup (launch event, crash reporting, identity, token
 * update, startup module) runs inside init when UserSession already reports tracking enabled, or
 * later through enableTracking. The static started flag makes enableTracking return early once
 * either path has run it. init must come before enableTracking, because setupAnalytics writes into
 * the launchConfig field that init stores.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.TokenManager;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {

    /**
     * Holder idiom, but the static field below reads Holder.instance during AppInitializer's own
     * class initialization, so the singleton is built as soon as AppInitializer is first loaded.
     */
    private static class Holder {
        private static final AppInitializer instance = new AppInitializer();
    }

    private static final AppInitializer instance = Holder.instance;
    /**
     * Read once in the constructor and final, so AppContext2 must already hold the Application
     * when this class is first loaded.
     */
    private final Application appContext;

    private AppInitializer() {
        appContext = AppContext2.getApp();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * 基础初始化：预初始化友盟、配置日志并注册生命周期跟踪。
     */
    public void initBase() {
        MmkvManager.getInstance().init();
        preInitUmeng();
        initHttp();

        // Lifecycle tracking is registered only after the store, Umeng pre-init and logging are in
        // place.
        AppLifecycleTracker.getInstance().register(appContext);
    }

    /**
     * Static and never reset: set by init when tracking was already enabled, or by enableTracking,
     * and checked only by enableTracking.
     */
    private static boolean started = false;

    /**
     * 初始化各组件；若已开启数据追踪，同时初始化数据平台。
     * @param launchConfig 启动配置
     */
    public void init(com.syvetor.basis.componentprovider.syh.bean.LaunchConfig launchConfig) {
        // Stored before registerComponents and the analytics path, which both write
        // mainActivityClass into it, so a null config makes them throw.
        this.launchConfig = launchConfig;
        ComponentProvider.getInstance().sessionModule().refresh();
        com.syvetor.basis.utils.UtilsInitializer.init(appContext);
        TokenManager.init(appContext);
        // Cache cleanup and warm-up run off the calling thread; the rest of init does not wait for
        // them.
        ThreadUtils2.executeInCachedPool(AppInitializer::initAsync);
        registerComponents();
        // Super properties attach the app id and name to every later SensorsData event; a
        // JSONException is swallowed so startup continues without them.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{
}, new byte[]{
}), ComponentProvider.getInstance().appModule().getAppId());
            superProperties.put(StringDecoder.decode(new byte[]{
}, new byte[]{
}), ComponentProvider.getInstance().appModule().getAppName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
        }
        // Analytics starts here only if tracking was enabled earlier; otherwise it waits for
        // enableTracking.
        if (UserSession.getInstance().isTrackingEnabled()) {
            started = true;
            setupAnalytics();
        }
        // Services start whether or not tracking is enabled.
        startServices();
    }

    private com.syvetor.basis.componentprovider.syh.bean.LaunchConfig launchConfig;

    /**
     * Runs on a cached-pool thread: warmUp is handed to ThreadUtils2.post instead of running here,
     * and cache cleaning runs on the pool thread itself.
     */
    private static void initAsync() {
        ThreadUtils2.post(AppInitializer::warmUp);
        CacheCleaner.clean();
    }

    private static void warmUp() {
        ComponentProvider.getInstance().channelModule().preload();
    }

    /**
     * Order matters: the launch event and crash reporting come first, then session and config
     * refresh, then the identity and token update, and the startup module last.
     */
    private void setupAnalytics() {
        trackLaunch();
        initUmengCrash();
        // Restores the session only when the channel reports a non-empty account id and nobody is
        // logged in; a null or empty id skips it.
        if (!TextUtils.isEmpty(ComponentProvider.getInstance().channelModule().getAccountId()) && !UserSession.getInstance().isLoggedIn()) {
            ComponentProvider.getInstance().sessionModule().restore();
        }
        ComponentProvider.getInstance().sessionModule().refresh();
        ComponentProvider.getInstance().configModule().refresh();
        String deviceId = DeviceIdHelper.getDeviceId(AppContext2.getApp());
        // The identity is the app root directory name, a decoded separator and the device id;
        // enableTracking sends the same identity again.
        SensorsDataAPI.sharedInstance().identify(AppConfig.appRootDirName + StringDecoder.decode(new byte[]{
}, new byte[]{
}) + deviceId);
        try {
            JSONObject jsonObject = new JSONObject();
            // A null or empty device id skips the three derived fields, but the manufacturer is
            // still added and the token still updated.
            if (!TextUtils.isEmpty(deviceId)) {
                // The last character is lowercased first, so ids ending in 'F' or 'f' give the
                // same values.
                char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int asciiCode = TokenUtils.charCodeMod8(lastChar);
                int tailInt = TokenUtils.tailCode(deviceId);

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), asciiCode);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tailInt);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            TokenManager.update(jsonObject, true);
        } catch (Exception ignored) {
        }
        ComponentProvider.getInstance().startupModule().start(appContext);
    }

    /**
     * 预初始化友盟，正式初始化在 initUmengCrash() 中进行。
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(AppContext.isDebug());
        // The app key comes from manifest meta-data; String.valueOf turns a null channel into the
        // text "null".
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{
}, new byte[]{
}));
        String channel = String.valueOf(ChannelUtils.getChannel(appContext));
        UMConfigure.preInit(appContext, umengAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initUmengCrash() {
        String channel = String.valueOf(ChannelUtils.getChannel(AppContext2.getApp()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppContext2.getApp(), AppContext2.getApp().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppContext2.getApp(), AppContext2.getApp().getPackageName());
        // Debug builds report the version code stored in UserSession, release builds
        // AppConfig.versionCode; the same value goes to UMCrash, the crash callback and
        // CrashLogger.
        final String versionId = Integer.toString(AppContext.isDebug() ? UserSession.getInstance().getDebugVersionCode() : AppConfig.versionCode);
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{
}, new byte[]{
}));
        // This is the full Umeng initialization that follows preInit; the last argument is
        // AppConfig.timeoutKey.
        UMConfigure.init(AppContext2.getApp(), umengAppKey, channel, 1, AppConfig.timeoutKey);
        UMCrash.setAppVersion(versionName, versionId, versionCode);
        // 注册回调到友盟
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Umeng calls this when a crash is reported, and the returned text ends with the
                // captured versionId.
                return StringDecoder.decode(new byte[]{
}, new byte[]{
}) + versionId;
            }
        });
        CrashLogger.getInstance().reportCrash(channel, versionName, versionId);
    }

    private void initHttp() {
        // Log lines carry no thread info and no stack method lines, use a method offset of 7 and a
        // fixed tag.
        LogFormatConfig config = LogFormatConfig.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{
}, new byte[]{
}))
                .build();
        LogRegistry.addAdapter(new LogAdapter(config) {
            @Override
            public boolean isLoggable(int code, String message) {
                // Every priority and message is logged in debug builds and nothing in release
                // builds.
                return AppContext.isDebug();
            }
        });
    }

    /**
     * App module setup with true, bean init and registration happen before the event module is
     * initialized.
     */
    private void registerComponents() {
        ComponentProvider.getInstance().appModule().setup(appContext, true);
        new com.syvetor.basis.componentprovider.syh.bean.BeanInitializer().init();
        // Set before register so the app module receives the main activity class with the config.
        launchConfig.mainActivityClass = MainActivity.class;
        ComponentProvider.getInstance().appModule().register(appContext, launchConfig);

        if (AppContext.isDebug()) {
            // Debug builds also hand the device id to the app module.
            ComponentProvider.getInstance().appModule().setDeviceId(DeviceIdHelper.getDeviceId(appContext));
        }

        ComponentProvider.getInstance().eventModule().init(appContext);
    }

    private void trackLaunch() {
        String in_channel = ComponentProvider.getInstance().channelModule().getLaunchChannel();
        // A null or empty launch channel falls back to the installed channel.
        if (TextUtils.isEmpty(in_channel)) {
            in_channel = ChannelUtils.getChannel(AppContext2.getApp());
        }
        try {
            JSONObject o = new JSONObject();
            o.put(StringDecoder.decode(new byte[]{
}, new byte[]{
}), in_channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{
}, new byte[]{
}), o);
        } catch (Exception ex) {
            // A failed launch event is only printed; the launch steps below still run.
            ex.printStackTrace();
        }
        // Second app module setup, this time with false, after the one with true in
        // registerComponents.
        ComponentProvider.getInstance().appModule().setup(appContext, false);
        launchConfig.mainActivityClass = MainActivity.class;
        ComponentProvider.getInstance().appModule().launch(appContext, launchConfig);
        ComponentProvider.getInstance().launchRecordModule().record(AppContext2.getApp());
        onAppStarted();
    }

    private void startServices() {
        ComponentProvider.getInstance().serviceModule().start();
    }

    /**
     * 启动事件上报后调用，由 trackLaunch() 触发。
     */
    public void onAppStarted() {
        ComponentProvider.getInstance().eventModule().onAppStarted();
    }

    /**
     * 首次启用数据追踪：标记开关，初始化数据平台并开启神策数据采集。
     */
    public void enableTracking() {
        // 保证仅首次启用追踪时调用一次
        if (started) {
            return;
        }
        started = true;
        // Marked in UserSession before setupAnalytics runs; init checks isTrackingEnabled on the
        // same session object.
        UserSession.getInstance().markTrackingEnabled();
        setupAnalytics();
        // The SDK is enabled after setupAnalytics, and the identity call below repeats the one
        // inside it.
        SensorsDataAPI.enableSDK();
        SensorsDataAPI.sharedInstance().identify(AppConfig.appRootDirName + StringDecoder.decode(new byte[]{
}, new byte[]{
}) + DeviceIdHelper.getDeviceId(AppContext2.getApp()));
    }
}
