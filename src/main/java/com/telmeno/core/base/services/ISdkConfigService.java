package com.telmeno.core.base.services;

import android.content.Context;

/**
 * SDK config counters: how often ads were shown and clicked.
 */
public interface ISdkConfigService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
