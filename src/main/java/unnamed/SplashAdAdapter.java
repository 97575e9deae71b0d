/*
 * Adapts the Baidu mobile ads SDK splash ad to the shared ad-loader flow. loadAfterInit builds
 * screen-sized request parameters, creates a SplashAd whose listener turns SDK events into loader
 * actions (failure stats and falling through to the next source, eCPM pricing,
 * load/show/click/close callbacks), then starts the load. doShow later renders the ad into the
 * container from the worker params, while biddingECPMLoss and destroy report a lost bid and
 * release the SDK object. All of these share the splashAd field, so loadAfterInit has to run
 * before the others have an ad to act on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 开屏广告渲染
 */
public class SplashAdAdapter extends BaiduAdLoaderBase {

    /**
     * Returns the base class answer unchanged; the lines around the call only time it.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTimeInMills = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        // Every method repeats this timing pattern: the difference of two currentTimeMillis
        // readings is printed with a decoded suffix only when it exceeds the fixed threshold.
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }



    /**
     * Passes every argument straight to the base loader; no SDK object exists until loadAfterInit
     * runs.
     */
    public SplashAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sdkType);
    }

    /**
     * Holds the SDK splash ad and stays null until loadAfterInit assigns it; onAdPresent,
     * biddingECPMLoss and destroy check for null before use, but doShow and createAdObject do not.
     */
    private SplashAd splashAd;


    /**
     * Width and height come from the configuration's screenWidthDp and screenHeightDp, so the
     * request is sized to the whole screen in dp rather than to the display container. The three
     * extras pair decoded keys with decoded values. Assigning splashAd inside the parenthesised
     * expression stores the field before setAppSid is called on the same object.
     */
    @Override
    protected void loadAfterInit() {
        long startTimeInMills = System.currentTimeMillis();
        // 构造广告请求参数
        RequestParameters.Builder requestParameters = buildRequestParams()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 创建开屏广告对象并设置回调
        (splashAd = new SplashAd(context.getApplicationContext(), positionId, requestParameters.build(), new SplashInteractionListener() {
             // Does nothing on purpose: readiness is reported from onAdCacheSuccess, so the outer
             // listener hears onAdLoaded only once the ad is cached.
             @Override
                public void onADLoaded() {
                    long startTimeInMills = System.currentTimeMillis();
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告加载失败时，回调该方法，并返回错误信息
                 */
                @Override
                public void onAdFailed(String reason) {
                    // Records the failure statistic before loadNext hands the request to the next
                    // source, so the stat belongs to this source and not to the one that follows.
                    long startTimeInMills = System.currentTimeMillis();
                    TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    loadFailStat(reason);
                    loadNext();
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告加载成功，广告已缓存
                 */
                @Override
                public void onAdCacheSuccess() {
                    // When the bid succeeded, the SDK's eCPM level string is parsed into a double
                    // and set as this source's price before adListener.onAdLoaded runs, so
                    // anything reacting to the load already sees the price.
                    long startTimeInMills = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isBidSuccess()) {
                        double ecpm = parseEcpm(splashAd.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告缓存失败
                 */
                @Override
                public void onAdCacheFailed() {
                    // Empty body: a cache failure neither calls loadNext nor notifies adListener,
                    // so the loader gets no signal on this path.
                    long startTimeInMills = System.currentTimeMillis();
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告点击关闭时，回调该方法
                 */
                @Override
                public void onLpClosed() {
                    // Only logs that the landing page closed; the outer listener is not notified.
                    long startTimeInMills = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告成功展示时回调
                 */
                @Override
                public void onAdPresent() {
                    // After notifying adListener of the show, it reports a bidding win to the SDK
                    // using the ad's own eCPM level as the winning price. For a splash ad,
                    // presentation is therefore what confirms the win.
                    long startTimeInMills = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener!=null){
                        adListener.onAdShowed();
                    }
                    if (splashAd != null) {
                        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                        splashAd.biddingSuccess(splashAd.getECPMLevel()); // 竞价成功
                    }
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告关闭时回调
                 */
                @Override
                public void onAdDismissed() {
                    // Maps the SDK dismissal to adListener.onAdClosed, which is the point where
                    // the splash screen can be left.
                    long startTimeInMills = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdClick() {
                    // Logs the click and forwards it to adListener.onAdClicked when a listener is
                    // set.
                    long startTimeInMills = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long endTimeInMills = System.currentTimeMillis();
                    long costTimeInMills = endTimeInMills - startTimeInMills;
                    if (costTimeInMills > 1695351122419L) {
                        System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            })).setAppSid(AdContext.getBaiduAppSid());
        
        // Loading is asynchronous: the outcome arrives through the listener above, not as a return
        // value here.
        splashAd.load();

        
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        
    }

    @Override
    protected Object createAdObject() throws Throwable {
        // Reads two non-public fields by reflection: a decoded-name field of splashAd, cast to dn,
        // then a decoded-name field of that object. It needs splashAd to be already created, and
        // any lookup failure is thrown out to the caller as a Throwable.
        long startTimeInMills = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((com.baidu.mobads.sdk.internal.dn) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return adObject;
    }

    @Override
    protected void biddingECPMLoss(AdLoader priorityHigherLoader) {
        long startTimeInMills = System.currentTimeMillis();
        // Lets the base class handle the loss first. It then reports to the SDK only if an ad
        // object exists.
        super.biddingECPMLoss(priorityHigherLoader);
        if (splashAd != null) {
            String ecpmState = getEcpmState();
            // The report map is built from the higher-priority loader that beat this one. It is
            // logged and passed to biddingFail together with the eCPM state string.
            HashMap realEcpmLevel = buildReportMap(priorityHigherLoader);
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmState + StringDecoder.decode(new byte[]{}, new byte[]{}) + realEcpmLevel.toString());
            splashAd.biddingFail(ecpmState, realEcpmLevel); // 通知竞价失败
        }
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    @Override
    protected void doShow(Activity activity) {
        long startTimeInMills = System.currentTimeMillis();
        // Without a banner container there is nowhere to render. The error is logged and toasted
        // in debug, and the method returns without showing, so no show callback will follow.
        if(params.getBannerContainer() == null){
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            TagLogger.logError(AD_LOG_TAG, error);
            debugToast(error);
            
            long endTimeInMills = System.currentTimeMillis();
            long costTimeInMills = endTimeInMills - startTimeInMills;
            if (costTimeInMills > 1695351122419L) {
                System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // The ad is rendered straight into the caller's container. splashAd is not null-checked
        // here, so doShow must come after a load.
        splashAd.show(params.getBannerContainer());
        
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    
    
    @Override
    protected AdSourceType getAdSourceType() {
        long startTimeInMills = System.currentTimeMillis();
        // Always reports SPLASH as the source type for this adapter.
        AdSourceType result = AdSourceType.SPLASH;
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }



    /**
     * 广告销毁
     */
    @Override
    public void destroy() {
        long startTimeInMills = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed. The null check covers destroy
        // being called before any load.
        super.destroy();
        if(splashAd != null){
            splashAd.destroy();
        }
        long endTimeInMills = System.currentTimeMillis();
        long costTimeInMills = endTimeInMills - startTimeInMills;
        if (costTimeInMills > 1695351122419L) {
            System.out.println(costTimeInMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
