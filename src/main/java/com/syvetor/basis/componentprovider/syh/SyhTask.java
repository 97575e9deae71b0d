package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.SyhResult;

/**
 * One job of the "Syh" service: prepared by {@link #run()}, shown by start, answered through the callback.
 */
public interface SyhTask {
    void setCallback(SyhCallback callback);

    void run();

    void start();

    void start(Activity activity);

    void cancel();

    SyhResult getResult();
}
