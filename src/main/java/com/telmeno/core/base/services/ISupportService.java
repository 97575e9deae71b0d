package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/**
 * The support module's screens: withdraw and the general dialog.
 */
public interface ISupportService {
    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String message, SceneAdPath path);
}
