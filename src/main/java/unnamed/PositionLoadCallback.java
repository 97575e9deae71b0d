/*
 * Callback pair for loading a position config: one reports a failure code and message, the other
 * hands over the loaded PositionConfigBean.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public interface PositionLoadCallback {
    public void onLoadFailed(int code, String error);
    public void onConfigLoaded(PositionConfigBean configBean);
}
