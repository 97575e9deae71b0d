package com.telmeno.core.adcore.core;

import org.json.JSONObject;

/**
 * Supplies the device details (as JSON) the ad core sends with its requests; the app implements it.
 */
public interface DeviceInfoProvider {

    JSONObject getDeviceInfo();
}
