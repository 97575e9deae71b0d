package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.StartModules;
import com.syvetor.basis.componentprovider.syh.bean.LaunchConfig;
import com.syvetor.basis.utils.UtilsInitializer;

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
        com.telmeno.core.adcore.core.AdContext.init(this, com.syvetor.syhsdk.AdSdkManager.getInstance().buildAdConfig(new com.syvetor.basis.componentprovider.syh.bean.SdkConfig()));
    }
}
