/*
 * Renders an interstitial ad layout that has no banner area, for BaseInteractionRender. Its ids
 * differ from the other styles: the countdown, close, button and click views come from their own
 * ids, and the layout resource is style 6. The ad tag and banner image getters return null, and
 * initBannerRender is overridden with an empty body, so no banner setup runs. After the superclass
 * handles the ad data, setNativeDate also fills a second small icon, title and description from
 * the same ad.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderHelper;

public class InteractionStyleNoBanner extends BaseInteractionRender {

    public InteractionStyleNoBanner(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown view in this layout uses a different id from InteractionStyle8 and
        // InteractionStyle9; it is null if the layout lacks it.
        TextView textView = mAdContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control uses iv_close here, not close_btn as in the other styles.
        View findViewById = mAdContainer.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        // This layout has no ad tag view, so callers always get null.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The button text view is separate from the click view returned by getClickView.
        TextView textView = mAdContainer.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click target is the bottom_container view rather than the text view from getBtnTV,
        // unlike the other two styles.
        View findViewById = mAdContainer.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the style 6 layout resource, so every id looked up in this class must exist in that
        // layout or the lookup yields null.
        int layoutId = R.layout.ssdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the fl_empty_ad_container group as the banner container, even though
        // initBannerRender does nothing.
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override // com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }

    @Override // com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(baseNativeAd);
        // Unlike InteractionStyle9, a null ad is guarded here, so only the superclass call runs
        // with it.
        if (baseNativeAd != null) {
            // Universal Image Loader loads the icon URL into the small iv_app_icon_small view
            // asynchronously with the helper's default options; ImageLoader must be initialised
            // before this call or it throws. The title and description are then copied into
            // title_2 and sub_title_2, which are separate from the views returned by getAdTitleTV
            // and getDesTV.
            ImageLoader.getInstance().displayImage(baseNativeAd.getIconUrl(), (ImageView) mAdContainer.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getDefaultDisplayOptions());
            ((TextView) mAdContainer.findViewById(R.id.title_2)).setText(baseNativeAd.getTitle());
            ((TextView) mAdContainer.findViewById(R.id.sub_title_2)).setText(baseNativeAd.getDescription());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }
}
