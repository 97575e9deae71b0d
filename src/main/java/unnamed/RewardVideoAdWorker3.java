/*
 * Reward video worker that keeps all of RewardVideoWorker2's loading and display behaviour and
 * only reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class RewardVideoAdWorker3 extends RewardVideoWorker2 {

    public RewardVideoAdWorker3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem requestInfo, IAdListener adListener, AdWorkerParams param, String sceneAdId) {
        super(context, adSource, requestInfo, adListener, param, sceneAdId);
    }

    /**
     * This is the only override; the constructor passes every argument straight to the parent.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

}
