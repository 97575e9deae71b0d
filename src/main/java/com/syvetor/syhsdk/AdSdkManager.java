/*
 * Builds the single AdConfig used to start the ad SDK and caches it in a lazily created singleton.
 * The config comes from the caller's SdkConfig, static AppConfig values, environment checks and ad
 * switch state. Two callbacks in the config route back into this class, one for user-data sync and
 * one for device info. The caller's log switches are turned into an array of log categories.
 */
package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AdSwitchUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.DeviceInfoProvider;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdDataHandler;
import unnamed.AppConfig;
import unnamed.ChannelUtils;
import unnamed.EnvironmentChecker;

/**
 * SDK管理类
 */
public class AdSdkManager {

    /**
     * Built on the first buildAdConfig call and returned unchanged afterwards.
     */
    private AdConfig adConfig;

    /**
     * Initialisation-on-demand holder: the JVM creates INSTANCE when SingletonHolder is first
     * loaded, with no explicit locking.
     */
    private static final AdSdkManager instance = SingletonHolder.INSTANCE;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    /**
     * 构造AdConfig
     */
    public AdConfig buildAdConfig(com.syvetor.basis.componentprovider.syh.bean.SdkConfig config) {
        // Only the first call's config is used; later calls return the cached object and ignore
        // their argument entirely, including appId, extraConfig and log settings.
        if (adConfig == null) {
            // env maps test to 0, pre-release to 2 and anything else to 1, and adEnabled turns the
            // switch boolean into 1 or 0 (enabled gives 1).
            adConfig = AdConfig.builder()
                    .appId(config.appId)
                    .env(DeviceIdHelper.isTestEnv() ? 0 : DeviceIdHelper.isPreEnv() ? 2 : 1)
                    .appToken(AppConfig.appToken)
                    .debugKey(AppConfig.debugEnabledKeyPlaceholder)
                    .imeiKey(AppConfig.imeiKey)
                    .macKey(AppConfig.macKey)
                    .androidIdKey(AppConfig.androidIdKey)
                    .productCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .appRootDirName(AppConfig.appRootDirName)
                    .channelName(ChannelUtils.getChannel(AppContext2.getContext()))
                    .agreementUrl(AppConfig.agreementUrl)
                    .retryIntervalMs(AppConfig.retryIntervalMs)
                    .versionCode(AppConfig.versionCode)
                    .appName(AppContext2.getContext().getResources().getString(R.string.app_name))
                    .userId("")
                    .userDataSync(new AdContext.UserDataSync() {
                        @Override
                        public void syncUserData() {
                            // The SDK triggers this when it needs user data refreshed, and the
                            // call is forwarded to the account service.
                            AdSdkManager.syncUserData();
                        }
                    })
                    .carrierName(AppConfig.carrierName)
                    .networkType(AppConfig.networkType)
                    .channelName(AppConfig.appChannel)
                    .deviceInfoProvider(new DeviceInfoProvider() {
                        @Override
                        public JSONObject getDeviceInfo() {
                            // Device info is rebuilt on each SDK request and not cached here.
                            return AdSdkManager.getDeviceInfo();
                        }
                    })
                    .hook(null)
                    .debugMode(false)
                    .registerUrl(AppConfig.registerUrl)
                    .searchUrl(AppConfig.searchUrl)
                    .shareUrl(AppConfig.shareUrl)
                    .rewardUrl(AppConfig.rewardUrl)
                    .giftUrl(AppConfig.giftUrl)
                    .couponUrl(AppConfig.couponUrl)
                    .orderUrl(AppConfig.orderUrl)
                    .payUrl(AppConfig.payUrl)
                    .refundUrl(AppConfig.refundUrl)
                    .vipUrl(AppConfig.vipUrl)
                    .pushUrl(AppConfig.pushUrl)
                    .noticeUrl(AppConfig.noticeUrl)
                    .helpUrl(AppConfig.helpUrl)
                    .aboutUrl(AppConfig.aboutUrl)
                    .maxRetryCount(AppConfig.maxRetryCount)
                    .sessionToken(AppConfig.sessionToken)
                    .baiduAppSid(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .timeoutKey(AppConfig.timeoutKey)
                    .deviceIdAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .extraConfig(config.extraConfig)
                    .extraKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .application(AppContext.get())
                    .installTrackEnabled(true)
                    .statisticsClass(AdStatistics.class)
                    .adMode(AdSwitchUtils.getMode())
                    .adEnabled(AdSwitchUtils.isEnabled() ? 1 : 0)
                    .adStyle(0)
                    .adSwitch(AdSwitchUtils.getSwitch())
                    .statusListener(new AdDataHandler())
                    .logWriteEnabled(config.coldStartLog)
                    .riskyApp(EnvironmentChecker.isBlockedPackage(AppContext2.getContext()))
                    .riskySystem(EnvironmentChecker.isSupportedPlatform())
                    .riskyDevice(EnvironmentChecker.isVendorDevice())
                    .logConfigs(toLogConfigs(config.logConfig))
                    .build();
        }
        return adConfig;
    }

    private static void syncUserData() {
        // Resolves the account service through ComponentProvider on every call, so the SDK sees
        // whichever provider is current at that time.
        ComponentProvider.getInstance().getAccountService().syncUserData();
    }

    private static JSONObject getDeviceInfo() {
        // The third argument is true only when the device was not activated through the nature
        // channel.
        JSONObject deviceInfo = DeviceIdHelper
                .buildDeviceInfo(AppContext2.getContext(), false,  !DeviceActivateManager.getInstance().isNatureChannel());

        return deviceInfo;
    }

    /**
     * 构造日志开关
     */
    private LogConfigE[] toLogConfigs(com.syvetor.basis.componentprovider.syh.bean.LogSwitchConfig logConfig) {
        // A null config falls back to exactly two categories, ad load and ad source.
        if (logConfig == null) {
            // 未配置时默认只开启广告加载和广告来源日志
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        } else {
            // Each enabled flag adds one category in this fixed order. For example, with only user
            // tag and push enabled the result is [USER_TAG, PUSH], and with every flag off it is
            // an empty array rather than the null-config defaults.
            List<LogConfigE> logConfigs = new ArrayList<>();
            if (logConfig.isUserTagEnabled()) {
                logConfigs.add(LogConfigE.USER_TAG);
            }

            if (logConfig.isAdStatUploadEnabled()) {
                logConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            }

            if (logConfig.isAdStatistLogEnabled()) {
                logConfigs.add(LogConfigE.AD_STATIST_LOG);
            }

            if (logConfig.isRecordAdShowCountEnabled()) {
                logConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            }

            if (logConfig.isAdLoadEnabled()) {
                logConfigs.add(LogConfigE.AD_LOAD);
            }

            if (logConfig.isHighEcpmEnabled()) {
                logConfigs.add(LogConfigE.HIGH_ECPM);
            }

            if (logConfig.isNetRequestEnabled()) {
                logConfigs.add(LogConfigE.NET_REQUEST);
            }

            if (logConfig.isInnerSensorsDataEnabled()) {
                logConfigs.add(LogConfigE.INNER_SENSORS_DATA);
            }

            if (logConfig.isWindControlEnabled()) {
                logConfigs.add(LogConfigE.WIND_CONTROL);
            }

            if (logConfig.isBehaviorEnabled()) {
                logConfigs.add(LogConfigE.BEHAVIOR);
            }

            if (logConfig.isAdSourceEnabled()) {
                logConfigs.add(LogConfigE.AD_SOURCE);
            }

            if (logConfig.isPushEnabled()) {
                logConfigs.add(LogConfigE.PUSH);
            }

            if (logConfig.isAdLoaderInterceptEnabled()) {
                logConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
            }

            return logConfigs.toArray(new LogConfigE[0]);
        }
    }
}
