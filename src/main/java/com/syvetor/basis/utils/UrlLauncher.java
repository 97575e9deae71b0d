package com.syvetor.basis.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a page URL in whatever the device views it with (a chooser titled {@code title} when given).
 */
public final class UrlLauncher {

    private UrlLauncher() {
    }

    public static void openUrl(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (title != null) {
            intent = Intent.createChooser(intent, title);
        }
        ActivityStarter.startActivity(AppContext2.getContext(), intent);
    }
}
