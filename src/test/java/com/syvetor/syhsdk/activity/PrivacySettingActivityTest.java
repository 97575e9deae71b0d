/*
 * Drives the privacy-settings screen under Robolectric. setUp turns on every row flag in a
 * PrivacySettingBean, passes it as the launch intent's extra and brings the activity up. Each test
 * then clicks rows through click, which first asserts the row is visible and returns whatever
 * activity the click started. The tests check three things: the page rows open
 * CommonWebViewActivity with distinct URLs, rollback empties the cache and finishes the screen
 * without starting anything, and the notification switch flips its stored flag while the news
 * switch only raises a dialog.
 */
package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.utils.UtilsInitializer;
import com.syvetor.syhsdk.R;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.web.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    private PrivacySettingActivity screen;

    @Before
    public void setUp() {
        // The utility layer and the ad core are started against the Robolectric application before
        // the activity exists, so it is built on an initialized process; the ad core gets the
        // builder's default configuration.
        UtilsInitializer.init(RuntimeEnvironment.getApplication());
        AdContext.init(RuntimeEnvironment.getApplication(), AdConfig.builder().build());
        PrivacySettingBean rows = new PrivacySettingBean();
        // The chained assignments set all nine flags to true; because click asserts VISIBLE, a
        // flag left false would fail at that row's visibility check rather than at its navigation
        // check.
        rows.showPrivacy = rows.showUserTerm = rows.showSDKList = rows.showPermission = rows.showRollback = true;
        rows.showFeedback = rows.showLogoutAccount = rows.showPushMessage = rows.userDataList = true;
        // the extra's name is hidden, so ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class).putExtra("", rows);
        // setup() runs the activity through create, start, resume and visible, so the row views
        // exist and take clicks when a test begins.
        screen = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
    }

    /**
     * The shadow hands back each started intent once, so a later call does not see an earlier
     * launch again; null means this click started no activity.
     */
    private Intent click(int id) {
        View row = screen.findViewById(id);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsPage() {
        // Only the seven page-opening rows are listed; rollback and the two switches are checked
        // in their own tests below.
        int[] rows = {R.id.privacy_panel, R.id.user_term_panel, R.id.sdk_list_panel, R.id.permission_panel,
                R.id.feedback_panel, R.id.user_data_panel, R.id.setting_logout_account};
        Set<String> urls = new HashSet<>();
        for (int row : rows) {
            Intent page = click(row);
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            urls.add(page.getStringExtra(CommonWebViewActivity.KEY_URL));
        }
        // A set of 7 URLs for 7 rows shows no two rows open the same page; one repeated URL would
        // leave the set at 6 and fail here.
        assertEquals(rows.length, urls.size());
        // the logout page comes from the app's configuration (unset here, so "")
        assertTrue(urls.contains(AppConfig.logoutUrl));
    }

    @Test
    public void rollbackForgetsTheCacheAndCloses() {
        // A value is stored first, so the later read of 0 can only come from the rollback emptying
        // the cache, not from the key never having existed.
        CacheCleaner.getInstance(screen).putLong("stamp", 1L).apply();
        // A null result means the rollback row launched no activity.
        assertNull(click(R.id.rollback_panel));
        assertEquals(0L, CacheCleaner.getInstance(screen).getLong("stamp", 0L));
        // isFinishing turns true once the screen has called finish().
        assertTrue(screen.isFinishing());
    }

    @Test
    public void switchesKeepTheirState() {
        // The checks read the stored flag through their own store object, so they see what the
        // switch persisted: it starts false, and each click flips it, so two clicks bring it back
        // to false.
        PrefsStore pushStore = new PrefsStore(screen, "");
        assertFalse(pushStore.getBooleanWithDefault("", false));
        click(R.id.setting_open_notification);
        assertTrue(pushStore.getBooleanWithDefault("", false));
        click(R.id.setting_open_notification);
        assertFalse(pushStore.getBooleanWithDefault("", false));
        // the news switch asks before restarting; the restart (ProcessPhoenix ends the process) is not run here,
        // and the dialog's button texts are hidden (""), so the dialog shows no buttons
        boolean news = UserSession.getInstance().isNewsSwitchOpen();
        // Clicking the news switch opens a confirmation dialog instead of acting at once.
        click(R.id.setting_open_news);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // Matching the value read before the click shows the click alone left the news flag
        // unchanged while the dialog stays open.
        assertEquals(news, UserSession.getInstance().isNewsSwitchOpen());
    }
}
