/*
 * Sets up Bugly crash reporting and wraps a few of its calls. init fills a UserStrategy with the
 * caller's device, channel and version details. It allows uploads only from the process whose name
 * matches the package, sends crash callbacks to the given listener, and starts reporting with a
 * key read from manifest meta-data. The other static methods report caught throwables, raise test
 * crashes, or read the app's version name.
 */
package com.syvetor.bugly;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {

    //可以将crash信息添加到其他字段里，方便定位crash
    public interface CrashStartListener {

        /**
         * 获取 crash 相关信息
         *
         * @param crashType    crash 类型
         * @param errorType    错误类型
         * @param errorMessage 错误信息
         * @param stackTrace   调用栈
         * @return 添加的额外信息
         */
        Map<String, String> onCrashStart(int crashType, String errorType, String errorMessage, String stackTrace);
    }

    /**
     * 初始化 bugly
     *
     * @param appChannel
     * @param devicesId
     * @param deviceType
     * @param appVersionName
     * @param appVersionCode
     * @param isDebug
     * @param listener
     */
    public static void init(Context context,
                            String appChannel,
                            String devicesId,
                            String deviceType,
                            String appVersionName,
                            String appVersionCode,
                            boolean isDebug,
                            CrashStartListener listener) {

        // Any failure here is caught and printed, and Bugly is then never initialized by this
        // call.
        try {
            String packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are enabled when the process name could not be read (null) or equals the
            // package name, so a secondary process with a different name does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(devicesId);
            strategy.setDeviceModel(deviceType);
            strategy.setAppChannel(appChannel);
            // The version string comes from a decoded format pattern, filled with appVersionName
            // first and appVersionCode second.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionName, appVersionCode));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String stackTrace) {
                    return listener.onCrashStart(crashType, errorType, errorMessage, stackTrace);
                }
            });
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // When the manifest has no meta-data block, metaData is null, and the exception falls
            // to the catch below, skipping initCrashReport.
            String metaData = appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(context, metaData, isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when the package manager gives no info, but an empty string when the
            // package is not found.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String readProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        String processName = null;
        try {
            // The file name is a decoded prefix, then the pid, then a decoded suffix, and only the
            // file's first line is read.
            cmdlineReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            processName = cmdlineReader.readLine();
            // A null or empty line is left as it is, and any other line is trimmed.
            if (!TextUtils.isEmpty(processName)) processName = processName.trim();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (cmdlineReader != null) cmdlineReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is null on any read error or when the file has no lines, which init treats as
        // "allow upload".
        return processName;
    }

    /**
     * 手动上报 Throwable
     *
     * @param e
     */
    public static void reportException(Throwable e) {
        // Sends a throwable that the app already caught, without crashing the app.
        CrashReport.postCatchedException(e);
    }

    /**
     * 触发 java crash 实例,测试上报
     */
    public static void triggerJavaCrash() {
        // These three trigger methods deliberately crash the app so that each report type can be
        // checked.
        CrashReport.testJavaCrash();
    }

    /**
     * 触发 anr crash 实例,测试上报
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * 触发 native crash 实例,测试上报
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }


}
