/*
 * Adapts a KsNativeAd to the BaseNativeAd contract. The getters read the title, description, icon,
 * images, button text, material type and source straight from the wrapped adData. The bind methods
 * register click views with the SDK, so that its click and impression callbacks reach
 * notifyClicked and notifyShowed. onBindView narrows to onBindViews by wrapping its single view in
 * a list, but only after a reflective lookup on BaseNativeAd fails. Every method except the
 * constructor times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdRender extends BaseNativeAd<KsNativeAd> {

    /**
     * The easiest way to initial this class.
     *
     * @param baseAdData  The ad data object represents the corresponding ad from a certain ad net work.
     * @param adListener  the callback instance implements the interface {@linkplain IAdListener}
     */
    public KsNativeAdRender(KsNativeAd baseAdData, IAdListener adListener) {
        super(baseAdData, adListener);
    }

    @Override
    protected void onBindView(ViewGroup container, View clickView) {
        long startTime = System.currentTimeMillis();
        // b records whether the reflective lookup succeeded. It starts false, so a thrown
        // NoSuchMethodException leaves the fallback path enabled.
        boolean b = false;
        // Binds here only when the base class does not declare the looked-up method
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            b = true;
        } catch (NoSuchMethodException e) {
            // A missing method is only printed here, and execution continues with b still false.
            e.printStackTrace();
        }
        if(!b) {
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single click view becomes a one-element list, so the list-based binding below
            // does the actual SDK registration.
            List<View> views = new ArrayList<>();
            views.add(clickView);
            onBindViews(container, views);
        }
        // Same timing pattern as in every other method: the start time is read first, and the
        // elapsed time is printed with a suffix only when it exceeds the fixed threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when adData is null or the list is null or empty; the method then
        // only does its timing.
        if (null != adData && clickViews != null && clickViews.size() > 0) {
            // With no container given, one is derived from the first click view: the view itself
            // if it is a ViewGroup, otherwise its parent, otherwise null. For example, a Button
            // inside a LinearLayout yields that LinearLayout.
            if (container == null) {
                View first = clickViews.get(0);
                if (first instanceof ViewGroup) {
                    container = (ViewGroup) first;
                } else {
                    container = first.getParent() != null ? (ViewGroup) first.getParent() : null;
                }
            }
            // The SDK reports interactions through this listener. Only clicks and impressions are
            // forwarded; the three download-dialog callbacks do nothing beyond timing.
            adData.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Forwards the SDK click to the base class's click notification.
                    notifyClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122380L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Forwards the SDK impression to the base class's show notification.
                    notifyShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122380L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122380L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns false without ever calling the supplied onClickListener.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122380L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122380L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void destroy() {
        // No resources of its own are released here; only the timing runs.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The value returned is the id of a drawable resource from the module's R class.
        int i = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title shown is whatever the SDK reports as the app name.
        String appName = adData.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String adDescription = adData.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String appIconUrl = adData.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }


    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only while extraKeys is still null. Later calls return the same
        // instance, so changes to the SDK's image list after the first call are not picked up.
        if (null == this.extraKeys) {
            this.extraKeys = new ArrayList<>();
            List<KsImage> imgs = adData.getImageList();
            // A null image list leaves an empty list rather than null. Two KsImage entries give a
            // two-element URL list in the same order.
            if (imgs != null) {
                for (KsImage img : imgs) {
                    this.extraKeys.add(img.getImageUrl());
                }
            }
        }
        List<String> urls = this.extraKeys;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String text = adData.getActionDescription();
        // TextUtils.isEmpty covers both null and "", so either falls back to a fixed default text.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Only material type 1 counts as video; any other value reports false.
        boolean b = adData.getMaterialType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // The label is the SDK's ad source string, passed through unchanged.
        String adSource = adData.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getAdAction() {
        long startTime = System.currentTimeMillis();
        // The action is a fixed string and does not depend on adData.
        String act = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return act;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // A fresh play config is built on each call with sound disabled, and the video view is
        // requested with the application-wide context from AdContext.
        KSAdVideoPlayConfigImpl videoAdConfigBuilder = new KSAdVideoPlayConfigImpl();
        videoAdConfigBuilder.setVideoSoundEnable(false);
        View view = adData.getVideoView(AdContext.getContext(), videoAdConfigBuilder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public KsNativeAd dispatchClosed() {
        long startTime = System.currentTimeMillis();
        // Only returns the wrapped KsNativeAd; no close notification is sent.
        KsNativeAd ksNativeAd = adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

}
