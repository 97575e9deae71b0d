/*
 * Requests one permission through PermissionUtils and, once it is granted, shows a debug-tools
 * host with two models: the app info model from DebugModelFactory and an entry whose callback
 * opens DeviceDebugLauncher's panel. Every rationale prompt re-requests straight away. Denial
 * shows a toast, preceded by a permission guide when any permission was denied forever. The
 * request screen is themed full screen through ScreenUtils.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugInfoLauncher {

    public static void showDebugMenu(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> requestAgain(activity1, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel = DebugModelFactory.buildDebugModel(activity);
                        // The lambda is stored with this model and runs only when the debug tools
                        // invoke it; it then starts a second, separate permission request in
                        // DeviceDebugLauncher.
                        DebugModel deviceModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> openDeviceDebug(activity));
                        com.telmeno.core.debugtools.DebugToolsHost.of(AppContext2.getContext())
                                .addModel(debugModel)
                                .addModel(deviceModel)
                                .show();
                    }

                    private static void openDeviceDebug(Activity activity) {
                        DeviceDebugLauncher.showDebugPanel(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permission that is denied forever cannot be asked for again in a
                        // dialog, so the guide is shown first; the toast below appears in both
                        // cases.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContext2.showPermissionGuide(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Calls again(true) unconditionally, so every rationale callback leads straight back into the
     * request.
     */
    private static void requestAgain(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
