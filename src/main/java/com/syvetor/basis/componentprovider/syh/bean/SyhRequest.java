package com.syvetor.basis.componentprovider.syh.bean;

import android.app.Activity;

/**
 * A request to the "Syh" service: the calling activity and page, or an app id and timestamp.
 */
public class SyhRequest {
    private Activity activity;
    private String pageName;
    private String appId;
    private String timestamp;

    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public String getPageName() { return pageName; }
    public void setPageName(String pageName) { this.pageName = pageName; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
