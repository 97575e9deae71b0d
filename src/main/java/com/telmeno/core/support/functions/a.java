package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telmeno.core.adcore.web.CommonWebViewActivity;

import unnamed.AppConfig;

/**
 * The ad core's entry points for the privacy-settings rows: each opens its page (the addresses come
 * from the app's configuration, {@link AppConfig}); the permission row opens the app's system settings.
 */
public class a {

    /** Feedback page. */
    public static void h(Activity activity) {
        CommonWebViewActivity.start(activity, AppConfig.feedbackUrl, "");
    }

    /** Privacy policy page. */
    public static void i(Activity activity) {
        CommonWebViewActivity.start(activity, AppConfig.privacyUrl, "");
    }

    /** User terms page. */
    public static void j(Activity activity) {
        CommonWebViewActivity.start(activity, AppConfig.termsUrl, "");
    }

    /** Permission management: the app's page in the system settings. */
    public static void k(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** List of the third-party SDKs (the policy page). */
    public static void l(Activity activity) {
        CommonWebViewActivity.start(activity, AppConfig.policyUrl, "");
    }

    /** List of the user data collected (the agreement page). */
    public static void n(Activity activity) {
        CommonWebViewActivity.start(activity, AppConfig.agreementUrl, "");
    }
}
