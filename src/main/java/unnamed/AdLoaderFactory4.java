/*
 * Picks the ad loader for one ad position from its source config and position config, and returns
 * null when there is no match. A loader is built only when the source type equals one decoded
 * string. The numeric ad type from the position config then chooses one of nineteen loader
 * classes, and every one gets the same six constructor arguments. The factory keeps no state, so
 * each call is independent.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory4 {
    /**
     * Returns a new, not yet loaded AdLoader, or null. Nothing here calls into the loader, so the
     * caller must still drive its load and show steps. The start time taken first feeds the
     * elapsed-time check just before the return.
     */
    public static AdLoader createAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configItem,
                                    IAdListener adListener, AdWorkerParams params, String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null source config becomes an empty source type rather than a null. That keeps the
        // later equals call from throwing.
        String sourceType = sourceConfig != null ? sourceConfig.getSourceType():"";
        // A null position config maps to -1. No case handles -1, so such a call falls to the
        // default branch and returns null.
        int adType = configItem != null ? configItem.getAdType() : -1;
        AdLoader adLoader = null;
        // The type comparison runs on the source type's own equals, against a decoded string. A
        // source of any other type skips the switch completely and leaves adLoader null.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The supported ad types are 1, 2, 4 to 8, 12, 15 to 17, 20 to 23 and 25 to 27.
                // Each maps to exactly one loader class. For example, type 8 builds a
                // DrawFeedAdLoader and type 27 builds a TTBiddingAdWorker.
                switch (adType){
                    case 1:
                        adLoader = new CsjRewardVideoWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 2:
                        adLoader = new RewardVideoAdWorker2(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 4:
                        adLoader = new PangleFullScreenVideoAd(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 5:
                        adLoader = new ToutiaoFullScreenAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 6:
                        adLoader = new FullScreenVideoAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 7:
                        adLoader = new CsjSplashAdapter(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 8:
                        adLoader = new DrawFeedAdLoader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 12:
                        adLoader = new SplashStyleAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 15:
                        adLoader = new PangleNativeAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 16:
                        adLoader = new FeedAdLoader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 17:
                        adLoader = new NativeAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 20:
                        adLoader = new ToutiaoNativeAd(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 21:
                        adLoader = new ToutiaoExpressBannerAd(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 22:
                        adLoader = new ExpressBannerAd(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 23:
                        adLoader = new ExpressBannerAd2(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 25:
                        adLoader = new FixedPriorityAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 26:
                        adLoader = new ExpressNativeAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 27:
                        adLoader = new TTBiddingAdWorker(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    // An unlisted type, such as 3, 9 or -1, gives no loader. The caller has to
                    // handle a null result.
                    default:
                        adLoader = null;
                        break;
                }
        }
        // Measures the time the selection took. A line is printed only when that time exceeds the
        // fixed threshold. The same pattern repeats in the methods of the draw-feed loader.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
