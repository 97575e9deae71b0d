/*
 * Mutable holder of nine flags, one per settings row. Each flag is read through an is-getter and
 * written through a setter. Every flag starts false, so a row stays hidden until its flag is set
 * to true.
 */
package com.telmeno.core.support.functions.setting;

/**
 * Which rows the privacy settings screen shows.
 */
public class SettingBean {
    /**
     * Primitive booleans, so a getter never returns null, and an unset flag reads as false.
     */
    private boolean showPrivacy;
    private boolean showUserTerm;
    private boolean showSDKList;
    private boolean showPermission;
    private boolean showRollback;
    private boolean showFeedback;
    private boolean showLogoutAccount;
    private boolean showPushMessage;
    /**
     * Unlike the other eight flags, this one has no show prefix; its accessors are isUserDataList
     * and setUserDataList.
     */
    private boolean userDataList;

    public boolean isShowPrivacy() {
        return showPrivacy;
    }

    public void setShowPrivacy(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public boolean isShowUserTerm() {
        return showUserTerm;
    }

    public void setShowUserTerm(boolean showUserTerm) {
        this.showUserTerm = showUserTerm;
    }

    public boolean isShowSDKList() {
        return showSDKList;
    }

    public void setShowSDKList(boolean showSDKList) {
        this.showSDKList = showSDKList;
    }

    public boolean isShowPermission() {
        return showPermission;
    }

    public void setShowPermission(boolean showPermission) {
        this.showPermission = showPermission;
    }

    public boolean isShowRollback() {
        return showRollback;
    }

    public void setShowRollback(boolean showRollback) {
        this.showRollback = showRollback;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public boolean isShowLogoutAccount() {
        return showLogoutAccount;
    }

    public void setShowLogoutAccount(boolean showLogoutAccount) {
        this.showLogoutAccount = showLogoutAccount;
    }

    public boolean isShowPushMessage() {
        return showPushMessage;
    }

    public void setShowPushMessage(boolean showPushMessage) {
        this.showPushMessage = showPushMessage;
    }

    public boolean isUserDataList() {
        return userDataList;
    }

    public void setUserDataList(boolean userDataList) {
        this.userDataList = userDataList;
    }
}
