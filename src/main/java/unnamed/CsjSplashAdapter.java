/*
 * Loads, renders and shows a splash ad through the ad SDK's TTAdNative API and reports each stage
 * to the IAdListener held by the base class. loadAd builds an AdSlot and requests a splash ad; on
 * render success the ad is kept in splashAd, which doShow, getAdTarget and getSplashJson later
 * read, while load or render failures pass control to loadNext and record a failure stat. When the
 * position config turns on useIcon, doShow also registers a SplashClickEyeHelper and the
 * ClickEyeManager singleton, so a closed splash can shrink into a small floating view. doShow,
 * getSplashJson and getAdvertisersInformation depend on a render success having already set
 * splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.ClickEyeManager;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

 public class CsjSplashAdapter extends CsjBidLoader {
     /**
      * Set only in registerClickEye, so it stays null unless doShow ran with useIcon on;
      * showClickEyeStatus checks it for null before use.
      */
     private ClickEyeManager clickEyeManager;
     /**
      * Read once from the position config; it decides both how the AdSlot is built and whether
      * click-eye handling runs at show and at close.
      */
     private final boolean useIcon;
     /**
      * Assigned in onSplashRenderSuccess and null until then; doShow checks it and getAdTarget
      * returns it as is, so callers before render get null.
      */
     private CSJSplashAd splashAd;
     /**
      * Holds the click-eye listener built in registerClickEye; a new helper replaces it on each
      * registration.
      */
     private CsjSplashAdapter.SplashClickEyeHelper clickEyeHelper;

     public CsjSplashAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String advertiserName) {
         super(context, adSource, positionConfigItem, adListener, params, advertiserName);
         // Copied here only, so a later change to the config item is not seen by this adapter.
         this.useIcon = positionConfigItem.isUseIcon();
     }

     @Override
     protected Object getAdvertisersInformation() throws Throwable {
         long startTime = System.currentTimeMillis();
         JSONObject object = this.getSplashJson();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return object;
     }

     @Override
     protected String getBidToken() {
         long startTime = System.currentTimeMillis();
         // Uses the same slot builder as loadAd, so the token is requested for the same code id
         // and size the load will use; the boolean and the 3 are passed unchanged to the SDK.
         String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot10(), true, 3);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return biddingToken;
     }

     @Override
     protected void loadAd() {
         long startTime = System.currentTimeMillis();
         AdSlot adSlot = this.buildAdSlot10();
         // The 5000 at the end of this call is passed to the SDK as the load timeout; the
         // callbacks below arrive later from the SDK.
         this.createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
             @Override
             public void onSplashLoadSuccess() {
                 long startTime = System.currentTimeMillis();
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1695351121974L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }

             @Override
             public void onSplashLoadFail(CSJAdError csjAdError) {
                 long startTime = System.currentTimeMillis();
                 // The next source is requested first, then the failure is recorded as the error
                 // code and message joined by a decoded separator.
                 CsjSplashAdapter.this.loadNext();
                 CsjSplashAdapter.this.loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                 TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1695351121974L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }

             @Override
             public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                 long startTime = System.currentTimeMillis();
                 TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                 // Stored before onAdLoaded fires, so a listener that shows the ad from that
                 // callback finds splashAd already set.
                 CsjSplashAdapter.this.splashAd = splashAd;
                 // The SDK's media extra info is handed to the base class to fill its statistics
                 // ids.
                 CsjSplashAdapter.this.applyStatisticsIds(splashAd.getMediaExtraInfo());
                 if (adListener != null) {
                     adListener.onAdLoaded();
                 }

                 // Only ads with interaction type 4 get an AdDownloadListener bound to this
                 // adapter; other types have no download listener.
                 if (splashAd.getInteractionType() == 4) {
                     splashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                 }

                 splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                     @Override
                     public void onSplashAdShow(CSJSplashAd ad) {
                         long startTime = System.currentTimeMillis();
                         TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                         if (adListener != null) {
                             adListener.onAdShowed();
                         }
                         long elapsed = System.currentTimeMillis() - startTime;
                         if (elapsed > 1695351121974L) {
                             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                     }

                     @Override
                     public void onSplashAdClick(CSJSplashAd ad) {
                         long startTime = System.currentTimeMillis();
                         TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                         if (adListener != null) {
                             adListener.onAdClicked();
                         }
                         long elapsed = System.currentTimeMillis() - startTime;
                         if (elapsed > 1695351121974L) {
                             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                     }

                     @Override
                     public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                         long startTime = System.currentTimeMillis();
                         TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                         // Logs the click-eye state before the listener is told about the close.
                         showClickEyeStatus();
                         if (closeType == 1) {
                             TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                             if (adListener != null) {
                                 adListener.onAdClosed();
                             }
                         } else if (closeType == 2 || closeType == 4) {
                             TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                             if (adListener != null) {
                                 adListener.onVideoFinish();
                             }
                         } else  if (closeType == 3) {
                             TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                             if (adListener != null) {
                                 adListener.onAdClosed();
                             }
                         } else {
                              if (adListener != null) {
                                 adListener.onAdClosed();
                             }
                         }
                         // After the close is reported, a click-eye view that is not showing is
                         // hidden when useIcon is on; a showing one is left for
                         // SplashClickEyeHelper's close callback to hide.
                         boolean showingClickEye = ClickEyeManager.getInstance().isClickEyeShowing();
                         if (useIcon && !showingClickEye) {
                             ClickEyeManager.getInstance().hideClickEye();
                         }
                         long elapsed = System.currentTimeMillis() - startTime;
                         if (elapsed > 1695351121974L) {
                             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                     }
                 });
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1695351121974L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }

             @Override
             public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                 long startTime = System.currentTimeMillis();
                 CsjSplashAdapter.this.loadNext();
                 CsjSplashAdapter.this.loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                 TagLogger.logInfo(CsjSplashAdapter.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1695351121974L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }
         }, 5000);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
     }

     /**
      * With useIcon off the base class builds the slot; with it on, the slot starts at 1080x1920
      * and takes the container's size once laid out, or the app screen size while the container
      * measures zero. For example a 720x400 container gives 720x400, a 0x0 one gives the screen
      * size, and a null container keeps 1080x1920.
      */
     private AdSlot buildAdSlot10() {
         long startTime = System.currentTimeMillis();
         AdSlot adSlot = null;
         if (this.useIcon) {
             AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.positionId).setImageAcceptedSize(1080, 1920);
             ViewGroup sourceView = this.params.getBannerContainer();
             if (sourceView != null) {
                 int w = sourceView.getWidth();
                 int h = sourceView.getHeight();
                 if (w > 0 && h > 0) {
                     builder.setImageAcceptedSize(w, h);
                 } else {
                     builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                 }
             }

             // The bid markup is attached only when non-empty, so a non-bidding load sends no bid.
             if (!TextUtils.isEmpty(this.bidAdm)) {
                 builder.withBid(this.bidAdm);
             }

             // Base-class CSJ parameters are applied last, so they can override the values set
             // above.
             this.applyCsjParams(builder);
             adSlot = builder.build();
         } else {
             adSlot = this.buildAdSlot();
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return adSlot;
     }

     /**
      * Three cases: with useIcon and a registered manager it warns with the showing state and, in
      * debug mode, toasts when the view is not showing; with useIcon but no manager it does
      * nothing; with useIcon off it writes a debug log.
      */
     private void showClickEyeStatus() {
         long startTime = System.currentTimeMillis();
         if (this.useIcon && this.clickEyeManager != null) {
             boolean isShowing = this.clickEyeManager.isClickEyeShowing();
             String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowing;
             TagLogger.logWarning((String)null, msg);
             if (AdContext.isDebugMode() && !isShowing) {
                 Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
             }
         } else if (!this.useIcon) {
             TagLogger.logDebug((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
     }

     @Override
     protected AdSourceType getAdSourceType() {
         long startTime = System.currentTimeMillis();
         AdSourceType type = AdSourceType.SPLASH;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return type;
     }

     @Override
     protected void doShow(Activity act) {
         long startTime = System.currentTimeMillis();
         if (this.splashAd != null && this.params != null && params.getBannerContainer() != null) {
             this.splashAd.showSplashView(this.params.getBannerContainer());
             if (this.useIcon) {
                 TagLogger.logWarning(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                 // getSplashView is read after showSplashView, so the helper and manager get the
                 // view now placed in the container.
                 this.registerClickEye(act, this.splashAd, this.splashAd.getSplashView());
             } else {
                 TagLogger.logInfo(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
     }

     /**
      * Does nothing when the ad or view is null, which leaves clickEyeManager null. Otherwise it
      * registers the helper with the SDK and attaches the ClickEyeManager singleton to the ad, its
      * view and the activity's decor view.
      */
     private void registerClickEye(Activity act, CSJSplashAd splashAd, View splashView) {
         long startTime = System.currentTimeMillis();
         if (splashAd != null && splashView != null) {
             // The animation flag comes from params and decides later whether SplashClickEyeHelper
             // plays the shrink animation.
             this.clickEyeHelper = new CsjSplashAdapter.SplashClickEyeHelper(act, splashAd, this.params.getBannerContainer(), splashView, params.isShouldShowTTSplashAnim());
             splashAd.setSplashClickEyeListener(this.clickEyeHelper);
             this.clickEyeManager = ClickEyeManager.getInstance();
             this.clickEyeManager.attach(splashAd, splashView, act.getWindow().getDecorView());
         }
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
     }

     // Reads the JSON form of the SDK's internal ad model via reflection
     protected JSONObject getSplashJson() throws Throwable {
         long startTime = System.currentTimeMillis();
         // The field is looked up on the superclass of the ad's runtime class because
         // getDeclaredField only searches the class it is called on; if that class has no such
         // field this throws NoSuchFieldException.
         Field dataField = this.splashAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Needed because the field is not public; without it get throws IllegalAccessException.
         dataField.setAccessible(true);
         Object adModel = dataField.get(this.splashAd);
         // A null model here makes getClass throw NullPointerException, which leaves this method
         // like any other Throwable.
         Class clazz = adModel.getClass();
         Method jsonMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
         JSONObject object = (JSONObject)jsonMethod.invoke(adModel);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return object;
     }

     @Override
     protected Object getAdTarget() {
         long startTime = System.currentTimeMillis();
         CSJSplashAd ad = this.splashAd;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1695351121975L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return ad;
     }

     /**
      * Receives the SDK's click-eye callbacks for one shown splash. The activity is held through a
      * SoftReference, so it can be collected, and each use checks get() for null first.
      */
     public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
         private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
         private SoftReference<Activity> activityRef;
         private CSJSplashAd splashAd;
         private ViewGroup bannerContainer;
         private View splashView;
         private boolean showAnim = false;

         public SplashClickEyeHelper(Activity act, CSJSplashAd splashAd, ViewGroup bannerContainer, View splashView, boolean showAnim) {
             this.activityRef = new SoftReference(act);
             this.splashAd = splashAd;
             this.bannerContainer = bannerContainer;
             this.splashView = splashView;
             this.showAnim = showAnim;
         }

         private void finishActivity() {
             long startTime = System.currentTimeMillis();
             // Finishes the activity only while the soft reference still holds it; once cleared
             // this does nothing.
             if (this.activityRef.get() == null) {
             } else {
                 ((Activity)this.activityRef.get()).finish();
             }
             long elapsed = System.currentTimeMillis() - startTime;
             if (elapsed > 1695351121975L) {
                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         }

         @Override
         public void onSplashClickEyeReadyToShow(CSJSplashAd seerSplashAd) {
             long startTime = System.currentTimeMillis();
             TagLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
             ClickEyeManager.getInstance().setClickEyeReady(true);
             this.showClickEye(seerSplashAd);
             long elapsed = System.currentTimeMillis() - startTime;
             if (elapsed > 1695351121975L) {
                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         }

         @Override
         public void onSplashClickEyeClick() {
             long startTime = System.currentTimeMillis();
             TagLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
             long elapsed = System.currentTimeMillis() - startTime;
             if (elapsed > 1695351121975L) {
                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         }

         @Override
         public void onSplashClickEyeClose() {
             long startTime = System.currentTimeMillis();
             TagLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
             ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
             clickEyeManager.isClickEyeShowing();
             clickEyeManager.hideClickEye();
             long elapsed = System.currentTimeMillis() - startTime;
             if (elapsed > 1695351121975L) {
                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         }

         /**
          * Needs a live activity, a non-null ad and a non-null container; without them, or with
          * showAnim false, it returns without showing anything.
          */
         private void showClickEye(final CSJSplashAd seerSplashAd) {
             long startTime = System.currentTimeMillis();
             if (this.activityRef.get() != null) {
                 if (this.splashAd != null && this.bannerContainer != null) {
                     if (!this.showAnim) {
                         long elapsed = System.currentTimeMillis() - startTime;
                         if (elapsed > 1695351121975L) {
                             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                         }
                         return;
                     }

                     // The manager animates the splash view toward the container and reports back
                     // through this callback.
                     ClickEyeManager.getInstance().playShowAnim(this.splashView, this.bannerContainer, new ClickEyeManager.AnimCallback() {
                         @Override
                         public void onAnimStart(int animDuration) {
                             long startTime = System.currentTimeMillis();
                             long elapsed = System.currentTimeMillis() - startTime;
                             if (elapsed > 1695351121974L) {
                                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                             }
                         }

                         @Override
                         public void onAnimEnd() {
                             long startTime = System.currentTimeMillis();
                             // The click-eye view is shown on the ad passed to the callback, not
                             // on the stored splashAd, and only after the animation ends.
                             seerSplashAd.showSplashClickEyeView(SplashClickEyeHelper.this.bannerContainer);
                             // Once the SDK's view is in the container, the manager hides its own
                             // animated view.
                             ClickEyeManager.getInstance().hideClickEye();
                             long elapsed = System.currentTimeMillis() - startTime;
                             if (elapsed > 1695351121974L) {
                                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                             }
                         }
                     });
                 } 
             } 
             long elapsed = System.currentTimeMillis() - startTime;
             if (elapsed > 1695351121975L) {
                 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         }
     }
 }
