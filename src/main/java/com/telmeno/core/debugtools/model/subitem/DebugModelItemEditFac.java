package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Makes edit items: a tap opens a text box and the text typed is handed to the setting.
 */
public class DebugModelItemEditFac {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    /** A row whose value is typed in. */
    public static class DebugModelItemEdit extends DebugModelItem {

        /** What an edit item shows and where the typed text goes; true from onChangeValue takes the text. */
        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String value);
        }

        /** An edit setting whose dialog shows the item's title and a plain OK. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String editDialogTitleShow() {
                return showTitle();
            }

            @Override
            public String rightButtonShow() {
                return "OK";
            }
        }

        /** An edit setting built from its texts: default value, title, dialog title and button text. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String editDialogTitle;
            private final String rightButton;

            public JumpTestISettingEdit(String defaultValue, String title, String editDialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.editDialogTitle = editDialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }

        private final ISettingEdit setting;
        private String value;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
            this.value = setting.defaultValue();
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        @Override
        public String showValue() {
            return value;
        }

        /** Hands {@code newValue} to the setting and keeps it when the setting takes it. */
        public boolean changeValue(Context context, String newValue) {
            if (setting.onChangeValue(context, newValue)) {
                value = newValue;
                getUpdateListener().update();
                return true;
            }
            return false;
        }

        @Override
        public void onClick(Context context) {
            EditText editText = new EditText(context);
            editText.setText(value);
            new AlertDialog.Builder(context)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(editText)
                    .setPositiveButton(setting.rightButtonShow(),
                            (dialog, which) -> changeValue(context, editText.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
