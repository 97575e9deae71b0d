package com.telmeno.core.support.functions;

import android.content.Context;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.base.net.NetUrlUtils;

/**
 * Opens the settings screen's web pages (feedback, privacy policy, user terms, permissions, SDK list,
 * user data), served from the app's host setting.
 */
public final class SettingsPages {

    private SettingsPages() {
    }

    /** Feedback. */
    public static void openFeedback(Context context) {
        open(context, "feedback");
    }

    /** Privacy policy. */
    public static void openPrivacyPolicy(Context context) {
        open(context, "privacy");
    }

    /** User terms. */
    public static void openUserTerms(Context context) {
        open(context, "user-terms");
    }

    /** Permissions the app asks for. */
    public static void openPermissions(Context context) {
        open(context, "permissions");
    }

    /** Third-party SDK list. */
    public static void openSdkList(Context context) {
        open(context, "sdk-list");
    }

    /** The user's data. */
    public static void openUserData(Context context) {
        open(context, "user-data");
    }

    private static void open(Context context, String page) {
        CommonWebViewActivity.start(context, NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "pages", page), null);
    }
}
