package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * 开屏广告
 */
public class SplashAdWorker3 extends RewardVideoBiddingLoader {
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startMillis = System.currentTimeMillis();
        JSONObject result = getResponseJson();
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean videoFinished;
    private SplashAD splashAD;
    private boolean adLoaded;

    public SplashAdWorker3(Context ctx, AdSource adsOrigin, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener, AdWorkerParams params, String strategyId) {
        super(ctx, adsOrigin, positionItem, listener, params, strategyId);
    }

    @Override
    protected void onBiddingResult(String bidPrice, int result) {
        long startMillis = System.currentTimeMillis();
        if(splashAD != null) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            splashAD.sendLossNotification(result, 1, bidPrice);
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long startMillis = System.currentTimeMillis();
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long startMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startMillis = System.currentTimeMillis();
                int errorCode = 500;
                String errorDesc = "";
                if(adError != null) {
                    errorCode = adError.getErrorCode();
                    errorDesc = adError.getErrorMsg();
                }

                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorDesc);
                loadSucceed = false;
                //已加载成功后的错误按展示失败处理
                if(adLoaded){
                    notifyShowFailed(errorCode, errorDesc);
                    showFailStat(errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorDesc);
                } else {
                    requestTrackingUrl("", 0, 3);

                    loadFailStat(errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorDesc);
                    //加载下一层广告
                    loadNext();
                }

                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long l) {
                long startMillis = System.currentTimeMillis();
                if(l <= 900 && adListener != null  && !videoFinished){
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long l) {
                long startMillis = System.currentTimeMillis();
                applyEcpmPrice(splashAD.getECPM(), splashAD.getECPMLevel());
                adLoaded = true;
                applyPlacementRequestId(splashAD.getExtraInfo());
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long costMillis = System.currentTimeMillis() - startMillis;
                if(costMillis > 1695351122448L){
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        if(TextUtils.isEmpty(bidToken)) {
            splashAD = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAD = new SplashAD(context, getPositionId(), listener, 5000, bidToken);
        }

        splashAD.fetchAdOnly();
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long startMillis = System.currentTimeMillis();
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 在广告容器中展示开屏广告
     *
     */
    private void showSplash(Activity activity){
        long startMillis = System.currentTimeMillis();
        boolean isCanShow = true;
        //should not be null
        if((params == null) || (params != null && params.getBannerContainer() == null)){
            isCanShow = false;
        }

        //must not be null.
        //must be valid
        if(activity == null || (activity != null && activity.isFinishing())){
            isCanShow = false;
        }

        //hasn't been attached..
        if(isCanShow && !params.getBannerContainer().isAttachedToWindow()){
            isCanShow = false;
        }
        TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+isCanShow);
        if(isCanShow) {
            splashAD.showAd(params.getBannerContainer());
        } else {
            TagLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞胜后通知sdk
     *
     */
    @Override
    protected void applyBiddingWin() {
        long startMillis = System.currentTimeMillis();
        if(splashAD != null) {
            splashAD.sendWinNotification(winnerPriceFen());
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startMillis = System.currentTimeMillis();
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startMillis = System.currentTimeMillis();
        showSplash(activity);
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getResponseJson() throws Throwable {
        long startMillis = System.currentTimeMillis();
        Object splashADSuperObject = ReflectUtils2.getFieldValue(splashAD,
                splashAD.getClass()
                        .getSuperclass()
                        .getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object splashADUADObject = ReflectUtils2.getFieldValue(splashADSuperObject, splashADSuperObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object splashMediatorObject = ReflectUtils2.getFieldValue(splashADUADObject, splashADUADObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object splashADLoaderObject = ReflectUtils2.getFieldValue(splashMediatorObject, splashMediatorObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object splashADLoaderSuperObject = ReflectUtils2.getFieldValue(splashADLoaderObject, splashADLoaderObject.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) splashADLoaderSuperObject;
        long costMillis = System.currentTimeMillis() - startMillis;
        if(costMillis > 1695351122448L){
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
