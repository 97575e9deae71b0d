package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AdSwitchUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.c;
import com.telmeno.core.adcore.core.i;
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

    private i adConfig;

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
    public i buildAdConfig(com.syvetor.basis.componentprovider.syh.bean.SdkConfig config) {
        if (adConfig == null) {
            adConfig = i.N()
                    .a(config.appId)
                    .a(DeviceIdHelper.isTestEnv() ? 0 : DeviceIdHelper.isPreEnv() ? 2 : 1)
                    .appToken(AppConfig.appToken)
                    .b(AppConfig.debugEnabledKeyPlaceholder)
                    .c(AppConfig.imeiKey)
                    .d(AppConfig.macKey)
                    .Q(AppConfig.androidIdKey)
                    .ak(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(AppConfig.appRootDirName)
                    .p(ChannelUtils.getChannel(AppContext2.getContext()))
                    .u(AppConfig.agreementUrl)
                    .b(AppConfig.retryIntervalMs)
                    .c(AppConfig.versionCode)
                    .s(AppContext2.getContext().getResources().getString(R.string.app_name))
                    .r("")
                    .a(new AdContext.UserDataSync() {
                        @Override
                        public void a() {
                            syncUserData();
                        }
                    })
                    .g(AppConfig.carrierName)
                    .h(AppConfig.networkType)
                    .v(AppConfig.appChannel)
                    .a(new c() {
                        @Override
                        public JSONObject a() {
                            return getDeviceInfo();
                        }
                    })
                    .a((com.telmeno.core.adcore.core.b) null)
                    .aj(AppContext2.getContext().getResources().getString(R.string.app_name))
                    .h(false)
                    .G(AppConfig.registerUrl)
                    .A(AppConfig.searchUrl)
                    .B(AppConfig.shareUrl)
                    .H(AppConfig.rewardUrl)
                    .j(AppConfig.giftUrl)
                    .k(AppConfig.couponUrl)
                    .l(AppConfig.orderUrl)
                    .K(AppConfig.payUrl)
                    .L(AppConfig.refundUrl)
                    .M(AppConfig.vipUrl)
                    .P(AppConfig.pushUrl)
                    .O(AppConfig.noticeUrl)
                    .ai(AppConfig.helpUrl)
                    .ah(AppConfig.aboutUrl)
                    .C(AppConfig.maxRetryCount)
                    .f(AppConfig.sessionToken)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .T(AppConfig.timeoutKey)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .extraConfig(config.extraConfig)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .i(AppContext.get())
                    .b(true)
                    .a(AdStatistics.class)
                    .k(AdSwitchUtils.getMode())
                    .f(AdSwitchUtils.isEnabled() ? 1 : 0)
                    .g(0)
                    .c(AdSwitchUtils.getSwitch())
                    .a(new AdDataHandler())
                    .p(config.coldStartLog)
                    .Z(EnvironmentChecker.isBlockedPackage(AppContext2.getContext()))
                    .Y(EnvironmentChecker.isSupportedPlatform())
                    .a(EnvironmentChecker.isVendorDevice())
                    .a(toLogConfigs(config.logConfig))
                    .a();
        }
        return adConfig;
    }

    private static void syncUserData() {
        ComponentProvider.getInstance().getAccountService().syncUserData();
    }

    private static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = DeviceIdHelper
                .buildDeviceInfo(AppContext2.getContext(), false,  !DeviceActivateManager.getInstance().isNatureChannel());

        return deviceInfo;
    }

    /**
     * 构造日志开关
     */
    private LogConfigE[] toLogConfigs(com.syvetor.basis.componentprovider.syh.bean.LogSwitchConfig logConfig) {
        if (logConfig == null) {
            // 未配置时默认只开启广告加载和广告来源日志
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        } else {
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
