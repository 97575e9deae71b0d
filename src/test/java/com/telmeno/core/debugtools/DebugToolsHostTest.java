package com.telmeno.core.debugtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import com.syvetor.main.MainActivity;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsHostTest {

    @Test
    public void menuListsItemsAndItemsAct() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> log = new ArrayList<>();
        DebugModelItem button = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton("clear") {
            @Override
            public void onClick(Context context) {
                log.add("clicked");
            }
        });
        DebugModelItem switchItem = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            public String showTitle() { return "log"; }
            public boolean defaultValue() { return false; }
            public boolean canClick() { return true; }
            public void onChangeValue(Context context, boolean value) { log.add("switch " + value); }
        });
        DebugModelItemEditFac.DebugModelItemEdit edit = (DebugModelItemEditFac.DebugModelItemEdit) DebugModelItemEditFac.createJumpTestItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("a", "url", "enter url", "OK") {
                    public boolean onChangeValue(Context context, String value) {
                        log.add("edit " + value);
                        return true;
                    }
                });
        DebugModel model = DebugModel.newDebugModel(activity, "tools").appendItem(button).appendItem(switchItem).appendItem(edit);

        AlertDialog dialog = DebugToolsHost.of(activity).addModel(model).show();
        ListView list = dialog.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("log\nOFF", list.getAdapter().getItem(1));

        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertTrue(edit.changeValue(activity, "http://127.0.0.1/"));
        ShadowLooper.idleMainLooper();
        assertEquals("[clicked, switch true, edit http://127.0.0.1/]", log.toString());
        assertEquals("log\nON", list.getAdapter().getItem(1));
        assertEquals("url\nhttp://127.0.0.1/", list.getAdapter().getItem(2));
    }

    @Test
    public void modelWithActionRunsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> log = new ArrayList<>();
        DebugToolsHost.of(activity)
                .addModel(DebugModel.newDebugModel(activity, "log panel", () -> log.add("opened")))
                .show();
        assertEquals("[opened]", log.toString());
    }
}
