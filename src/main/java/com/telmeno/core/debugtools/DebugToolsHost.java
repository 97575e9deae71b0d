package com.telmeno.core.debugtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows debug menus: {@code DebugToolsHost.of(ctx).addModel(model).show()} lists the pages added, a tap on a
 * page runs its action or lists its items in a plain dialog on the top activity.
 */
public class DebugToolsHost {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    private DebugToolsHost(Context context) {
        this.context = context;
    }

    public static DebugToolsHost of(Context context) {
        return new DebugToolsHost(context);
    }

    public DebugToolsHost addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /** Shows the pages; a single page is opened at once. Returns the dialog shown, or null without an activity. */
    public AlertDialog show() {
        Activity activity = findActivity();
        if (activity == null) {
            return null;
        }
        if (models.size() == 1) {
            return open(activity, models.get(0));
        }
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        return new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> open(activity, models.get(which)))
                .show();
    }

    /** Opens one page: runs its action, or lists its items ("title\nvalue"); a tap on an item runs it. */
    public static AlertDialog open(Activity activity, DebugModel model) {
        if (model.getClickAction() != null) {
            model.getClickAction().run();
            return null;
        }
        List<DebugModelItem> items = model.getItems();
        List<String> rows = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows);
        Runnable refresh = () -> {
            rows.clear();
            for (DebugModelItem item : items) {
                String value = item.showValue();
                rows.add(value == null || value.isEmpty() ? item.showTitle() : item.showTitle() + "\n" + value);
            }
            adapter.notifyDataSetChanged();
        };
        for (DebugModelItem item : items) {
            item.setUpdateListener(refresh::run);
        }
        refresh.run();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(model.getTitle())
                .setAdapter(adapter, null)
                .create();
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> items.get(position).onClick(activity));
        dialog.show();
        return dialog;
    }

    private Activity findActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        for (DebugModel model : models) {
            if (model.getContext() instanceof Activity) {
                return (Activity) model.getContext();
            }
        }
        return ActivityUtils.getTopActivity();
    }
}
