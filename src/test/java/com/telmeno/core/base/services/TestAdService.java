package com.telmeno.core.base.services;

import android.app.Application;
import java.util.Collections;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** The ad module service the app registers at start, as tests register it: debug, device ids allowed. */
public class TestAdService implements IModuleSceneAdService {
    public Application getApplication() { return RuntimeEnvironment.getApplication(); }
    public String getPrdId() { return ""; }
    public int getAppVersionCode() { return 1; }
    public boolean isDebug() { return true; }
    public int getNetMode() { return 0; }
    public boolean isOnlyPreInit() { return false; }
    public boolean isDisableAndroidId() { return false; }
    public List<String> getFilterUploadEventList() { return Collections.emptyList(); }
}
