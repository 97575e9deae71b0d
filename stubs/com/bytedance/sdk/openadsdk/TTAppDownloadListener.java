package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK app-download listener (the SDK is not served by the registry). The stand-in's ads offer
 * no app download, so none of these is called; the app's own download listener implements it.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
