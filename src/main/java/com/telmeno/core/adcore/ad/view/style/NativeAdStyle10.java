/*
 * Fits the style-10 layout to BaseFeedRender's view slots, and adds an AdMarqueeView whose look is
 * chosen by a style number at construction. The constructor finds the marquee, applies the style
 * and, for styles 2 and 3, a fixed color set, then hides it. setDisplayMarquee later forwards the
 * flag to the base class and shows or hides the marquee. Icon, title and banner-image slots return
 * null. Description text sits in tv_ad_title, and the button text and click view both come from
 * tv_ad_btn. Banner content is rendered by an AdvancedBannerRender over fl_ad_img.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle10 extends BaseFeedRender {
    /**
     * Stored as a plain View and cast to AdMarqueeView where needed. It stays null when the layout
     * has no adMarqueeView, and it is final, so it is found once and never re-looked-up.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle10(Context context, ViewGroup adContainer,int style) {
        super(context, adContainer);

        // The lookup runs right after super returns. mAdContainer must already hold the layout by
        // then, or the field is null and all marquee setup is skipped.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);

        // The casts below throw ClassCastException if adMarqueeView names a view that is not an
        // AdMarqueeView.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setStyle(style);

            // Style 2 passes one color twice in a two-entry array. Style 3 passes two three-color
            // arrays. Any other style value gets setStyle only, with no setColors call.
            if (style == 2){
                ((AdMarqueeView) mAdMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            }else if (style == 3){
                ((AdMarqueeView) mAdMarqueeView).setColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // Starts hidden whatever the style, so the marquee only appears once
            // setDisplayMarquee(true) is called.
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long currentAdTime= System.currentTimeMillis();
        // The base class gets the flag first, then this class toggles the marquee's visibility to
        // match it.
        super.setDisplayMarquee(displayMarquee);
        if (displayMarquee) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
        }
    }

    @Override
    protected void initBannerRender() {
        long currentAdTime= System.currentTimeMillis();
        // Same banner setup as the other styles, but here getBannerContainer resolves to
        // fl_ad_img.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
        }
    }

    @Override
    public int getAdContainerLayout() {
        long currentAdTime= System.currentTimeMillis();
        // The layout must contain iv_tag, tv_ad_btn, tv_ad_title, fl_ad_img, close_btn and
        // fl_shake_group for the matching getters to return views.
        int ret = R.layout.ssdk_native_ad_style_10;
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return ret;
        }
        return ret;

    }

    /**
     * Always null, because this style shows no icon.
     */
    @Override
    public ImageView getIconIV() {
        long currentAdTime= System.currentTimeMillis();
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return null;
        }
        return null;

    }

    /**
     * Always null. The only text line besides the button is served by getDesTV from tv_ad_title.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentAdTime= System.currentTimeMillis();
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return null;
        }
        return null;

    }

    @Override
    public ImageView getAdTagIV() {
        long currentAdTime= System.currentTimeMillis();
        // Tag image uses iv_tag, not the ad_tag id used in style 1.
        ImageView imageView=(ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return imageView;
        }
        return imageView;

    }

    @Override
    public TextView getBtnTV() {
        long currentAdTime= System.currentTimeMillis();
        // Button text and getClickView resolve the same id, so both return the same view.
        TextView textView=(TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return textView;
        }
        return textView;

    }

    @Override
    public TextView getDesTV() {
        long currentAdTime= System.currentTimeMillis();
        // Fills the description slot from the view whose id is tv_ad_title.
        TextView textView=(TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return textView;
        }
        return textView;

    }

    @Override
    public View getClickView() {
        long currentAdTime= System.currentTimeMillis();
        // Looks up tv_ad_btn directly rather than calling getBtnTV. Changing the button id means
        // editing both methods to keep the click target on the button.
        View view=mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return view;
        }
        return view;

    }

    /**
     * Always null, because banner content goes into the fl_ad_img container instead.
     */
    @Override
    public ImageView getBannerIV() {
        long currentAdTime= System.currentTimeMillis();
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return null;
        }
        return null;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentAdTime= System.currentTimeMillis();
        // Used by initBannerRender as the banner render's target. It returns null if the layout
        // lacks fl_ad_img.
        ViewGroup viewGroup=(ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return viewGroup;
        }
        return viewGroup;

    }

    @Override
    public View getCloseBtn() {
        long currentAdTime= System.currentTimeMillis();
        // Returned uncast, so any widget type works as the close button.
        View view=mAdContainer.findViewById(R.id.close_btn);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return view;
        }
        return view;

    }

    @Override
    public ViewGroup getShakeContainer() {
        long currentAdTime= System.currentTimeMillis();
        // Shake container comes from the shared fl_shake_group id.
        ViewGroup viewGroup=(ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return viewGroup;
        }
        return viewGroup;

    }
}
