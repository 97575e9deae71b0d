/*
 * Adapts an interstitial ad from the com.qq.e SDK to this program's bidding loader. loadAd builds
 * the SDK ad object with a callback listener, and those callbacks feed load success, eCPM, request
 * id and show, click and close events back into the inherited adListener and statistics. After a
 * bidding round, the inherited flow calls applyBiddingWin or onBiddingResult to report a win or a
 * loss to the SDK, and doShow and destroy drive the same ad object. The interstitialAd field is
 * shared by every method and stays null until loadAd finds an Activity, so each method that
 * touches it checks for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends RewardVideoBiddingLoader {

    /**
     * Created only in loadAd's Activity branch and replaced on each load; it stays null if no
     * Activity was available.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = this.extractExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return info;
    }

    public GdtInterstitialAdapter(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    @Override
    protected void onBiddingResult(String winnerName, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + winnerName + StringDecoder.decode(new byte[] {}, new byte[] {}) + winnerPrice);
            this.interstitialAd.sendLossNotification(winnerPrice, 1, winnerName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so a missing one is treated as a load failure
        // rather than creating an ad with a null host.
        if (this.getActivity() == null) {
            String message = StringDecoder.decode(new byte[] {}, new byte[] {});
            TagLogger.logInfo(AD_LOG_TAG, message);
            // loadNext hands the request on to the next source before the failure is recorded, so
            // one missing Activity does not stall the waterfall.
            this.loadNext();
            this.loadFailStat(message);
            // The toast appears only in debug mode and shows the scene id together with the
            // failure message.
            if (AdContext.getInstance().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        } else {
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onNoAD(AdError error) {
                    long startTime = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorMsg());
                    GdtInterstitialAdapter.this.requestTrackingUrl("", 0, 3);
                    GdtInterstitialAdapter.this.loadNext();
                    GdtInterstitialAdapter.this.loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorMsg());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onADOpened() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onADReceive() {
                    long startTime = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    GdtInterstitialAdapter.this.applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                    GdtInterstitialAdapter.this.applyPlacementRequestId(interstitialAd.getExtraInfo());
                    // loadSucceed is set before adListener.onAdLoaded fires, so code that reacts
                    // to the load already sees the ad as loaded.
                    GdtInterstitialAdapter.this.loadSucceed = true;
                    if (GdtInterstitialAdapter.this.adListener != null) {
                        GdtInterstitialAdapter.this.adListener.onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onVideoCached() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onADExposure() {
                    long startTime = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (GdtInterstitialAdapter.this.adListener != null) {
                        GdtInterstitialAdapter.this.adListener.onAdShowed();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onADClicked() {
                    long startTime = System.currentTimeMillis();
                    TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (GdtInterstitialAdapter.this.adListener != null) {
                        GdtInterstitialAdapter.this.adListener.onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onADLeftApplication() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onADClosed() {
                    long startTime = System.currentTimeMillis();
                    TagLogger.logInfo(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (GdtInterstitialAdapter.this.adListener != null) {
                        GdtInterstitialAdapter.this.adListener.onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onRenderSuccess() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }

                @Override
                public void onRenderFail() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122448L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }
            };
            // getActivity is called a second time here, after the null check above, to obtain the
            // host used for construction.
            Activity activity = this.getActivity();
            // TextUtils.isEmpty is true for both null and "", so either case uses the plain
            // constructor. Any non-empty bid token selects the bidding constructor, which gets a
            // null fourth argument and the token.
            if (TextUtils.isEmpty(this.bidToken)) {
                this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, listener);
            } else {
                this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, listener, null, this.bidToken);
            }

            // Mute options must be set on the new object before loadAD so that they apply to the
            // ad being requested.
            this.applyMuteConfig();
            this.interstitialAd.loadAD();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return true;
    }

    @Override
    protected void applyBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.sendWinNotification(winnerPriceFen());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.applyMuteConfig();
            this.interstitialAd.show(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    // mutedConfig: 0 leaves the SDK default, 1 mutes, any other value unmutes
    private void applyMuteConfig() {
        long startTime = System.currentTimeMillis();
        // For example, mutedConfig 1 gives muted = true for both autoplay and the detail page,
        // while mutedConfig 2 gives false for both. With 0, no VideoOption is set at all.
        if (this.interstitialAd != null && this.mutedConfig != 0) {
            boolean muted = this.mutedConfig == 1;
            VideoOption option = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAd.setVideoOption(option);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    // Walks a chain of private SDK fields by reflection down to the ad's JSON data
    protected JSONObject extractExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first lookup starts two levels up the ad's class hierarchy. Each later hop uses the
        // runtime class of the object just read, and the last one uses that class's superclass.
        Object level1 = ReflectUtils2.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object level2 = ReflectUtils2.getFieldValue(level1, level1.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object level3 = ReflectUtils2.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object level4 = ReflectUtils2.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object level5 = ReflectUtils2.getFieldValue(level4, level4.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // If any hop yields null, the getClass call on the next line throws. That exception, like
        // a failed field lookup, reaches getAdvertisersInformation's caller.
        Object level6 = ReflectUtils2.getFieldValue(level5, level5.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The final value is cast to JSONObject, so a field of any other type makes the cast throw
        // a ClassCastException.
        JSONObject info = (JSONObject)ReflectUtils2.getFieldValue(level6, level6.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return info;
    }
}
