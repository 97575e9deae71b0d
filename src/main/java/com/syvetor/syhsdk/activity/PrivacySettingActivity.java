/*
 * Shows the privacy and settings screen, whose rows are shown or hidden by flags passed in the
 * launch intent. onCreate loads both switch states, then parses the intent, binds the views and
 * applies visibility, and each step needs the one before it. The notification switch flips right
 * away and is saved to preferences. The news switch only changes after the user confirms a dialog,
 * which also restarts the app process.
 */
package com.syvetor.syhsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.SettingsPages;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.PrefsStore;
import unnamed.StatusBarUtils3;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mSettingBack;
    private RelativeLayout mNotificationPanel;
    private RelativeLayout mPrivacyPanel;
    private RelativeLayout mUserTermPanel;
    private RelativeLayout mSdkListPanel;
    private RelativeLayout mPermissionPanel;
    private RelativeLayout mRollbackPanel;
    private RelativeLayout mFeedbackPanel;
    private ImageView mOpenNotification;
    private RelativeLayout mUserDataList;
    private TextView mSettingLogoutAccount;
    private SettingBean mSettingBean;
    /**
     * Preference store opened in onCreate; it holds the notification switch state under a fixed
     * key.
     */
    private PrefsStore mSharePrefenceUtils;
    /**
     * Notification switch state, read from preferences with default false and flipped and saved on
     * each tap.
     */
    private boolean mOpenSwitch;
    /**
     * News switch state, read from UserSession; it changes only through the restart dialog's
     * confirm button.
     */
    private boolean mOpenNewsSwitch;
    private ImageView mSettingOpenNews;

    /**
     * Index 0 is the on image and index 1 the off image, shared by both switch images.
     */
    private static int[] mDrawableId = {R.mipmap.ssdk_setting_switch_on, R.mipmap.ssdk_setting_switch_off};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils3.setStatusBarDarkText(this, false);
        setContentView(R.layout.weather_support_activity_setting);

        // Must run before parseIntent and setViews, because setViews draws the switch images from
        // these two fields.
        mSharePrefenceUtils = new PrefsStore(AdContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        mOpenSwitch = mSharePrefenceUtils.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mOpenNewsSwitch = UserSession.getInstance().isNewsSwitchOpen();

        parseIntent();
        initView();
        setViews();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // The extra may be missing, and then the SettingBean keeps its own defaults for every row.
        PrivacySettingBean mPrivacySettingBean = (PrivacySettingBean) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSettingBean = new SettingBean();
        if (mPrivacySettingBean != null) {
            mSettingBean.setShowPrivacy(mPrivacySettingBean.showPrivacy);
            mSettingBean.setShowUserTerm(mPrivacySettingBean.showUserTerm);
            mSettingBean.setShowSDKList(mPrivacySettingBean.showSDKList);
            mSettingBean.setShowPermission(mPrivacySettingBean.showPermission);
            mSettingBean.setShowRollback(mPrivacySettingBean.showRollback);
            mSettingBean.setShowFeedback(mPrivacySettingBean.showFeedback);
            mSettingBean.setShowLogoutAccount(mPrivacySettingBean.showLogoutAccount);
            mSettingBean.setShowPushMessage(mPrivacySettingBean.showPushMessage);
            mSettingBean.setUserDataList(mPrivacySettingBean.userDataList);
        }
    }

    private void initView() {
        mSettingBack = findViewById(R.id.setting_back);
        mNotificationPanel = findViewById(R.id.notification_panel);
        mPrivacyPanel = findViewById(R.id.privacy_panel);
        mUserTermPanel = findViewById(R.id.user_term_panel);
        mSdkListPanel = findViewById(R.id.sdk_list_panel);
        mPermissionPanel = findViewById(R.id.permission_panel);
        mRollbackPanel = findViewById(R.id.rollback_panel);
        mFeedbackPanel = findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = findViewById(R.id.setting_logout_account);
        mOpenNotification = findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);

        // The notification panel gets no listener; taps are handled by the switch image inside it.
        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        mUserDataList.setOnClickListener(this);
    }

    private void setViews() {
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(mSettingBean.isUserDataList() ? View.VISIBLE : View.GONE);

        // 消息推送Switch
        if (mSettingBean.isShowPushMessage()) {
            updateNotificationSwitch();
        }
        //推送新闻
        updateNewsSwitch();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id, and every click is reported to SensorsData after the branch runs,
        // including back, which calls finish first.
        int viewId = v.getId();
        if (viewId == R.id.setting_back) {
            finish();
        } else if (viewId == R.id.privacy_panel) {
            SettingsPages.openPrivacyPolicy(this);
        } else if (viewId == R.id.user_term_panel) {
            SettingsPages.openUserTerms(this);
        } else if (viewId == R.id.sdk_list_panel) {
            SettingsPages.openSdkList(this);
        } else if (viewId == R.id.permission_panel) {
            SettingsPages.openPermissions(this);
        } else if (viewId == R.id.rollback_panel) {
            AdContext.withdrawPrivacy(this);
        } else if (viewId == R.id.feedback_panel) {
            SettingsPages.openFeedback(this);
        } else if (viewId == R.id.setting_logout_account) {
            AdContext.cancelAccount(this);
        } else if (viewId == R.id.setting_open_notification) {
            // Order matters here: flip the state, redraw the image, then persist, so the image and
            // the stored value always agree after the tap.
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();
            mSharePrefenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), mOpenSwitch);
        }else if (viewId == R.id.setting_open_news){
            // The news switch is not flipped here; the change waits for the dialog's confirm
            // button.
            showRestartDialog();
        }else if (viewId == R.id.user_data_panel){
            SettingsPages.openUserData(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateNotificationSwitch() {
        if (mOpenSwitch) {
            // true picks mDrawableId[0] (on) and false picks mDrawableId[1] (off), and
            // updateNewsSwitch follows the same rule.
            mOpenNotification.setImageResource(mDrawableId[0]);
        } else {
            mOpenNotification.setImageResource(mDrawableId[1]);
        }
    }

    private void updateNewsSwitch() {
        if (mOpenNewsSwitch) {
            mSettingOpenNews.setImageResource(mDrawableId[0]);
        } else {
            mSettingOpenNews.setImageResource(mDrawableId[1]);
        }
    }

    /**
     * 重启提示
     */
    private void showRestartDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                // Cancel only closes the dialog and leaves the news switch unchanged.
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // Flips the state, saves it to UserSession, finishes this screen and restarts the
                // app process, which then reads the new value when it starts up again.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                UserSession.getInstance().setNewsSwitchOpen(mOpenNewsSwitch);
                finish();
                ProcessPhoenix.restart(AppContext2.getContext());
            }
        });
        dialog.show();
    }
}
