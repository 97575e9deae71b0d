/*
 * Replaces, by reflection, the Handler held by the object that a Toast keeps in a hidden field,
 * wrapping the original in a SafeToastHandler. The static block looks up both hidden fields once,
 * when the class loads, and hookToastHandler then uses them on any Toast passed in.
 */
package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * @Des 通过反射替换 Toast 内部对象持有的 Handler
 */
public class Api25Toast extends Toast {

    //隐藏引用
    private static Field toastTnField = null;
    private static Field tnHandlerField = null;

    static {
        // If either lookup throws, the error is swallowed and the field stays null, so a later
        // hookToastHandler call fails inside its own try and only prints the trace.
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);

            // The second field is looked up on the declared type of the first field, not on Toast
            // itself.
            tnHandlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnHandlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }


    public Api25Toast(Context context) {
        super(context);
    }

    /**
     * hook toast 里的 handler
     *
     * @param toast
     */
    public static void hookToastHandler(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler preHandler = (Handler) tnHandlerField.get(tn);
            // The Handler read just above is given to the wrapper's constructor, and the wrapper
            // is written back into the same inner object.
            tnHandlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
