package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

/**
 * The scene-ad module's settings: the application, product id, modes and switches.
 */
public interface IModuleSceneAdService {
    Application getApplication();

    String getPrdId();

    int getAppVersionCode();

    boolean isDebug();

    /** 0 for the normal server, otherwise the test server. */
    int getNetMode();

    boolean isOnlyPreInit();

    boolean isDisableAndroidId();

    /** Event names uploaded even when the filter would hold them back. */
    List<String> getFilterUploadEventList();
}
