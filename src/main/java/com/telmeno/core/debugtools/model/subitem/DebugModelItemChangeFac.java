package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * Makes change items: a tap lists the choices and the one picked is handed to the setting.
 */
public class DebugModelItemChangeFac {

    public <T> DebugModelItem create(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    /** A row whose value is one of a list of choices. */
    public static class DebugModelItemChange<T> extends DebugModelItem {

        /** What a change item shows, its choices and where the picked one goes. */
        public interface ISettingChange<T> {
            String showTitle();

            String changePageTitle();

            String defaultChange();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> selectedData);
        }

        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        @Override
        public String showValue() {
            return setting.defaultChange();
        }

        /** Hands the choice at {@code index} to the setting. */
        public void choose(Context context, int index) {
            setting.onChangeValue(context, setting.defaultValue().get(index));
            getUpdateListener().update();
        }

        @Override
        public void onClick(Context context) {
            List<ExpandItem<T>> choices = setting.defaultValue();
            String[] titles = new String[choices.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = choices.get(i).showTitle();
            }
            new AlertDialog.Builder(context)
                    .setTitle(setting.changePageTitle())
                    .setItems(titles, (dialog, which) -> choose(context, which))
                    .show();
        }
    }
}
