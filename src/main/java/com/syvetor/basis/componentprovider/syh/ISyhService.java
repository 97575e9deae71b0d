package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;

/**
 * The "Syh" service: creates tasks and opens its own page.
 */
public interface ISyhService {
    SyhTask createTask(SyhRequest request);

    void openSyh(Activity activity);
}
