/*
 * Maps the title, subtitle and the two buttons onto AlertDialog's own title, message and
 * negative/positive buttons, and sends both button clicks to one listener. Each click handler
 * reads the listener field at click time, so the listener may be set before or after the button
 * texts.
 */
package com.syvetor.basis.base.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A confirm dialog with a title, a subtitle and two buttons (A: negative, B: positive).
 */
public class CommonConfirmDialog extends AlertDialog {

    /**
     * Null until set; a button click then reaches no listener.
     */
    private OnBtnClickListener listener;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        setMessage(subTitle);
    }

    public void setBtnAText(CharSequence text) {
        // Calling this again replaces both the negative button's text and its handler.
        setButton(BUTTON_NEGATIVE, text, (dialog, which) -> {
            if (listener != null) {
                listener.onBtnAClick();
            }
        });
    }

    public void setBtnBText(CharSequence text) {
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> {
            if (listener != null) {
                listener.onBtnBClick();
            }
        });
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** Hears the two buttons. */
    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }
}
