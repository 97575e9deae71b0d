package com.telmeno.core.debugtools.model;

import android.content.Context;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a debug menu: a title and its items, or a title whose tap runs an action.
 */
public class DebugModel {

    private final Context context;
    private final String title;
    private final Runnable clickAction;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable clickAction) {
        this.context = context;
        this.title = title;
        this.clickAction = clickAction;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    /** A page that runs {@code clickAction} when tapped instead of listing items. */
    public static DebugModel newDebugModel(Context context, String title, Runnable clickAction) {
        return new DebugModel(context, title, clickAction);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getClickAction() {
        return clickAction;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
