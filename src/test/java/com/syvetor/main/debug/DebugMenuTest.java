package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.main.MainActivity;
import com.telmeno.core.debug.FeedTestDialogActivity;
import com.telmeno.core.debug.SplashTestActivity;
import com.telmeno.core.debugtools.DebugToolsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;

import unnamed.AppConfig;

/** The app's debug menu: its start from the main screen, its pages and what their items do. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    /** A device's Android id, under the settings name the ad SDK's tools read it by (hidden: ""). */
    @Before
    public void storeAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "", "a1b2c3d4");
    }

    /** A debuggable build's main screen opens the debug menu: each page lists its items, and the items act. */
    @Test
    public void debugBuildOpensTheMenuAndItsItemsAct() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        register(IAccountService.class);
        register(ComponentProvider.IDeviceService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // env switch, features, ids, route, route tests, DebugMenu2, DebugMenu, the quiz service's page
        ListView pages = ShadowAlertDialog.getLatestAlertDialog().getListView();
        int[] sizes = {1, 4, 12, 1, 4, 10, 9, 1};
        assertEquals(sizes.length, pages.getAdapter().getCount());
        for (int i = 0; i < sizes.length; i++) {
            pages.performItemClick(null, i, i);
            assertEquals(sizes[i], ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        }

        // DebugMenu: a button clears the cache store, a switch stores its value
        CacheCleaner.getInstance(activity).putLong("denied", 5L).apply();
        ListView menu = open(pages, 6);
        menu.performItemClick(null, 1, 1);
        assertEquals(0L, CacheCleaner.getInstance(activity).getLong("denied", 0L));
        menu.performItemClick(null, 7, 7);
        assertEquals("true", SharedPrefs.getInstance().getString("", null));
        assertEquals("\nON", menu.getAdapter().getItem(7));

        // DebugMenu2: the picked base URL reaches ApiEnvManager (the restart 2 s later is not run); the
        // choices' URLs are hidden (""), so the pick stores "" and the manager falls back to the main host
        ApiEnvManager.getInstance().setBaseUrl("http://127.0.0.1:1/");
        open(pages, 5).performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals("", AppConfig.listUrl);
        assertEquals(ApiEnvManager.getInstance().getDefaultBaseUrl(), ApiEnvManager.getInstance().getBaseUrl());

        // edits, typed into the item's dialog: a delay must be a number; a user id goes to the session
        edit(open(pages, 5), 1, "soon");
        assertEquals("true", SharedPrefs.getInstance().getString("", null));
        edit(open(pages, 5), 1, "12");
        assertEquals("12", SharedPrefs.getInstance().getString("", null));
        edit(open(pages, 5), 8, "42");
        assertEquals(42, UserSession.getInstance().getUserId());
    }

    /** The info launcher's ids page and device page, and the permission launcher's env switch. */
    @Test
    public void infoAndPermissionLaunchersOpenTheirPages() {
        register(IAccountService.class);
        register(ComponentProvider.IDeviceService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        DebugInfoLauncher.showDebugMenu(activity);
        ListView pages = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(12, open(pages, 0).getAdapter().getCount());
        pages.performItemClick(null, 1, 1);
        ListView device = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, device.getAdapter().getCount());
        assertEquals(10, open(device, 0).getAdapter().getCount());

        new DebugPermissionLauncher(activity).requestPermission();
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    /** A debuggable build's main screen also opens the ad SDK's tools and the info menu; the splash test starts. */
    @Test
    public void debugBuildOpensTheAdSdkToolsAndTheirSplashTestStarts() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        register(IAccountService.class);
        register(ComponentProvider.IDeviceService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // shown in turn: the ad SDK's tools (log, info, ids, ad tests, checker, ad sources), the info menu, the app's
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(3, shown.size());
        ListView tools = ((AlertDialog) shown.get(0)).getListView();
        assertEquals(6, tools.getAdapter().getCount());
        assertEquals(2, ((AlertDialog) shown.get(1)).getListView().getAdapter().getCount());

        // the ad tests page: the splash test starts its screen, which the manifest declares, with the position typed
        edit(open(tools, 3), 0, "101");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashTestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("position"));
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
        assertEquals(android.R.style.Theme_DeviceDefault_Light_Dialog, activity.getPackageManager()
                .getActivityInfo(new ComponentName(activity, FeedTestDialogActivity.class), 0).theme);
    }

    /** The ids page's device row writes out the device's fields. */
    @Test
    public void idsPageDeviceRowShowsTheDeviceFields() {
        register(IAccountService.class);
        register(ComponentProvider.IDeviceService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String row = (String) DebugToolsHost.open(activity, DebugModelFactory.buildDebugModel(activity))
                .getListView().getAdapter().getItem(11);
        assertEquals(Build.MODEL, JsonParser.parseString(row.trim()).getAsJsonObject().get("model").getAsString());
    }

    private static ListView open(ListView pages, int page) {
        pages.performItemClick(null, page, page);
        return ShadowAlertDialog.getLatestAlertDialog().getListView();
    }

    /** Taps an edit row, types {@code text} and presses the dialog's button. */
    private static void edit(ListView list, int row, String text) {
        list.performItemClick(null, row, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Registers a service that answers "" for texts, an empty id bean for the device ids, null otherwise. */
    private static <T> void register(Class<T> type) {
        ComponentProvider.getInstance().register(type, type.cast(Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[]{type}, (proxy, method, args) -> method.getReturnType() == String.class ? ""
                        : method.getReturnType() == MdidInfoBean.class ? new MdidInfoBean() : null)));
    }
}
