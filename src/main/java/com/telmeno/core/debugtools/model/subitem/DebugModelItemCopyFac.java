package com.telmeno.core.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Makes copy items: they show a value and a tap puts it on the clipboard.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    /** A row showing a value that can be copied. */
    public static class DebugModelItemCopy extends DebugModelItem {

        /** What a copy item shows. */
        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }

        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        @Override
        public String showValue() {
            return setting.defaultValue();
        }

        @Override
        public void onClick(Context context) {
            String value = showValue();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(showTitle(), value));
                Toast.makeText(context, value, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
