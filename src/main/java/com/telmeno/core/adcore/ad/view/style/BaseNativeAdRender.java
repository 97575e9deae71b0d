/*
 * Fills the views of a native ad layout from a BaseNativeAd and then hands those views back to the
 * ad for display and click handling. The constructor inflates the container from
 * getAdContainerLayout() and asks getBannerIV() for a banner image; both run before any subclass
 * field initializer, so a subclass must answer them without relying on its own fields. The setters
 * only store flags and extra infos, which setNativeDate reads later, so they take effect only if
 * called before it. setNativeDate fills text, tag, banner, shake layer and icon, tags the banner
 * container, and finally calls setRender, attachView and startRendering on the ad in that order.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.BannerImageRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtils;
import unnamed.ImageLoaderHelper;
import unnamed.TagLogger;

/**
 * 自渲染广告基类
 *
 */
public abstract class BaseNativeAdRender implements INativeAdRender {
    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;
    protected static final boolean SHOW_BUTTON = true;
    protected BannerRender mBannerRender;
    // 是否允许启动下载对话框，默认为false
    boolean mEnableDownloadGuide;
    /**
     * Stored by setDisplayMarquee; package-private so subclasses or same-package code can read it,
     * since this class only writes it.
     */
    boolean needDisplayMarquee;
    protected ViewGroup mAdContainer;
    /**
     * Holds the application context rather than the passed one, so getContext never returns an
     * Activity. The constructor still inflates with the passed context so the layout keeps its
     * theme.
     */
    private Context mContext;
    /**
     * Read only by setNativeDate; when true it adds a shake layer, either into getShakeContainer()
     * or, for adStyle 51, as an overlay.
     */
    private boolean enableShakeView;
    protected boolean wrapHeight;
    /**
     * Only the value 51 changes behaviour: it selects the overlay shake layer when no shake
     * container is given.
     */
    private int adStyle;
    /**
     * appName and developerName start as null and are set only by a non-empty setExtraInfos map;
     * getExtraInfoText uses them as fallback text.
     */
    private String appName;
    private String developerName;

    /**
     * 子类使用此构造方法
     */
    public BaseNativeAdRender(Context context, ViewGroup parent) {
        mContext = context.getApplicationContext();
        // Passing parent with attachToRoot false lets the root get layout params for that parent
        // type without being added to it; callers add getAdContainer() themselves.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
        // Runs inside the constructor, so an override of initBannerRender also runs before
        // subclass fields are set.
        initBannerRender();
    }

    protected void initBannerRender(){
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iv = getBannerIV();
        // Without a banner ImageView, mBannerRender stays null and setNativeDate skips banner
        // rendering, unless a subclass calls setBannerRender itself.
        if (iv != null) {
            setBannerRender(new BannerImageRender(iv));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before setNativeDate; the shake layer is added only during that call.
     */
    public void setShakeEnable(boolean val) {
        long currentTimeMillis = System.currentTimeMillis();
        enableShakeView = val;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be set before setNativeDate to choose the overlay path for style 51.
     */
    public void setAdStyle(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adStyle = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setWrapHeight(boolean val) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapHeight = val;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 返回广告的容器
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: if the caller's T does not match the inflated root's real class, the
        // ClassCastException is thrown at the caller's assignment, not here.
        return (T) mAdContainer;
    }

    /**
     * @return 返回上下文
     */
    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return mContext;
    }

    /**
     * 获取图标view
     */
    @Override
    public ImageView getIconIV(){
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Default null; setNativeDate then skips icon loading and getClickViews leaves the icon
        // out.
        return null;
    }

    /**
     * 获取摇一摇动画容器
     */
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Default null; with shake enabled, only adStyle 51 then gets a shake layer, via the
        // overlay path.
        return null;
    }

    protected void setBannerRender(BannerRender bannerRender) {
        long currentTimeMillis = System.currentTimeMillis();
        mBannerRender = bannerRender;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraInfos(Map<String, String> extraInfos) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty map leaves the earlier appName and developerName unchanged. A non-empty
        // map replaces both, so a key it lacks sets that field to null.
        if( extraInfos != null && extraInfos.size() > 0) {
            appName = extraInfos.get(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            developerName = extraInfos.get(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

            TagLogger.logDebug(StringDecoder.decrypt(new byte[]{}, new byte[]{}),StringDecoder.decrypt(new byte[]{}, new byte[]{}) + appName + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + developerName);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public BannerRender getBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return mBannerRender;
    }

    /**
     * 设置是否允许广告启动对话框
     */
    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        mEnableDownloadGuide = enable;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标头提示语
     */
    protected TextView getAdDiscountTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Default null, so no placement id text is written unless a subclass returns a view.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logInfo(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // A null ad returns before any view is touched, and nothing is attached or started.
        if (nativeDate == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1695351122166L) {
                System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView titleTV = getAdTitleTV();
        if (titleTV != null) {
            titleTV.setText(getTitle(nativeDate));
        }
        TextView adDiscountTV = getAdDiscountTV();
        if (adDiscountTV != null) {
            String placementID  = nativeDate.getPlacementId();
            // An empty placement id makes the view GONE so it takes no space; otherwise the id is
            // shown as its text.
            if (TextUtils.isEmpty(placementID)) {
                adDiscountTV.setVisibility(View.GONE);
            } else {
                adDiscountTV.setVisibility(View.VISIBLE);
                adDiscountTV.setText(placementID);
            }

        }
        // A non-zero layout id is used as a drawable resource for the ad tag. Otherwise a
        // non-empty source id is loaded as an image URL, and with neither the tag is hidden. For
        // example, layout id 0 and source id "" hide it.
        if (nativeDate.getLayoutId() != 0) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                adTagIV.setImageResource(nativeDate.getLayoutId());
            }
            ViewVisibilityUtils.show(adTagIV);
        } else if (!TextUtils.isEmpty(nativeDate.getSourceId())) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                ImageLoader.getInstance().displayImage(nativeDate.getSourceId(), adTagIV,
                        ImageLoaderHelper.getDefaultDisplayOptions());
            }
            ViewVisibilityUtils.show(adTagIV);
        } else {
            ViewVisibilityUtils.hide(getAdTagIV());
        }
        TextView btnTV = getBtnTV();
        if (btnTV != null ) {
            btnTV.setText(nativeDate.getButtonText());
        }
        TextView destV = getDesTV();
        if (destV != null) {
            destV.setText(getDesc(nativeDate));
        }
        if (mBannerRender != null) {
            mBannerRender.render(nativeDate);
        }
        //处理摇一摇动画
        if (enableShakeView) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                // attachToRoot true puts the layer inside the container; each further
                // setNativeDate call inflates another layer, as nothing here removes earlier ones.
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeContainer, true);
            } else if (adStyle == 51) {
                addShakeViewWhenCustomRender();
            }
        }

        // Icon URL falls back to the first image URL: for an empty icon URL and image URLs ["a",
        // "b"], "a" is loaded. A null icon URL with no images makes the icon INVISIBLE, keeping
        // its space in the layout.
        ImageView iconIV = getIconIV();
        if (iconIV != null) {
            String iconUrl = nativeDate.getIconUrl();
            if (TextUtils.isEmpty(iconUrl)){
                List<String> urls = nativeDate.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    iconUrl = urls.get(0);
                }
            }
            if (iconUrl != null) {
                iconIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconIV, ImageLoaderHelper.getDefaultDisplayOptions());
            } else {
                iconIV.setVisibility(View.INVISIBLE);
            }
        }

        // getBannerContainer() is dereferenced without a check, so subclasses must return a
        // non-null container here.
        ViewGroup bannerContainer = getBannerContainer();
        // The layout id and this renderer are stored as view tags so code that holds only the
        // banner container can find both again.
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerContainer.setTag(R.id.tag_native_render, this);
        // Click views are gathered before attaching, so they reflect the views as filled above.
        List<View> clickView = getClickViews();
        ViewGroup adContainer = getAdContainer();
        // The ad learns its renderer first, then is attached to the banner and outer containers,
        // and only then starts rendering with the click views.
        nativeDate.setRender(this);
        nativeDate.attachView(bannerContainer, adContainer);
        nativeDate.startRendering(bannerContainer, clickView);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fallback as getDesc: an empty ad title is replaced by appName or developerName.
     */
    private String getTitle(BaseNativeAd<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        String title = nativeDate.getTitle();
        if (TextUtils.isEmpty(title)) {
          title = getExtraInfoText();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    // 对于自渲染原素材没有desc时，以appName或developerName代替
    private String  getDesc(BaseNativeAd<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = nativeDate.getDescription();
        if (TextUtils.isEmpty(desc)) {
            desc = getExtraInfoText();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
    /**
     * Prefers appName; only when it is null or empty is developerName returned, and that may
     * itself be null. For example, appName "" and developerName "X" give "X".
     */
    private String getExtraInfoText() {
        long currentTimeMillis = System.currentTimeMillis();
        String res = null;
        if (!TextUtils.isEmpty(appName)) {
            res = appName;
        } else {
            res = developerName;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }
   /**
     * 子类需要在此加入可点击的控件
     */
    protected List<View> getClickViews() {
        // Order is button, banner container, icon, title, description, then getClickView(). Null
        // views are skipped, but nothing removes duplicates, so a view returned by two getters
        // appears twice.
        long currentTimeMillis = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews, getBtnTV());
        checkAndSetView(clickViews, getBannerContainer());
        checkAndSetView(clickViews, getIconIV());
        checkAndSetView(clickViews, getAdTitleTV());
        checkAndSetView(clickViews, getDesTV());
        checkAndSetView(clickViews, getClickView());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }

    /**
     * The parameter name aside, any view is accepted; only null is filtered.
     */
    protected void checkAndSetView(List<View> clickViews, View adTitleTV) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adTitleTV != null) {
            clickViews.add(adTitleTV);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long currentTimeMillis = System.currentTimeMillis();
        needDisplayMarquee = displayMarquee;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Waits for the banner container's next layout pass, then adds a shake layer of the same
     * measured size to the container's parent, placed over the container. The container must have
     * a ViewGroup parent by then, or the cast and addView fail.
     */
    private void addShakeViewWhenCustomRender() {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(null,StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        ViewGroup bannerContainer = getBannerContainer();
        // 布局完成后在广告容器上方叠加同尺寸的摇一摇层
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Removing the listener first makes it run once; adding the shake view triggers
                // another layout pass, which would otherwise add a second layer.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View shakeView = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, parent, false);
                // Measured sizes are used because they are known only after layout, which is why
                // this runs in onGlobalLayout.
                parent.addView(shakeView, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                // setX and setY copy the container's visual position, including its translation,
                // so the layer sits over the container in the parent's coordinates.
                shakeView.setX(bannerContainer.getX());
                shakeView.setY(bannerContainer.getY());
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1695351122166L) {
                    System.out.println(l1 + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122166L) {
            System.out.println(l + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
