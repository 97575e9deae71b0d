/*
 * Chooses a Sigmob ad worker for one placement. It reads the source type from the ad source and
 * the numeric ad type from the placement config. When the source type matches the decoded tag, it
 * builds the splash, reward-video, interstitial or feed worker and passes the same arguments
 * through. Any other combination returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Creates the Sigmob loader matching the configured ad type.
 */
public class AdLoaderFactory {

    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig,
                                  IAdListener listener, AdWorkerParams adWorkerParams , String adRequestId){
        long currentTime = System.currentTimeMillis();

        AdLoader result = null;
        String adsourceType = "";
        // Starts at -1, so a null config matches none of the branches below and the method returns
        // null.
        int adType = -1;
        if (adSource != null){
            adsourceType = adSource.getSourceType();
        }
        if (adConfig != null){
            adType = adConfig.getAdType();
        }
        if (adsourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Ad types 1 to 4 map to splash, reward video, interstitial and feed workers. Any
            // other value leaves result null.
            if (adType == 1) {
                result = new SigmobSplashWorker(context, adSource, adConfig, listener, adWorkerParams, adRequestId);
            }else if(adType == 2) {
                result = new RewardVideoAdWorker(context, adSource, adConfig, listener, adWorkerParams, adRequestId);
            }else if(adType == 3) {
                result = new SigmobInterstitialAd(context, adSource, adConfig, listener, adWorkerParams, adRequestId);
            }else if(adType == 4) {
                result = new SigmobFeedAdWorker(context, adSource, adConfig, listener, adWorkerParams, adRequestId);
            }
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
