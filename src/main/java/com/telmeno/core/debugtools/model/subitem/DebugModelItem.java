package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/**
 * One row of a debug menu: a title, the value shown under it and what a tap on the row does.
 */
public abstract class DebugModelItem {

    /** Asks the menu showing this item to read its title and value again. */
    public interface UpdateListener {
        void update();
    }

    private UpdateListener updateListener = () -> { };

    /** The row's title. */
    public abstract String showTitle();

    /** The text shown under the title. */
    public abstract String showValue();

    /** Runs the row's action; {@code context} is the screen showing the menu. */
    public abstract void onClick(Context context);

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener != null ? updateListener : () -> { };
    }
}
