package com.syvetor.answer.debug;

import android.content.Context;

import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * 答题调试菜单
 * 提供功能开关配置
 */
public class AnswerDebugMenu {

    private static final String DEBUG_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEBUG_PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel buildDebugModel() {
        DebugModelItem swithItem = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return isSwitchEnabled();
            }

            @Override
            public void onChangeValue(Context viewContext, boolean newValue) {
                saveSwitchValue(Boolean.toString(newValue));
                ToastUtils2.showToast(viewContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        DebugModel debugModel = DebugModel.newDebugModel(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(swithItem);
        return debugModel;
    }

    public static boolean isSwitchEnabled() {
        return Boolean.parseBoolean(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static void saveSwitchValue(String value) {
        SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
