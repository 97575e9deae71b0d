package com.syvetor.main;

import android.app.Application;

/**
 * The app's Application, named by the manifest.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
