/*
 * Builds a debug panel of four items for trying out the Syh service. Two items build an SyhRequest
 * from an activity and a page name and create a task through ComponentProvider. Each registers a
 * callback whose onSuccess starts the task on that same activity, and then runs it. One takes the
 * page name from a text field, the other uses a fixed decoded name. The remaining items open Syh
 * directly, or launch the Intent returned by a static method found through reflection.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.SyhCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import java.lang.reflect.Method;

public class DebugFeatureMenu {
    public DebugModel createDebugModel(Activity activity) {
        // This button uses the activity passed to createDebugModel, not the context given to
        // onClick.
        DebugModelItem buttonTestSyh = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
        )) {
            @Override
            public void onClick(Context context) {
                SyhRequest syhRequest = new SyhRequest();
                syhRequest.setActivity(activity);
                syhRequest.setPageName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SyhTask syhTask = ComponentProvider.getInstance().getSyhService().createTask(syhRequest);
                // The callback is set before run, so success can start the task. start is only
                // reached from onSuccess, never when the task fails.
                syhTask.setCallback(new SyhCallback() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        syhTask.start(activity);
                    }
                });
                syhTask.run();
            }
        });

        DebugModelItem edit2 = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // An empty value only shows a toast and returns false, and no task is created.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils2.makeText(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }

                // Unlike the button above, the activity here is found from the context passed to
                // onChangeValue.
                Activity currentActivity = ActivityUtils.getActivityByContext(context);
                SyhRequest syhRequest = new SyhRequest();
                syhRequest.setActivity(currentActivity);
                syhRequest.setPageName(value);
                SyhTask syhTask = ComponentProvider.getInstance().getSyhService().createTask(syhRequest);
                // This toast appears as soon as the task is created, before its callback is set
                // and before run.
                ToastUtils2.makeText(currentActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                syhTask.setCallback(new SyhCallback() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        ToastUtils2.makeText(currentActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        syhTask.start(currentActivity);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // The error text from the task is shown with the application context
                        // rather than the activity.
                        ToastUtils2.makeText(AppContext2.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
                syhTask.run();
                // true is returned once run has been called, whatever the task's outcome turns out
                // to be.
                return true;
            }
        });

        DebugModelItem buttonOpenSyh = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})
        ) {
            @Override
            public void onClick(Context context) {
                ComponentProvider.getInstance().getSyhService().openSyh(activity);
            }
        });


        DebugModelItem buttonTest11 = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    // The class name and method name are decoded strings. The method must be a
                    // public static one that takes a Context and returns an Intent.
                    Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class);
                    // For a static method, invoke ignores the first argument. A missing class or
                    // method, or a non-Intent result, is caught below, and nothing is started.
                    Intent intent = (Intent) method.invoke(targetClass, context);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The panel shows the items in the order they are appended here, not the order they are
        // declared.
        return DebugModel.newDebugModel(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(edit2)
                .appendItem(buttonTestSyh)
                .appendItem(buttonTest11)
                .appendItem(buttonOpenSyh);
    }
}
