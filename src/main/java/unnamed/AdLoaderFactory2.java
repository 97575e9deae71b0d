/*
 * Picks an AdLoader from a source type and an ad type: only the single matched source type
 * together with ad type 1 yields a NativeAdLoader, built from all the given arguments, and every
 * other combination returns null.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context ctx, AdSource adapterPackage,
            PositionConfigBean.PositionConfigItem itemConfig,
            IAdListener adListener, AdWorkerParams adWorkerParams, String eCPMLevel) {
        char c;
        long cT = System.currentTimeMillis();
        NativeAdLoader nativeAdWorker;
        // A null source or config falls back to an empty type or -1, which match no case, so the
        // result is null rather than a NullPointerException.
        String sourceType = adapterPackage != null ? adapterPackage.getSourceType() : "";
        int adType = itemConfig != null ? itemConfig.getAdType() : -1;
        AdLoader adLoader = null;

        // Switching on hashCode and then confirming with equals mirrors a string switch; a
        // different string with the same hash falls through to default.
        switch (sourceType.hashCode()) {
            case -2123480495:
                if (sourceType.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    c = 0;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        // c is 0 only for the matched source type; 65535 skips the inner switch and leaves
        // adLoader null.
        switch (c) {
            case 0:
                switch (adType) {
                    case 1:
                        nativeAdWorker = new NativeAdLoader(ctx, adapterPackage, itemConfig, adListener,
                                adWorkerParams, eCPMLevel);
                        adLoader = nativeAdWorker;
                        break;
                    default:
                        adLoader = null;
                        break;
                }
        }
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122207L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adLoader;
    }
}
