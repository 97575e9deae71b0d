/*
 * Loads and shows a Sigmob splash ad for one ad position, and relays the SDK's callbacks to the
 * shared IAdListener. loadAd builds a request from the position id, a user id and a timeout. It
 * then creates the WindSplashAD and starts a bidding or plain load. A load failure passes control
 * to the next source through loadNext and records the failure. doShow draws the ad into the
 * container from params once the SDK reports it ready, and destroy releases it, so a later doShow
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

/**
 * Fields used here but not declared in this class, such as positionId, bestWaiting, bidToken,
 * adListener and params, are inherited from AbstractSigmobBiddingLoader.
 */
public class SigmobSplashWorker extends AbstractSigmobBiddingLoader {
    /**
     * Holds the ad from the latest loadAd call. Each load replaces it, and destroy sets it back to
     * null.
     */
    private WindSplashAD splashAd;

    public SigmobSplashWorker(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem mPositonConfigItem, IAdListener adListener, AdWorkerParams params, String print) {
        super(ctx, adsource, mPositonConfigItem, adListener, params, print);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        // Passing false leaves the SDK's automatic hiding of the splash enabled.
        splashAdRequest.setDisableAutoHideAd(false);
        // Integer division truncates, so a bestWaiting of 3500 gives a fetch delay of 3. Any value
        // below 1000 gives 0.
        splashAdRequest.setFetchDelay((int) (bestWaiting / 1000L));//拉取广告的超时时间
        splashAd = new WindSplashAD(splashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdShow(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every callback checks adListener for null, so the worker still runs without a
                // listener attached.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError goldAdError, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // With a null error, msg keeps its default text. Otherwise it becomes the error
                // code, a separator and the error's toString.
                if (goldAdError != null) {
                    msg = goldAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    msg += goldAdError.toString();
                }
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The next source is requested before the failure is recorded, so loadFailStat
                // runs after loadNext returns.
                loadNext();
                loadFailStat(msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError goldAdError, String s) {
                // as the other Sigmob loaders: a show error is reported
                showFailStat(goldAdError != null ? goldAdError.getErrorCode() + "-" + goldAdError.getMessage() : "");
                // The listener hears of a show error after the failure has been recorded, which is
                // the reverse of the order used for load failures.
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClick(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A close reports onRewardFinish and then onAdClosed, so listeners written for
                    // rewarded formats also see the finish signal for this splash.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip reports nothing to the listener. Only onSplashAdClose drives the finish and
            // close callbacks.
            @Override
            public void onSplashAdSkip(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A bidding load needs a non-empty token. Without one, even in bidding mode, the plain
        // loadAd is used.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            splashAd.loadAd(bidToken);
        } else {
            splashAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When the ad is missing or not ready, nothing is shown and no show-failed callback is
        // sent.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(params.getBannerContainer());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass is torn down first, then the SDK ad. Clearing the field afterwards makes
        // doShow skip any later call.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
