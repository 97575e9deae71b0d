/*
 * Shows a permission request that re-asks whenever a rationale is needed, and opens the in-app
 * debug tools only once the permission is granted. A refusal leads to a toast, plus a settings
 * guide when any permission is permanently denied. resolveNetworkType is a separate static lookup
 * that maps the current base URL to a label.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.AppConfig;

/**
 * 申请权限，成功后启动调试工具
 */
public class DebugPermissionLauncher {

    /**
     * Held for the life of this launcher and used by the denial callbacks and the
     * environment-switch menu item.
     */
    private Activity activity;

    public DebugPermissionLauncher(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission() {
        // Requests a single permission named by a decoded string, then routes to rationale,
        // callback, theme and request in that builder order.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request) -> showRationale(activity, request))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        startDebug();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial cannot be re-prompted, so the user is sent to the
                        // system guide first; the toast below shows on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContext2.showPermissionGuide(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    private void startDebug() {
        // Builds the debug host on the app context with one model whose only item is the
        // environment switch bound to this activity.
        com.telmeno.core.debugtools.DebugToolsHost.of(AppContext2.getContext())
                .addModel(DebugModel.newDebugModel(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .appendItem(DebugMenu2.buildEnvSwitchItem(activity)))
                .show();
    }


    /**
     * Always asks again without extra UI, so the rationale step never stops the request.
     */
    private static void showRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // 重新申请
        request.again(true);
    }


    /**
     * Compares the current (non-cached flag true) base URL against four candidates in a fixed
     * order and returns the label of the first match, or an empty string when none match; the
     * AppConfig.listUrl candidate is checked second.
     */
    public static String resolveNetworkType() {
        String current = DeviceIdHelper.getBaseUrl(true);
        String candidate = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (candidate.equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String listUrl = AppConfig.listUrl;
            if (listUrl.equals(current)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                candidate = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (candidate.equals(current)) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    candidate = StringDecoder.decode(new byte[]{}, new byte[]{});
                    return candidate.equals(current) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                }
            }
        }
    }
}
