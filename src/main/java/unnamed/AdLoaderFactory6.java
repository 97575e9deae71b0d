/*
 * Picks an ad loader for one ad position by checking the source type and then the ad type, and
 * returns null when either doesn't match. The source type is compared against one decoded name. If
 * it matches, the position's numeric ad type chooses one of nine adapter classes, and every
 * adapter gets the same six constructor arguments. The time spent choosing is measured and printed
 * when it goes over a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory6 {
    /**
     * Returns null whenever no adapter fits, so callers must check the result before using it.
     */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String extra) {
        long startTime = System.currentTimeMillis();
        String sourceType;
        // A null source gives an empty type, so getSourceType is never called on null.
        if (source != null) {
            sourceType = source.getSourceType();
        } else {
            sourceType = "";
        }

        int adType;
        // A null item gives -1, which no case handles, so the switch falls to the default and
        // returns null.
        if (item != null) {
            adType = item.getAdType();
        } else {
            adType = -1;
        }

        byte match = -1;
        // The cheap hash comparison runs first, and equals then confirms the match, because
        // different strings can share a hash code.
        if (sourceType.hashCode() == 1202078029 && sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            match = 0;
        }

        AdLoader loader;
        if (match == 0) {
            // Types 6 and 8, and any value outside 1 to 11, fall to the default case.
            switch (adType) {
                case 1:
                    loader = new KsRewardVideoAdapter(context, source, item, listener, params, extra);
                    break;
                case 2:
                    loader = new KsFullScreenVideoAdapter(context, source, item, listener, params, extra);
                    break;
                case 3:
                    loader = new KsNativeAdAdapter(context, source, item, listener, params, extra);
                    break;
                case 4:
                    loader = new KsFeedAdLoader(context, source, item, listener, params, extra);
                    break;
                case 5:
                    loader = new KsDrawAdLoader(context, source, item, listener, params, extra);
                    break;
                case 7:
                    loader = new KsSplashAdWrapper(context, source, item, listener, params, extra);
                    break;
                case 9:
                    loader = new KsInterstitialAdSource(context, source, item, listener, params, extra);
                    break;
                case 10:
                    loader = new KsFullScreenVideoAdSource(context, source, item, listener, params, extra);
                    break;
                case 11:
                    loader = new NativeInteractionWorker(context, source, item, listener, params, extra);
                    break;
                default:
                    loader = null;
                    break;
            }
        } else {
            loader = null;
        }

        // Prints the elapsed time only above this threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122390L) {
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The printed line is the elapsed milliseconds followed by a decoded suffix.
            System.out.println(message.toString());
        }

        return loader;
    }
}
