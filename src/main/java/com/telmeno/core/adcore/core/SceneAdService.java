package com.telmeno.core.adcore.core;

import android.app.Application;

import com.syvetor.basis.net.DeviceIdHelper;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.util.Collections;
import java.util.List;

/**
 * The ad module's service that the reporters and device-id helpers ask ServiceManager for: the values of the
 * ad core's configuration, registered when the ad core starts.
 */
public class SceneAdService implements IModuleSceneAdService {

    @Override
    public Application getApplication() {
        return AdContext.getApplication();
    }

    @Override
    public String getPrdId() {
        return AdContext.getProductCode();
    }

    @Override
    public int getAppVersionCode() {
        return AdContext.getParams().getVersionCode();
    }

    @Override
    public boolean isDebug() {
        return AdContext.isDebugMode();
    }

    /** 0: the production server, 1: the test server (the app's environment setting). */
    @Override
    public int getNetMode() {
        return DeviceIdHelper.isTestEnv() ? 1 : 0;
    }

    /** The ad core starts whole: device ids may be read. */
    @Override
    public boolean isOnlyPreInit() {
        return false;
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    /** No event is singled out for upload. */
    @Override
    public List<String> getFilterUploadEventList() {
        return Collections.emptyList();
    }
}
