package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Device activation record: id, time and channel of the activation.
 */
public class SyhBean {
    private long activateId;
    private String activateTime;
    private String activateChannel;

    public long getActivateId() { return activateId; }
    public String getActivateTime() { return activateTime; }
    public String getActivateChannel() { return activateChannel; }
    public void setActivateChannel(String activateChannel) { this.activateChannel = activateChannel; }
}
