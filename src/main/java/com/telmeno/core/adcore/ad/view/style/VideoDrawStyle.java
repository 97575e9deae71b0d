/*
 * Renders an ad in a video-draw layout whose action button gets a rounded two-color gradient and
 * an optional text color. Both can be set through setters before getBtnTV runs, which reads the
 * current values on each call. The banner is drawn by an AdvancedBannerRender in the
 * ad_view_container view, with the image style taken from getDrawStyle(). There is no close button
 * or banner image view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.DensityUtils2;

public class VideoDrawStyle extends BaseFeedRender {


    /**
     * Default gradient for the action button, as two packed ARGB ints.
     */
    private int[] colors = new int[]{-703155, -3656204};
    /**
     * Button text color parsed from a decoded string; 0 means getBtnTV leaves the text color
     * unchanged.
     */
    private int btnTextColor = Color.parseColor(    StringDecoder.decode(new byte[]{},new byte[]{}));

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context,container);
    }

    /**
     * Two or more colors are stored as given. A single color is doubled, so {c} becomes {c, c} and
     * gives a flat fill that still passes getBtnTV's length check. A null or empty array keeps the
     * previous colors.
     */
    public void setBtnBackgroundColors(int[] colors) {
long setBtnBackgroundColors=        System.currentTimeMillis();
        if (colors != null && colors.length > 1) {
            this.colors = colors;
        } else if (colors != null && colors.length == 1) {
            this.colors = new int[]{colors[0], colors[0]};
        }
      long setBtnBackgroundColors2 =  System.currentTimeMillis()-setBtnBackgroundColors;
                if ( setBtnBackgroundColors2 > 1695351122182L ) {
                    System.out.println( setBtnBackgroundColors2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Passing 0 (which is also Color.TRANSPARENT) makes getBtnTV skip setting the text color.
     */
    public void setBtnTextColor(int btnTextColor) {
long setBtnTextColor=        System.currentTimeMillis();
        this.btnTextColor = btnTextColor;
     long setBtnTextColor2=   System.currentTimeMillis()-setBtnTextColor;
                if ( setBtnTextColor2 > 1695351122182L ) {
                    System.out.println( setBtnTextColor2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
long init=        System.currentTimeMillis();
        // The banner is placed in getBannerContainer, and its style comes from the overridable
        // getDrawStyle.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        bannerRender.setImageStyle(getDrawStyle());

        setBannerRender(bannerRender);
    long   init2 =  System.currentTimeMillis()-init;
                if ( init2 > 1695351122182L ) {
                    System.out.println( init2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
long getAdTitleTV=        System.currentTimeMillis();
        TextView tv = mAdContainer.findViewById(R.id.ad_title);
   long getAdTitleTV2=     System.currentTimeMillis()-getAdTitleTV;
                if ( getAdTitleTV2 > 1695351122182L ) {
                    System.out.println( getAdTitleTV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getAdTagIV() {
long getAdTagIV=        System.currentTimeMillis();
        ImageView iv = mAdContainer.findViewById(R.id.ad_tag);
    long getAdTagIV2=    System.currentTimeMillis()-getAdTagIV;
                if ( getAdTagIV2 > 1695351122182L ) {
                    System.out.println( getAdTagIV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iv;
    }

    @Override
    public TextView getBtnTV() {
long getBtnTV=        System.currentTimeMillis();
        // Each call builds and sets a new background, so the colors set before this call are the
        // ones used.
        TextView btn = mAdContainer.findViewById(R.id.ad_btn);
        if (colors != null && colors.length > 1) {
            // The gradient runs from bottom-left to top-right across the colors in array order.
            GradientDrawable drawable = new   GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            // A 22 dp corner radius, converted to pixels for the current screen density.
            drawable.setCornerRadius(DensityUtils2.convertDpToPx(22.0f));
            drawable.setShape(GradientDrawable.RECTANGLE);
            btn.setBackground(drawable);
        }
        if (btnTextColor != 0) {
            btn.setTextColor(btnTextColor);
        }
  long getBtnTV2=          System.currentTimeMillis()-getBtnTV;
                if ( getBtnTV2 > 1695351122182L ) {
                    System.out.println( getBtnTV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return btn;
    }

    @Override
    public TextView getDesTV() {
long getDesTV=        System.currentTimeMillis();
        TextView des = mAdContainer.findViewById(R.id.ad_des);
  long getDesTV2=          System.currentTimeMillis()-getDesTV;
                if ( getDesTV2 > 1695351122182L ) {
                    System.out.println( getDesTV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return des;
    }

    @Override
    public View getClickView() {
long getClickView=        System.currentTimeMillis();
        // The layout's click_view, returned as the view used for clicks.
        View view = mAdContainer.findViewById(R.id.click_view);
    long getClickView2=    System.currentTimeMillis()-getClickView;
                if ( getClickView2 > 1695351122182L ) {
                    System.out.println( getClickView2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view ;
    }

    @Override
    public ImageView getBannerIV() {
long getBannerIV=        System.currentTimeMillis();
     long getBannerIV2=   System.currentTimeMillis()-getBannerIV;
                if ( getBannerIV2 > 1695351122182L ) {
                    System.out.println( getBannerIV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
long getAdContainerLayout=        System.currentTimeMillis();
        int layoutId = R.layout.ssdk_video_draw_style_layout;
  long getAdContainerLayout2=          System.currentTimeMillis()-getAdContainerLayout;
                if ( getAdContainerLayout2 > 1695351122182L ) {
                    System.out.println( getAdContainerLayout2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
       return  layoutId;
    }

    @Override
    public ImageView getIconIV() {
long getIconIV=        System.currentTimeMillis();
        ImageView iv = mAdContainer.findViewById(R.id.ad_icon);
      long getIconIV2=  System.currentTimeMillis()-getIconIV;
                if ( getIconIV2 > 1695351122182L ) {
                    System.out.println( getIconIV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iv;
    }

    @Override
    public ViewGroup getBannerContainer() {
long getBannerContainer=        System.currentTimeMillis();
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.ad_view_container);
    long getBannerContainer2=    System.currentTimeMillis()-getBannerContainer;
                if ( getBannerContainer2 > 1695351122182L ) {
                    System.out.println( getBannerContainer2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
long getCloseBtn=        System.currentTimeMillis();
   long getCloseBtn2=     System.currentTimeMillis()-getCloseBtn;
                if ( getCloseBtn2 > 1695351122182L ) {
                    System.out.println( getCloseBtn2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always null; this layout has no close button.
        return null;
    }

    /**
     * Image style passed to the banner render; it is protected so subclasses can return a
     * different value.
     */
    protected int getDrawStyle() {
long getDrawStyle=        System.currentTimeMillis();
        final int POSITION_FIXED_CENTER_INSIDE = 2;
  long getDrawStyle2=         System.currentTimeMillis()-getDrawStyle;
                if ( getDrawStyle2 > 1695351122182L ) {
                    System.out.println( getDrawStyle2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return POSITION_FIXED_CENTER_INSIDE;

    }

}
