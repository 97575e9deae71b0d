package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

/**
 * Tags a web address with the scene it was opened from (entrance and source as query parameters).
 */
public final class SceneUrlTagger {

    private SceneUrlTagger() {
    }

    public static String tagWithScene(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivitySource())) {
            builder.appendQueryParameter("activitySource", path.getActivitySource());
        }
        return builder.build().toString();
    }
}
