/*
 * Wraps a Baidu NativeResponse as a BaseNativeAd. The getters read title, description, icon, logo
 * URL, brand name and image URLs from the response held in the inherited adData field. Binding
 * registers the container and clickable views with the SDK, so its exposure and click callbacks
 * reach notifyShowed and notifyClicked. onBindView hands a single target to onBindViews only when
 * a reflective lookup on BaseNativeAd fails. getImageUrls caches its list in the inherited
 * extraKeys field after the first call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    public BaiduNativeAd2(NativeResponse data, IAdListener listener) {
        super(data, listener);
    }

    @Override
    protected void onBindView(ViewGroup container, View target) {
        long time = System.currentTimeMillis();
        boolean needadapt = false;
        try {
            // getDeclaredMethod only sees methods declared on BaseNativeAd itself, not inherited
            // ones, and matches parameters (ViewGroup, List) exactly. When the lookup succeeds,
            // needadapt becomes true and this method binds nothing itself.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            needadapt = true;
        } catch (NoSuchMethodException e) {
            // The failed lookup is printed and swallowed, so execution continues into the
            // list-based path below instead of propagating.
            e.printStackTrace();
        }
        // Fall back to the list-based binding when the base class lacks that overload
        if(!needadapt) {
            TagLogger.logWarning(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // The single-element list makes target both the clickable and the creative view in
            // onBindViews. If container is null, onBindViews derives the container from target.
            List<View> clickables = new ArrayList<>();
            clickables.add(target);
            onBindViews(container, clickables);
        }
        // Elapsed wall-clock time is compared against a fixed threshold and printed only when it
        // is exceeded. The same measure-and-compare pattern ends every method that follows and
        // never affects their results.
        long consuming=System.currentTimeMillis()-time;
        if(consuming>1695351122417L){
            System.out.println(consuming+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> clickable) {
        long time = System.currentTimeMillis();
        // mNativeView starts as the given container and is the view later passed to
        // recordImpression. It differs from container only when container is null.
        View mNativeView = container;
        // Nothing is registered when adData is null or clickable is null or empty. In that case
        // this ad never receives exposure or click callbacks.
        if (adData != null && clickable != null && clickable.size() > 0) {
            ViewGroup mContainer = container;
            // With no container, the first clickable view decides: a ViewGroup is used directly,
            // otherwise its parent is used. For example, binding a lone Button inside a
            // LinearLayout registers the LinearLayout. A view with no parent leaves both the
            // container and the impression view null.
            if (container == null) {
                View detectTarget = clickable.get(0);
                if (detectTarget instanceof ViewGroup) {
                    mNativeView = mContainer = (ViewGroup) detectTarget;
                } else if (detectTarget.getParent() != null) {
                    mNativeView = mContainer = (ViewGroup) detectTarget.getParent();
                }else{
                    mNativeView = mContainer = null;
                }
            }
            // The final copy lets the anonymous listener capture the resolved view. The same
            // clickable list is then passed to registerViewForInteraction as both of its view
            // lists.
            final View mContainerView = mNativeView;
            ((NativeResponse) adData).registerViewForInteraction(mContainer,
                    clickable, clickable, new NativeResponse.AdInteractionListener() {
                // Exposure goes to the SDK first, through recordImpression on the resolved view,
                // and then to this ad's listener through notifyShowed.
                @Override
                public void onADExposed() {
                    long time = System.currentTimeMillis();
                    TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) adData).recordImpression(mContainerView);
                    notifyShowed();
                    long consuming = System.currentTimeMillis() - time;
                    if (consuming > 1695351122417L) {
                        System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Status changes, union clicks and exposure failures only run the timing check.
                // None of them is forwarded to the listener.
                @Override
                public void onADStatusChanged() {
                    long time = System.currentTimeMillis();
                    long consuming = System.currentTimeMillis() - time;
                    if (consuming > 1695351122417L) {
                        System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long time = System.currentTimeMillis();
                    long consuming = System.currentTimeMillis() - time;
                    if (consuming > 1695351122417L) {
                        System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Clicks are counted only through this SDK callback. No click listeners are set on
                // the views here, so notifyClicked depends entirely on the SDK.
                @Override
                public void onAdClick() {
                    long time = System.currentTimeMillis();
                    TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyClicked();
                    long consuming = System.currentTimeMillis() - time;
                    if (consuming > 1695351122417L) {
                        System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long time = System.currentTimeMillis();
                    long consuming = System.currentTimeMillis() - time;
                    if (consuming > 1695351122417L) {
                        System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long consuming=System.currentTimeMillis()-time;
        if(consuming>1695351122417L){
            System.out.println(consuming+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122417L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        int ret =  R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getSourceId() {
        long time = System.currentTimeMillis();
        String ret =  adData.getBaiduLogoUrl();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long time = System.currentTimeMillis();
        String ret =  adData.getTitle();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long time = System.currentTimeMillis();
        String ret =  adData.getDesc();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getIconUrl() {
        long time = System.currentTimeMillis();
        String ret =  adData.getIconUrl();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public List<String> getImageUrls() {
        long time = System.currentTimeMillis();
        if (extraKeys == null) {
            extraKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                extraKeys.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                extraKeys.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> ret =  extraKeys;
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getButtonText() {
        long time = System.currentTimeMillis();
        // The label depends on isVideoAd: the download string when it is true, the detail string
        // otherwise. Both are resolved through the AdContext resources.
        int resource = R.string.baidu_ad_btn_ad_detail;
        if (isVideoAd()) {
            resource = R.string.baidu_ad_btn_ad_download;
        }
        String ret =  AdContext.getContext().getResources().getString(resource);
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isVideoAd() {
        long time = System.currentTimeMillis();
        // The result is true only when getAdActionType returns exactly 2. Every other value is
        // treated as non-video, which also selects the detail button label.
        boolean ret =  (adData.getAdActionType() == 2 ?true:false);
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdLabel() {
        long time = System.currentTimeMillis();
        String ret =  adData.getBrandName();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdAction() {
        long time = System.currentTimeMillis();
        // The action string comes from StringDecoder with fixed arguments and does not depend on
        // adData.
        String ret = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getAdView() {
        long time = System.currentTimeMillis();
        long consuming = System.currentTimeMillis() - time;
        if (consuming > 1695351122418L) {
            System.out.println(consuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
