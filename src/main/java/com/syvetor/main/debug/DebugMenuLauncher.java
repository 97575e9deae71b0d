/*
 * Builds the main debug menu once one permission is granted. Debug models come from several
 * builders in this package, plus a model holding the environment-switch item. They are registered
 * in a fixed order on a DebugToolsHost, which is then shown. A model from the main service is
 * added last, but only when that service returns one. Rationale and denial handling match
 * DebugInfoLauncher: rationales re-request unconditionally, and denial shows a toast, preceded by
 * a permission guide when some permission was denied forever.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> requestAgain(activity1, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Models are built inside onGranted, so builders such as DebugModelFactory
                        // read device identifiers only after the permission is held.
                        DebugModel debugModel = DebugModelFactory.buildDebugModel(activity);
                        DebugModel newDebugModel = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel routeModel = new DebugRouteMenu().createDebugModel(activity);
                        DebugModel debugFeatureMenu = new DebugFeatureMenu().createDebugModel(activity);
                        DebugModel debugMenu2 = DebugMenu2.buildDebugModel(activity);
                        // The chain relies on addModel returning the host. The environment-switch
                        // model goes in first and DebugMenu's model last, ahead of the optional
                        // one.
                        com.telmeno.core.debugtools.DebugToolsHost builder = com.telmeno.core.debugtools.DebugToolsHost.of(AppContext2.getContext())
                                .addModel(DebugModel.newDebugModel(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(DebugMenu2.buildEnvSwitchItem(activity)))
                                .addModel(debugFeatureMenu)
                                .addModel(debugModel)
                                .addModel(newDebugModel)
                                .addModel(routeModel)
                                .addModel(debugMenu2)
                                .addModel(DebugMenu.buildDebugModel());

                        // Optional model supplied by another component
                        DebugModel deviceDebugModel = ComponentProvider.getInstance().getMainService().getDebugModel();
                        // getDebugModel may return null; in that case the menu is shown without it
                        // rather than passing null to addModel.
                        if (deviceDebugModel != null){
                            builder.addModel(deviceDebugModel);
                        }

                        // show() is called only after the optional model has had its chance to be
                        // added, so it is part of the host when displayed.
                        builder.show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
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
     * again(true) is called for every rationale, so the request always resumes without a custom
     * explanation step.
     */
    private static void requestAgain(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
