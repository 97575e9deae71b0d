package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

/**
 * The GDT (Tencent) ad network's source: its app id is used for S2S bidding.
 */
public class GDTSource extends AdSource {

    public GDTSource(String sourceType, String appId) {
        super(sourceType, appId);
    }
}
