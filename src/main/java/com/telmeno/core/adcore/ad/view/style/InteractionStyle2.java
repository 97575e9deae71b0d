/*
 * Maps each element of interaction ad style 2 to a view id inside mAdContainer for
 * BaseInteractionRender, and names ssdk_interction_style_2 as the layout those ids belong to.
 * Unlike style 14, it has a countdown text view and finds its banner slot at
 * banner_container_inner. It also sets the image style by overriding getImageStyle instead of
 * building its own banner renderer. Only the banner image getter returns null without a lookup.
 * The other getters return null until that layout is inside the container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class InteractionStyle2 extends BaseInteractionRender {

    public InteractionStyle2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getCountdownTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        // The cast throws a ClassCastException if the view with this id is not a TextView.
        result = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getCloseBtn() {
        long startMi = System.currentTimeMillis();
        View result = null;
        result = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMi = System.currentTimeMillis();
        ViewGroup result = null;
        // Uses banner_container_inner, whereas style 3 uses banner_container; the id must match
        // the one in this style's layout.
        result = (ViewGroup) mAdContainer.findViewById(R.id.banner_container_inner);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long startMi = System.currentTimeMillis();
        ImageView result = null;
        result = (ImageView) mAdContainer.findViewById(R.id.little_icon);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getAdTitleTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        result = (TextView) mAdContainer.findViewById(R.id.title);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long startMi = System.currentTimeMillis();
        ImageView result = null;
        result = (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        // The same id is used again by getClickView, so the action text and the click target are
        // one view.
        result = (TextView) mAdContainer.findViewById(R.id.btn);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getDesTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        result = (TextView) mAdContainer.findViewById(R.id.des);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getClickView() {
        long startMi = System.currentTimeMillis();
        View result = null;
        // This looks up btn directly instead of calling getBtnTV, so renaming the button id means
        // editing both lookups.
        result = mAdContainer.findViewById(R.id.btn);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long startMi = System.currentTimeMillis();
        ImageView result = null;
        // No banner ImageView exists in this style, so null is returned.
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    // 在此添加layout, 实现具体样式
    @Override
    public int getAdContainerLayout() {
        long startMi = System.currentTimeMillis();
        // All ids used by the getters above must be present in this layout resource.
        int result = R.layout.ssdk_interction_style_2;
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    protected int getImageStyle() {
        long startMi = System.currentTimeMillis();
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122170L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // A constant 1 for every ad, the value style 14 passes to setImageStyle in its own
        // initBannerRender.
        return 1;
    }
}
