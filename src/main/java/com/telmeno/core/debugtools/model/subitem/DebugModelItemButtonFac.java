package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/**
 * Makes button items: a tap runs the button's action.
 */
public class DebugModelItemButtonFac {

    public DebugModelItem create(MISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    /** A button: its title and its action. */
    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }

    /** A row that runs an action. */
    public static class DebugModelItemButton extends DebugModelItem {
        private final MISettingButton setting;

        DebugModelItemButton(MISettingButton setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        @Override
        public String showValue() {
            return "";
        }

        @Override
        public void onClick(Context context) {
            setting.onClick(context);
        }
    }
}
