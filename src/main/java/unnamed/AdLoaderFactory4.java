package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory4 {
    public static AdLoader createAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configItem,
                                    IAdListener adListener, AdWorkerParams params, String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType = sourceConfig != null ? sourceConfig.getSourceType():"";
        int adType = configItem != null ? configItem.getAdType() : -1;
        AdLoader adLoader = null;
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch (adType){
                    case 1:
                        adLoader = new CsjAdType1Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 2:
                        adLoader = new CsjAdType2Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 4:
                        adLoader = new CsjAdType4Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 5:
                        adLoader = new CsjAdType5Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 6:
                        adLoader = new CsjAdType6Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 7:
                        adLoader = new CsjAdType7Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 8:
                        adLoader = new DrawFeedAdLoader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 12:
                        adLoader = new CsjAdType12Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 15:
                        adLoader = new CsjAdType15Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 16:
                        adLoader = new CsjAdType16Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 17:
                        adLoader = new CsjAdType17Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 20:
                        adLoader = new CsjAdType20Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 21:
                        adLoader = new CsjAdType21Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 22:
                        adLoader = new CsjAdType22Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 23:
                        adLoader = new CsjAdType23Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 25:
                        adLoader = new CsjAdType25Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 26:
                        adLoader = new CsjAdType26Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    case 27:
                        adLoader = new CsjAdType27Loader(context, sourceConfig, configItem, adListener, params, requestId);
                        break;
                    default:
                        adLoader = null;
                        break;
                }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351121976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
