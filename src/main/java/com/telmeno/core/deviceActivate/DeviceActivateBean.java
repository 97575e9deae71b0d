package com.telmeno.core.deviceActivate;

/**
 * The device activation result: whether the install is organic, and the channel and creative it came from.
 */
public class DeviceActivateBean {
    public boolean isNatureChannel;
    public String activityChannel;
    public String winningIdea;
}
