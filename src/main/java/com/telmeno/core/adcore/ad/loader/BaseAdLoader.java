/*
 * Adds no state or behaviour to AdLoader: it is abstract, and its one constructor passes every
 * argument through unchanged, so a subclass is built exactly as an AdLoader would be.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * The base of loaders that take part in bidding (RewardVideoBiddingLoader extends it).
 */
public abstract class BaseAdLoader extends AdLoader {

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }
}
