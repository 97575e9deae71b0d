/*
 * Opens the ad-SDK debug dialogs on a real MainActivity, with dynamic-proxy services registered in
 * ServiceManager, and checks the page list and the item counts of three pages. On the log page it
 * reads the starting on/off state of two switches and taps both. It then checks that the resulting
 * set is stored through SPUtils, and that reopening the page shows the stored states. Each page
 * opens a new AlertDialog, so the open helper taps a row and then reads the dialog Robolectric saw
 * last.
 */
package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.syvetor.main.MainActivity;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;

/** The ad-SDK debug tools: their pages open and list their items; the log panel shows the stored switches. */
@RunWith(RobolectricTestRunner.class)
public class AdDebugToolsTest {

    @Test
    public void pagesOpenAndTheLogPanelShowsStoredSwitches() {
        // Both services are registered before the activity is built, so they are present during
        // its setup.
        register(IUserService.class);
        register(IModuleSceneAdService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // requestPermissions shows the top-level dialog; its list view holds one row per debug
        // page.
        new DebugPermissionRequester(activity).requestPermissions();
        ListView pages = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(6, pages.getAdapter().getCount());
        // The test keeps tapping rows of the same top-level ListView to open pages 1 and 2, which
        // list 16 and 6 items.
        assertEquals(16, open(pages, 1).getAdapter().getCount());
        assertEquals(6, open(pages, 2).getAdapter().getCount());

        // the log panel: 16 switches, the default ones on until a tap stores another set
        ListView log = open(pages, 0);
        assertEquals(16, log.getAdapter().getCount());
        // Each row reads name, description and state on three lines; here the first switch starts
        // ON and the third OFF.
        assertEquals("USER_TAG\nuser and account\nON", log.getAdapter().getItem(0));
        assertEquals("AUTO_AD_LOAD\nautomatic ad loading\nOFF", log.getAdapter().getItem(2));
        // Tapping rows 0 and 2 flips each of them: the first goes off and the third goes on.
        log.performItemClick(null, 0, 0);
        log.performItemClick(null, 2, 2);
        // Copying into a TreeSet sorts the stored names, so the check does not depend on the set's
        // iteration order.
        assertEquals("[AD_LOAD, AD_SOURCE, AUTO_AD_LOAD]",
                new java.util.TreeSet<>(SPUtils.getInstance("").getStringSet("")).toString());
        // Reopening the page builds its rows again from the stored set, so the flipped states now
        // show.
        log = open(pages, 0);
        assertEquals("USER_TAG\nuser and account\nOFF", log.getAdapter().getItem(0));
        assertEquals("AUTO_AD_LOAD\nautomatic ad loading\nON", log.getAdapter().getItem(2));
    }

    /**
     * With a null view, performItemClick takes the row index as both position and id. The tapped
     * row opens a new dialog, and that dialog's list is returned.
     */
    private static ListView open(ListView pages, int page) {
        pages.performItemClick(null, page, page);
        return ShadowAlertDialog.getLatestAlertDialog().getListView();
    }

    /** Registers a service that answers "", 0, null for objects, and false but for "the android id is off". */
    private static <T> void register(Class<T> type) {
        // type.cast returns the proxy typed as T for register. The proxy implements only the
        // requested interface, so the cast cannot fail. The (Object) casts keep the nested
        // conditional's type as Object, so null can be its last branch.
        ServiceManager.register(type, type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == String.class ? ""
                        : method.getReturnType() == int.class ? (Object) 0
                        : method.getReturnType() == boolean.class ? (Object) method.getName().equals("isDisableAndroidId") : null)));
    }
}
