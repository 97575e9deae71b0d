/*
 * Builds a debug panel of four buttons for checking routes and login. Two buttons navigate through
 * ARouter to decoded paths, carrying decoded extras. One starts a login through the auth service
 * and shows a toast for each outcome, and one does nothing when clicked. The buttons appear in the
 * order they are declared.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.AuthCallbackAdapter;
import unnamed.AuthUserInfo;

public class DebugRouteMenu {
    public DebugModel createDebugModel(Activity activity) {
        DebugModelItem buttonTest1 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // Builds the route, adds a single string extra and navigates without passing a
                // context.
                ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
            }
        });

        DebugModelItem buttonTest2 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // Login runs on the activity captured by createDebugModel. Each of the three
                // outcomes calls the adapter's own method first and then shows a different decoded
                // toast.
                ComponentProvider.getInstance().getAuthService().login(activity, new AuthCallbackAdapter() {
                    @Override
                    public void onSuccess(AuthUserInfo authUserInfo) {
                        super.onSuccess(authUserInfo);
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        DebugModelItem buttonTest3 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            // The body is empty, so this button appears in the panel but clicking it has no
            // effect.
            @Override
            public void onClick(Context context) {
            }
        });

        DebugModelItem buttonTest9 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // Like the first button, except that an integer extra is also sent, fixed at 0.
                ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)
                        .navigation();
            }
        });

        // Items are appended in declaration order, with the empty button third.
        return DebugModel.newDebugModel(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(buttonTest1)
                .appendItem(buttonTest2)
                .appendItem(buttonTest3)
                .appendItem(buttonTest9);
    }
}
