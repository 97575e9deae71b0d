/*
 * Loads one feed ad through the KsAdSDK load manager, keeps it and later adds its view to the
 * banner container taken from the worker params. loadAd builds a scene capped at one ad, sized to
 * the container width once that is known, and sends the request through runIfSdkReady. The load
 * callback stores the ad and sets an interaction listener that forwards clicks, shows and dislikes
 * to adListener. Errors and empty results both call loadNext and record a failure stat. doShow and
 * getAdvertisersInformation read the stored ad, so they depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KsRewardLoader {
    /**
     * Stays null until onFeedAdLoad receives a usable ad; doShow checks for null before using it.
     */
    private KsFeedAd feedAd;
    /**
     * Kept as a field so doShow can set the same listener again just before the view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String key) {
        super(context, adSource, positionConfigItem, listener, params, key);
    }

    @Override
    protected void loadAd() {
        KsScene.Builder scene = buildScene();
        scene.adNum(1);//一次只拉取一条广告

        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            // getWidth returns 0 before the container has been laid out, so the scene then keeps
            // the SDK's default width.
            if (width != 0) {
                scene.width(width);
            }
        }
        runIfSdkReady(() -> requestFeedAd(scene));
    }

    private void requestFeedAd(KsScene.Builder scene) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Passes control to the next source first, then records the code and message
                // joined by a separator.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only the first element is used, which fits the request for a single ad; a null
                // or empty list goes to the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);// 只去一条广告，填充进去
                    setPlacementRequestIdFromMap(feedAd.getMediaExtraInfo());

                    // The feed video starts muted.
                    feedAd.setVideoSoundEnable(false);
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A dislike is reported to the listener as a close.
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    };
                    feedAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded fires only after the ad and its listener are in place, so a show
                    // triggered from that callback finds them ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if (feedAd != null && activity != null) {
            // Android's addView throws if the child already has a parent, so a view that is
            // already attached is not added again on a repeated show.
            if (feedAd.getFeedView(activity).getParent() == null) {//判断有无父容器
                if (params != null && params.getBannerContainer() != null) {
                    feedAd.setAdInteractionListener(interactionListener);
                    params.getBannerContainer().addView(feedAd.getFeedView(activity));
                }
            }
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the ad object by reflection under a decoded name; a missing
        // field or a value that is not an AdInfo throws out of this method.
        Field ksAdField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ksAdField.setAccessible(true);
        AdInfo ksAdInfo = (AdInfo) ksAdField.get(feedAd);// get方法返回该变量的值

        return ksAdInfo;
    }

}
