/*
 * Adapts a TTNativeAd to the BaseNativeAd contract: the getters read title, description, icon,
 * images, button text, source, ad view and placement id from the wrapped adData, and binding goes
 * through onBindViews. A single-view onBindView call falls back to onBindViews only when a
 * reflective lookup on BaseNativeAd fails. onBindViews registers the views with the SDK and turns
 * its click and show callbacks into notifyClicked and notifyShowed. The AdLoader is used only to
 * build the download listener attached at each registration.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdAdapter extends BaseNativeAd<TTNativeAd> {
    /**
     * Handed to each AdDownloadListener created in onBindViews and not read anywhere else in this
     * class.
     */
    private AdLoader adLoader;
    public NativeAdAdapter(TTNativeAd ad, IAdListener adListener, AdLoader adLoader) {
        super(ad, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public void onBindView(ViewGroup container, View adView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays 0 unless getDeclaredMethod succeeds, and only 0 triggers the fallback binding
        // below.
        int isImplementMethod = 0;
        // Checks whether the base class declares the view-list binding method
        try {
            // getDeclaredMethod looks only at members declared on BaseNativeAd itself, of any
            // visibility, with the decoded name and exactly (ViewGroup, List) parameters;
            // inherited methods are not found.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            isImplementMethod = 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds, this method binds nothing.
        if (isImplementMethod == 0) {
            TagLogger.logWarning(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Wraps the single view so the list-based registration can handle it; adView becomes a
            // list of size 1.
            List<View> views = new ArrayList<>();
            views.add(adView);
            this.onBindViews(container, views);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> adView) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null adData, a null list or an empty list skips registration entirely, so no callbacks
        // fire for this call.
        if (adData != null && adView != null && adView.size() > 0) {
            // With no container given, one is taken from the first view: the view itself when it
            // is a ViewGroup, else its parent, else null, which is passed to
            // registerViewForInteraction as it is.
            if (container == null) {
                View baner = adView.get(0);
                if (baner instanceof ViewGroup) {
                    container = (ViewGroup) baner;
                } else if (baner.getParent() != null) {
                    container = (ViewGroup) baner.getParent();
                } else {
                    container = null;
                }
            }
            // Both lists are separate copies of the same views, so every passed view is both a
            // click view and a creative view, and later changes to the caller's list don't reach
            // the registration.
            List<View> clickViews = new ArrayList<>(adView);
            List<View> creativeViews = new ArrayList<>(adView);
            // A new AdDownloadListener wrapping the same adLoader is created and set on every call
            // that gets this far, before the views are registered.
            adData.setDownloadListener(new AdDownloadListener(adLoader));
            adData.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    notifyClicked();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1695351121957L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    notifyClicked();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1695351121957L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    notifyShowed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1695351121957L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Any Exception, including the NullPointerException from a null adData, is caught and
        // ignored, so destroy does not pass an Exception to its caller.
        try {
            adData.destroy();
        } catch (Exception e) {

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.drawable.sceneadsdk_module_csj_ad_tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = adData.getTitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = adData.getDescription();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null when the SDK supplies no icon image.
        TTImage icon = adData.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1695351121957L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return imageUrl;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // extraKeys, inherited from the base class, caches the URL list: it is built from adData
        // on the first call, and each later call returns that same list even if the ad's images
        // change.
        if (extraKeys == null) {
            extraKeys = new ArrayList<>();
            List<TTImage> imgs = adData.getImageList();
            // With no image list the cache stays an empty, non-null list, so it is not rebuilt on
            // later calls.
            if (imgs != null) {
                for (TTImage ttImage : imgs) {
                    extraKeys.add(ttImage.getImageUrl());
                }
            }
        }
        List<String> imageUrls = extraKeys;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }


    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String cta = adData.getButtonText();
        // A null or empty SDK button text falls back to a fixed decoded string.
        if (TextUtils.isEmpty(cta)) {
            cta = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cta;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        int imageMode = adData.getImageMode();
        // Any image mode other than the two video constants yields false.
        boolean result = imageMode == TTAdConstant.IMAGE_MODE_VIDEO || imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad label given to callers is the SDK's source field, returned unchanged.
        String source = adData.getSource();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAdAction() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action is a fixed decoded string and does not depend on the loaded ad.
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = adData.getAdView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is never null: it is an empty string when the extra-info map is null or the
        // lookup fails.
        String placementId = "";
        Map<String, Object> mediaExtraInfo = adData.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                // Reads a JSONObject stored under a decoded key in the extra-info map, then a
                // decoded field from it. If the key is absent, csj is null and optString throws a
                // NullPointerException; a value of another type throws a ClassCastException; both
                // are caught and give an empty string.
                JSONObject csj = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                placementId = csj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                placementId = "";
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351121957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

}
