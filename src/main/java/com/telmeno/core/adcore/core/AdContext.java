package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.syvetor.basis.utils.CacheCleaner;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.channel.library.ChannelReader;
import com.telmeno.core.debug.DebugModelBuilder;
import com.telmeno.core.debug.DebugSettings;
import org.json.JSONObject;

import unnamed.AccountLoginManager;
import unnamed.AuthCallback;
import unnamed.AuthUserInfo;

/**
 * The ad core's global state: the application and the configuration ({@link AdConfig}) it was started with,
 * and the device ids found since.
 */
public class AdContext {

    private static final AdContext INSTANCE = new AdContext();

    private static Application application;
    private static AdConfig params;
    private static final DeviceIds DEVICE_IDS = new DeviceIds();

    private AdContext() {
    }

    /** Starts the ad core with the app's configuration and registers the app's ad networks. */
    public static synchronized void init(Application app, AdConfig config) {
        application = app;
        params = config;
        ServiceManager.register(IModuleSceneAdService.class, new SceneAdService());
        ServiceManager.register(IUserService.class, new unnamed.UserService(app));
        ServiceManager.register(ISdkConfigService.class, new unnamed.SdkConfigService());
        AdSourceRegistry.getInstance().registerNetworks();
        unnamed.DeviceIdManager.getInstance().init(app, config);
    }

    public static AdContext getInstance() {
        return INSTANCE;
    }

    public static boolean isReady() {
        return application != null && params != null;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    /** The configuration; null before {@link #init}. */
    public static AdConfig getParams() {
        return params;
    }

    public static String getAppId() {
        return params != null ? params.getAppId() : null;
    }

    public static String getProductCode() {
        return params != null ? params.getProductCode() : null;
    }

    public static String getChannel() {
        return params != null ? params.getChannelName() : null;
    }

    /** The channel the app was started with; may be empty. */
    public static String getPreferredChannel() {
        return getChannel();
    }

    /** The channel the installed package carries, used when the app was started with none. */
    public static String getDefaultChannel() {
        return application != null ? ChannelReader.readChannel(application) : "";
    }

    public static String getBaiduAppSid() {
        return params != null ? params.getBaiduAppSid() : null;
    }

    public static boolean isDebugMode() {
        return params != null && params.isDebugMode();
    }

    public static int getSdkVersionCode() {
        return params != null ? params.getVersionCode() : 0;
    }

    /** Hands an event to the statistics service the configuration registered (its statistics class). */
    public static void track(String eventName, JSONObject eventData) {
        ThirdPartyStatistics.getInstance().execUpload(application, eventName, eventData);
    }

    /** Withdraws the privacy consent (settings' rollback row): forgets the cached data and closes the app's screens. */
    public static void withdrawPrivacy(Activity activity) {
        CacheCleaner.clearCache(activity);
        activity.finishAffinity();
    }

    /** Opens the account cancellation page (settings' logout row). */
    public static void cancelAccount(Activity activity) {
        CommonWebViewActivity.start(activity, unnamed.AppConfig.logoutUrl, "");
    }

    /** The id the analytics service knows this client by. */
    public static String getClientId(Context context) {
        return com.syvetor.basis.utils.ClientUtils.getClientId();
    }

    /** The key of the ad core's line in the shared debug file: its product code, "" before {@link #init}. */
    public static String getLogPrefix() {
        String productCode = getProductCode();
        return productCode != null ? productCode : "";
    }

    /** A value set by hand in the ad-SDK debug menu ({@link DebugSettings}), "" when none is. */
    public static String getConfigValue(String key) {
        return DebugSettings.getInstance().get(key);
    }

    /** The task-debug number set in the ad-SDK debug menu, "" when none is. */
    public static String getNumericDebugValue() {
        return getConfigValue(DebugModelBuilder.TASK_DEBUG_KEY);
    }

    /** The server environment the ad core runs against, as a number (0 test, 1 production, 2 pre-release). */
    public static String getSwitchValue() {
        return String.valueOf(params != null ? params.getEnv() : 1);
    }

    /** The name of the server environment numbered {@code value}; throws NumberFormatException for no number. */
    public static String parseSwitchValue(String value) {
        switch (Integer.parseInt(value)) {
            case 0:
                return "test";
            case 2:
                return "pre-release";
            default:
                return "production";
        }
    }

    public static DeviceIds getDeviceInfo() {
        return DEVICE_IDS;
    }

    /** Stores the device id (cdid) the id service answered. */
    public static void setCdid(String cdid) {
        DEVICE_IDS.cdid = cdid;
    }

    /**
     * Binds the user's WeChat account through the app's WeChat sign-in; the result code is 0 when it
     * was authorized, -1 when it failed or was cancelled.
     */
    public static void bindWeixin(Context context, IWxCallback callback) {
        AccountLoginManager.getInstance().loginWeixin(context, new AuthCallback() {
            @Override
            public void onSuccess(AuthUserInfo authUserInfo) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(0));
            }

            @Override
            public void onError(String errMsg) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(-1));
            }

            @Override
            public void onCancel() {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(-1));
            }
        });
    }

    /** Binds the user's Alipay account through the app's Alipay sign-in. */
    public static void bindAlipay(Activity activity, IAliCallback callback) {
        AccountLoginManager.getInstance().loginAlipay(activity, new AlipayLoginCallback() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                callback.onLoginSuccessful(new com.telmeno.core.base.beans.ali.AlipayLoginResult());
            }

            @Override
            public void onError(String errMsg) {
                callback.onLoginFailure(errMsg);
            }

            @Override
            public void onCancel() {
                callback.onLoginFailure("");
            }
        });
    }

    /**
     * The device ids the ad core knows: the advertising id (oaid) and the id service's cdid.
     */
    public static class DeviceIds {

        private volatile String oaid;
        private volatile String cdid;

        public String getOaid() {
            return oaid;
        }

        public String getCdid() {
            return cdid;
        }
    }

    /**
     * The app's hook the ad core calls when the user's data should be synced again (AdSdkManager hands
     * its syncUserData through the configuration).
     */
    public interface UserDataSync {

        void syncUserData();
    }
}
