/*
 * Fits one native-ad layout to the view slots that BaseFeedRender asks for. getAdContainerLayout
 * names the layout resource, and each getter finds one child view by id inside mAdContainer, a
 * field of the base class. The getters cache nothing and repeat the lookup on every call. The
 * banner ImageView slot is empty. Banner content instead goes through an AdvancedBannerRender that
 * initBannerRender attaches to the advanced_view_container group. The click target is whatever
 * getBtnTV returns.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle1 extends BaseFeedRender {
    /**
     * Adds no state of its own. Every view this class returns is looked up later in mAdContainer,
     * which the base class holds.
     */
    public NativeAdStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Title text comes from sceneadsdk_default_ad_title.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentAdTime= System.currentTimeMillis();
        // findViewById returns null when the container has no view with this id. The cast throws
        // ClassCastException if the id belongs to a widget that is not a TextView.
        TextView textView=(TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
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

    /**
     * Ad tag image comes from the ad_tag id. A missing id gives null, and a non-ImageView gives a
     * cast failure.
     */
    @Override
    public ImageView getAdTagIV() {
        long currentAdTime= System.currentTimeMillis();
        ImageView imageView=(ImageView) mAdContainer.findViewById(R.id.ad_tag);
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

    /**
     * Button text comes from the default_btn id.
     */
    @Override
    public TextView getBtnTV() {
        long currentAdTime= System.currentTimeMillis();
        TextView textView=(TextView) mAdContainer.findViewById(R.id.default_btn);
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

    /**
     * The description slot is filled from the ad_subtitle view.
     */
    @Override
    public TextView getDesTV() {
        long currentAdTime= System.currentTimeMillis();
        TextView textView=(TextView) mAdContainer.findViewById(R.id.ad_subtitle);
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
        // Delegates instead of doing its own lookup, so the click view and the button text are
        // always the same object. Overriding getBtnTV in a subclass moves the click target too.
        View btnTV = getBtnTV();
        long currentAdTime2=System.currentTimeMillis();
        long adCounter=currentAdTime2-currentAdTime;
        if (adCounter>1695351122173L){
            byte[] m=new byte[]{};
            byte[] k=new byte[]{};
            String adStr= StringDecoder.decode(k,m);
            System.out.println(adCounter+adStr);
            return btnTV;
        }
        return btnTV;

    }

    /**
     * Always returns null, because this style has no banner ImageView. Banner content is placed
     * through getBannerContainer and initBannerRender instead.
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
    public int getAdContainerLayout() {
        long currentAdTime= System.currentTimeMillis();
        // Every id used by the getters in this class must exist in this layout, or those getters
        // return null.
        int ret = R.layout.ssdk_native_ad_style_1;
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
     * initBannerRender uses this container as the target for the banner render.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentAdTime= System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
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
        // Returned as a plain View with no cast, so the close button can be any widget type.
        View view = mAdContainer.findViewById(R.id.close_btn);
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
     * Icon image comes from the ad_icon id.
     */
    @Override
    public ImageView getIconIV() {
        long currentAdTime= System.currentTimeMillis();
        ImageView imageView =(ImageView) mAdContainer.findViewById(R.id.ad_icon);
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
    protected void initBannerRender() {
        long currentAdTime= System.currentTimeMillis();
        // getBannerContainer does a fresh findViewById. If mAdContainer does not yet hold the
        // inflated layout, the AdvancedBannerRender is built around a null container.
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

    /**
     * Shake container comes from fl_shake_group.
     */
    @Override
    public ViewGroup getShakeContainer() {
        long currentAdTime= System.currentTimeMillis();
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



    /**
     * Protected, unlike most getters here, so only subclasses and same-package code reach the
     * discount tag view.
     */
    @Override
    protected TextView getAdDiscountTV() {
        long currentAdTime= System.currentTimeMillis();
        TextView textView=(TextView) mAdContainer.findViewById(R.id.discount_tag);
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
}
