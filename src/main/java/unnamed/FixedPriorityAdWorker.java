/*
 * Configures an express banner ad worker that passes every constructor argument to
 * ExpressBannerAd2 unchanged and then sets expressHeight to 45.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class FixedPriorityAdWorker extends ExpressBannerAd2 {
    public FixedPriorityAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem sdkPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, sdkPositionConfigItem, adListener, adWorkerParams, tag);
        // Assigned after super returns, so it replaces whatever height the parent constructor left
        // in expressHeight.
        expressHeight = 45;
    }
}
