/*
 * Asks for one runtime permission and, once it is granted, opens the debug tools host with six
 * models. Four of these launch further debug panels when clicked, and two carry prebuilt info
 * models. A denial only shows a toast. The rationale callback always lets the request continue,
 * and the permission screen is shown full-screen.
 */
package com.telmeno.core.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.utils.toast.ToastUtil;
import com.telmeno.core.debugtools.DebugToolsHost;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionRequester {

    private final Activity activity;
    /**
     * Assigned only inside onGranted, so it stays null until the permission is granted.
     */
    private DebugToolsHost debugTools;

    public DebugPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale(DebugPermissionRequester::allowRationale)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Both info models are built on each grant and use the stored activity.
                        DebugModel commonInfo = DebugInfoBuilder.createDebugModel(activity);
                        DebugModel supportLib = DebugModelBuilder.buildDebugModel(activity);

                        // The host uses AdContext's context. Models are added in the order
                        // written, and the click callbacks build a new panel object each time.
                        debugTools = DebugToolsHost
                                .of(AdContext.getContext())
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                                    openLogPanel();
                                }))
                                .addModel(commonInfo)
                                .addModel(supportLib)
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::openDebugMenu))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::openDebugPanel))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), this::openAdSourcePanel))

                        ;
                        debugTools.show();
                    }


                    private void openLogPanel() {
                        new DebugLogPanel(activity).showLogPanel();
                    }

                    private void openDebugMenu() {
                        new AdDebugMenu(activity).show2();
                    }

                    private void openDebugPanel() {
                        new DebugPanelLauncher(activity).showDebugPanel();
                    }

                    private void openAdSourcePanel() {
                        new AdSourceDebugPanel(activity).showAdSourcePanel();
                    }


                    // Permanent and ordinary denials are not told apart; both show the same toast.
                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Always answers again(true), so the request goes on after the rationale step instead of
     * stopping there.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
