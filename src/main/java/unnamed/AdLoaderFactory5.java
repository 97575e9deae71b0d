/*
 * Builds the ad loader for one source and ad position. It is chosen by the source's type string
 * and the position's numeric ad type. It only produces a loader when the source type equals the
 * decoded string. A switch on adType then picks one of eleven loader classes, each given the same
 * six constructor arguments. Any other combination leaves the result null, so callers must handle
 * a null loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

public class AdLoaderFactory5 {
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,IAdListener adListener, AdWorkerParams adWorkerParams,String sceneAdId) {
        // A null source falls back to an empty string, so the equals call below never runs on
        // null.
        String sourceType = source!= null ? source.getSourceType() : "";

        // A null config item yields -1, which matches no case, so the method returns null.
        int adType = positionConfigItem!=null? positionConfigItem.getAdType():-1;

        // Every class constructed below is assigned to this variable, so each must extend
        // RewardVideoBiddingLoader for the code to compile.
        RewardVideoBiddingLoader loader = null;
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only the listed adType values create a loader. For example, adType 7 builds a
                // GdtNativeUnifiedLoader, while an unlisted value such as 4 falls through and
                // leaves loader null.
                switch (adType){
                    case 3:
                        loader = new GdtBannerAd(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 22:
                        loader = new SplashAdWorker2(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 23:
                        loader = new SplashAdWorker3(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 6:
                        loader = new ExpressBannerAd3(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 7:
                        loader = new GdtNativeUnifiedLoader(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 8:
                        loader = new GdtInterstitialAdapter(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 9:
                        loader = new InterstitialAdWorker(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 10:
                        loader = new TencentRewardVideoWorker(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 11:
                        loader = new RewardVideoWorker2(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 12:
                        loader = new RewardVideoAdWorker3(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                    case 13:
                        loader = new NativeUnifiedAdWorker(context, source, positionConfigItem,  adListener, adWorkerParams, sceneAdId);
                        break;
                }
        }

        // The result is null when the source type does not match or no case applies.
        return loader;
    }
}
