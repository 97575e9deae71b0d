/*
 * Every download callback except onIdle goes through record, which writes to the statistics bean
 * the loader holds. Only onInstalled marks the app as installed; every other download event sets
 * that mark to false.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * Download listener of a CSJ app ad: each download-state event of the advertised app goes to its loader's
 * statistics bean (the app's name, and whether it got installed).
 */
public class AdDownloadListener implements TTAppDownloadListener {

    private final AdLoader adLoader;

    public AdDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    /**
     * A null or empty app name keeps the bean's earlier name. The install flag is written on every
     * call, so a download event that arrives after install sets it back to false.
     */
    private void record(String appName, boolean installed) {
        StatisticsAdBean bean = adLoader.getStatisticsAdBean();
        if (appName != null && !appName.isEmpty()) {
            bean.setAdAppName(appName);
        }
        bean.setInstall(installed);
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        record(appName, false);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        record(appName, false);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        record(appName, false);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        record(appName, false);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        record(appName, true);
    }
}
