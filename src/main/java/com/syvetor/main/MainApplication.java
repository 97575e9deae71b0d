package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.StartModules;
import com.syvetor.basis.componentprovider.syh.bean.LaunchConfig;
import com.syvetor.basis.componentprovider.syh.bean.SdkConfig;
import com.syvetor.basis.utils.UtilsInitializer;
import com.syvetor.syhsdk.AdSdkManager;
import com.telmeno.core.adcore.core.AdContext;

import unnamed.AppInitializer;
import unnamed.ImageLoaderHelper;

/**
 * The app's Application, named by the manifest: sets the app context, registers the start-up modules and
 * runs the start-up ({@link AppInitializer#initBase()}, then {@link AppInitializer#init(LaunchConfig)}).
 */
public class MainApplication extends Application {

    /** The start-up settings handed to AppInitializer (it sets the main activity). */
    final LaunchConfig launchConfig = new LaunchConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        UtilsInitializer.init(this);
        StartModules.registerAll(this);
        ARouter.init(this);
        ImageLoaderHelper.initImageLoader(this);
        AppInitializer.getInstance().initBase();
        AppInitializer.getInstance().init(launchConfig);
        AdContext.init(this, AdSdkManager.getInstance().buildAdConfig(new SdkConfig()));
    }
}
