package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;

/**
 * Start-up settings: which activity the app opens as its main screen.
 */
public class LaunchConfig {
    public Class<? extends Activity> mainActivityClass;
}
