package com.telmeno.core.support.functions;

import android.content.Context;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.base.net.NetUrlUtils;

/**
 * Opens the settings screen's web pages (feedback, privacy policy, user terms, permissions, SDK list,
 * user data), served from the app's host setting.
 */
public final class a {

    private a() {
    }

    /** Feedback. */
    public static void h(Context context) {
        open(context, "feedback");
    }

    /** Privacy policy. */
    public static void i(Context context) {
        open(context, "privacy");
    }

    /** User terms. */
    public static void j(Context context) {
        open(context, "user-terms");
    }

    /** Permissions the app asks for. */
    public static void k(Context context) {
        open(context, "permissions");
    }

    /** Third-party SDK list. */
    public static void l(Context context) {
        open(context, "sdk-list");
    }

    /** The user's data. */
    public static void n(Context context) {
        open(context, "user-data");
    }

    private static void open(Context context, String page) {
        CommonWebViewActivity.start(context, NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "pages", page), null);
    }
}
