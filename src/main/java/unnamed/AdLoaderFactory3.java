/*
 * Picks the AdLoader subclass for one ad source, chosen by the numeric ad type in the position
 * config. Each loader gets the same six constructor arguments passed straight through. Null inputs
 * are tolerated, and any source or type that is not matched leaves the result null, so callers
 * must check for null before using the loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory3 {
    /**
     * Returns a new loader on each call and keeps no state between calls. For example, a matching
     * source with adType 10 yields a RewardVideoWorker, while adType 1 yields null.
     */
    public static AdLoader createLoader(Context ctx, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
                                        AdWorkerParams adWorkerParams, String params) {
        long tmCst=System.currentTimeMillis();
        AdLoader loader = null;
        // A null adSource becomes an empty string, so the equals() call below cannot throw a
        // NullPointerException.
        String source = adSource != null ? adSource.getSourceType() : "";
        // -1 stands for a missing config item; no case below matches it, so the loader stays null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // 只处理一种广告源，按广告类型选择对应的加载器
        if (source.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))) {
                // Only types 2 to 15 are mapped and there is no default branch, so 0, 1, 16 or any
                // other value falls through with loader still null.
                switch (adType) {
                    case 2:
                        loader = new FullScreenVideoWorker(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 3:
                        loader = new BaiduNativeFeedAd3(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 4:
                        loader = new BaiduFeedAdWorker(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 5:
                        loader = new BaiduNativeFeedAd2(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 6:
                        loader = new BaiduExpressAdWorker(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 7:
                        loader = new SplashAdAdapter(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 8:
                        loader = new SplashAdWorker(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 9:
                        loader = new BaiduInterstitialAdWorker(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 10:
                        loader = new RewardVideoWorker(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 11:
                        loader = new BaiduNativeFeedAd(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 12:
                        loader = new RewardVideoAdapter(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 13:
                        loader = new BaiduFeedAdWorker2(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 14:
                        loader = new BaiduFeedLoader(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                    case 15:
                        loader = new BaiduBannerLoader(ctx,adSource, positionConfigItem,listener,adWorkerParams,params);
                        break;
                }
        }
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122430L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        // May be null when the source did not match or the type had no case, and nothing is logged
        // for that outcome.
        return loader;
    }

}
