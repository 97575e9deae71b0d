/*
 * Builds a debug-menu page titled "Route" holding one edit item. Its confirm callback opens the
 * typed path through ARouter, using the activity given to getDebugModel.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug menu's route page: a route path typed in is opened through ARouter.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route")
                .appendItem(DebugModelItemEditFac.createJumpTestItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Open route", "Route path", "Open") {
                            @Override
                            public boolean onChangeValue(Context context, String path) {
                                // TextUtils.isEmpty is true for both null and "", so a blank entry
                                // returns false and nothing is built or opened.
                                if (TextUtils.isEmpty(path)) {
                                    return false;
                                }
                                // Navigation runs from the activity captured in getDebugModel, not
                                // from the context the callback receives.
                                ARouter.getInstance().build(path).navigation(activity);
                                return true;
                            }
                        }));
    }
}
