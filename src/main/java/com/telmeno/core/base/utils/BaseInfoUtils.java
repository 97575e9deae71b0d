package com.telmeno.core.base.utils;

import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.NetParams;

/**
 * The app's base information (the common request header: device, app and channel fields) as a JSON string,
 * sent along with bid requests.
 */
public final class BaseInfoUtils {

    private BaseInfoUtils() {
    }

    public static String getBaseInfo() {
        return NetParams.getHeaderJson(AdContext.getContext()).toString();
    }
}
