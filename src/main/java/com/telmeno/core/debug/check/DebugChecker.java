package com.telmeno.core.debug.check;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks how the app is put together: its package, versions and permissions (check results), and whether each
 * component its manifest declares is in the build (status results; a missing one has code Integer.MIN_VALUE).
 */
public class DebugChecker {

    private static final DebugChecker INSTANCE = new DebugChecker();

    private final List<DebugCheckResult> checkResults = new ArrayList<>();
    private final List<DebugCheckResult> statusResults = new ArrayList<>();

    private DebugChecker() {
    }

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    /** Runs the checks again for the app {@code context} belongs to. */
    public synchronized void init(Context context) {
        checkResults.clear();
        statusResults.clear();
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS
                    | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                    | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException e) {
            checkResults.add(new DebugCheckResult("package", e.toString(), Integer.MIN_VALUE));
            return;
        }
        checkResults.add(new DebugCheckResult("package", info.packageName, 0));
        checkResults.add(new DebugCheckResult("versionName", String.valueOf(info.versionName), 0));
        checkResults.add(new DebugCheckResult("versionCode", String.valueOf(info.versionCode), 0));
        if (info.applicationInfo != null) {
            checkResults.add(new DebugCheckResult("targetSdkVersion",
                    String.valueOf(info.applicationInfo.targetSdkVersion), 0));
        }
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                int granted = context.checkCallingOrSelfPermission(permission);
                checkResults.add(new DebugCheckResult(permission,
                        granted == PackageManager.PERMISSION_GRANTED ? "granted" : "denied", granted));
            }
        }
        checkComponents(context, info.activities);
        checkComponents(context, info.services);
        checkComponents(context, info.receivers);
        checkComponents(context, info.providers);
    }

    private void checkComponents(Context context, ComponentInfo[] components) {
        if (components == null) {
            return;
        }
        for (ComponentInfo component : components) {
            int code = 0;
            String value = "ok";
            try {
                Class.forName(component.name, false, context.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                code = Integer.MIN_VALUE;
                value = "missing";
            }
            statusResults.add(new DebugCheckResult(component.name, value, code));
        }
    }

    public synchronized List<DebugCheckResult> getCheckResults() {
        return new ArrayList<>(checkResults);
    }

    public synchronized List<DebugCheckResult> getStatusResults() {
        return new ArrayList<>(statusResults);
    }
}
