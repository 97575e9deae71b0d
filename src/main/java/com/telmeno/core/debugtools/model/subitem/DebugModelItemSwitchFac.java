package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/**
 * Makes switch items: a tap flips the value and hands the new one to the setting.
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    /** A row holding an on/off value. */
    public static class DebugModelItemSwitch extends DebugModelItem {

        /** What a switch shows and where its value goes. */
        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean value);
        }

        private final ISettingSwitch setting;
        private boolean checked;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
            this.checked = setting.defaultValue();
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        @Override
        public String showValue() {
            return checked ? "ON" : "OFF";
        }

        @Override
        public void onClick(Context context) {
            if (!setting.canClick()) {
                return;
            }
            checked = !checked;
            setting.onChangeValue(context, checked);
            getUpdateListener().update();
        }
    }
}
