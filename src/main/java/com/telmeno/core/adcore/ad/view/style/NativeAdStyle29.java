/*
 * Each of the four app-info setters stores its value and rebuilds the whole info line. They can be
 * called in any order, and the line always shows every value set so far.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Style 2 with a line of the advertised app's information (version, author, privacy agreement and
 * permissions), which GDT's download ads hand over before the ad is rendered.
 */
public class NativeAdStyle29 extends NativeAdStyle2 {

    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissions;

    public NativeAdStyle29(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }

    public void setAdAppVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAdAppAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setAdAppPermissions(String permissions) {
        this.permissions = permissions;
        showAppInfo();
    }

    private void showAppInfo() {
        List<String> parts = new ArrayList<>();
        // Null and empty values are skipped and the rest joined with " | " in a fixed order:
        // version 1.2, no author, privacy p and empty permissions give "1.2 | p".
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissions}) {
            if (part != null && !part.isEmpty()) {
                parts.add(part);
            }
        }
        // The layout must hold a view with id ad_app_info; it is looked up in the container on
        // every call.
        TextView appInfo = mAdContainer.findViewById(R.id.ad_app_info);
        appInfo.setText(String.join(" | ", parts));
    }
}
