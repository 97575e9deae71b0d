/*
 * Loads one draw ad through the KsAdSDK load manager, keeps it, and attaches its view to a host
 * container when it is shown. loadAd passes getBidToken to runIfSdkReady, and getBidToken's
 * callback does one of two things. On success it stores the first ad and wires an interaction
 * listener that forwards clicks and impressions to adListener. On failure it falls back to
 * loadNext and records the failure with loadFailStat. doShow and getAdvertisersInformation both
 * read the drawAd set by that callback, so they only have an ad to work with after a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Keeps the superclass's context, ad source, listener and params, and overrides only the load,
 * show, ECPM and advertiser-info steps for a draw ad.
 */
public class KsDrawAdLoader extends KsRewardLoader {




    /**
     * Issues one asynchronous loadDrawAd request with the scene from buildScene and returns at
     * once, so drawAd and interactionListener are filled later on the SDK callback, not when this
     * method returns.
     */
    private void getBidToken() {
      long startTime= System.currentTimeMillis();
      KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(),new KsLoadManager.DrawAdListener() {
        // On an SDK error, logs the code and message, starts the next source with loadNext, then
        // passes the code and message to loadFailStat; adListener is not notified from here.
        @Override
        public void onError(int code, String message) {
          long startTime= System.currentTimeMillis();
          TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + code +
            StringDecoder.decode(new byte[]{},new byte[]{})+message);
          loadNext();
          loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
          long elapsed=System.currentTimeMillis()-startTime;
          if (elapsed>1695351122387L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        // Only the first ad in the list is used; a null list, an empty list or a null first entry
        // takes the same loadNext and loadFailStat path as onError.
        @Override
        public void onDrawAdLoad(List<KsDrawAd> List) {
          long startTime= System.currentTimeMillis();
          TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
          if (List != null && List.size() > 0 && List.get(0) != null) {
            // drawAd is stored first because doShow and getAdvertisersInformation read it; the
            // placement request id is taken from the ad's media extra info.
            drawAd = List.get(0);
            setPlacementRequestIdFromMap(drawAd.getMediaExtraInfo());

            // Kept in a field so doShow can set it again. The five video playback callbacks only
            // log; only clicks and impressions reach adListener, each guarded because adListener
            // may be null.
            interactionListener = new KsDrawAd.AdInteractionListener() {
              @Override
              public void onVideoPlayStart() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
              }

              @Override
              public void onVideoPlayPause() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
              }

              @Override
              public void onVideoPlayResume() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
              }

              @Override
              public void onVideoPlayEnd() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
              }

              @Override
              public void onVideoPlayError() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
              }

              @Override
              public void onAdClicked() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                  adListener.onAdClicked();
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
              }

              @Override
              public void onAdShow() {
                long startTime= System.currentTimeMillis();
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                  adListener.onAdShowed();
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if (elapsed>1695351122387L){
                  System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
              }
            };

            // The listener is attached before onAdLoaded, so a caller that shows the ad straight
            // from onAdLoaded already has clicks and impressions wired.
            drawAd.setAdInteractionListener(interactionListener);

            if (adListener != null) {
              adListener.onAdLoaded();
            }
          } else {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
          }
          long elapsed=System.currentTimeMillis()-startTime;
          if (elapsed>1695351122387L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
          }
        }
      });
      long elapsed=System.currentTimeMillis()-startTime;
      if (elapsed>1695351122387L){
        System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
      }
    }



    /**
     * Null until a successful onDrawAdLoad; doShow checks for null, getAdvertisersInformation
     * calls it directly.
     */
    private KsDrawAd drawAd;
    /**
     * The listener built on load, reused by doShow.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the superclass.
     */
    public KsDrawAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String positionName) {
        super(context, adSource, mPositionConfigItem, adListener, params, positionName);
    }


    /**
     * Hands the request to runIfSdkReady as a callback, so loading depends on that method deciding
     * the SDK is ready.
     */
    @Override
    protected void loadAd() {
        long startTime= System.currentTimeMillis();
        runIfSdkReady(() -> {
            getBidToken();
        });
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1695351122387L){
          System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Always reports ECPM calculation as supported.
     */
    @Override
    public boolean isSupportCalculateECPM() {
      long startTime= System.currentTimeMillis();
      long elapsed=System.currentTimeMillis()-startTime;
      if (elapsed>1695351122387L){
        System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
      }
        return true;
    }

    /**
     * Adds the draw view to the banner container from params only when an ad and an activity
     * exist, the view has no parent, and a container is present; otherwise nothing happens. The
     * parent check stops a repeated call from adding an attached view again, which Android's
     * addView rejects with an IllegalStateException.
     */
    @Override
    protected void doShow(Activity activity) {
          long startTime= System.currentTimeMillis();
        if (drawAd!=null&&activity!=null) {
            if (drawAd.getDrawView(activity).getParent() == null) {
                if (params!=null && params.getBannerContainer()!=null) {
                    // The listener is set again just before the view is attached.
                    drawAd.setAdInteractionListener(interactionListener);
                    params.getBannerContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1695351122387L){
          System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the first AdInfo of the stored ad's template, or null when the template is null or
     * its list is empty. getDeclaredField looks only at fields declared on drawAd's runtime class,
     * not its superclasses, so a missing field throws NoSuchFieldException out through the
     * declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
      long startTime= System.currentTimeMillis();
      // reads the ad template held by the draw ad through reflection
      Field templateField=drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Lets the reflective get read the field even when it is private.
        templateField.setAccessible(true);
        AdTemplate adTemplate= (AdTemplate) templateField.get(drawAd);
        AdInfo adInfo=null;
        // Only element 0 is returned; any later entries in adInfoList are ignored.
        if (adTemplate !=null && adTemplate.adInfoList.size()>0){
            adInfo=adTemplate.adInfoList.get(0);
        }
      long elapsed=System.currentTimeMillis()-startTime;
      if (elapsed>1695351122387L){
        System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
      }
        return adInfo;
    }
}
