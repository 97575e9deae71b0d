/*
 * Wraps another INativeAdRender so that its container view sits inside a NativeAdContainer from
 * the com.qq.e SDK. The constructor removes the delegate's container from its parent, puts the new
 * NativeAdContainer in its place, and nests the original container inside it, adding one level to
 * the view tree. getAdContainer returns that wrapper, while every other getter and setter passes
 * straight to the delegate. Each interface method times itself and prints the time only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 包装类。每次创建都new NativeAdContainer，并把原渲染器的容器放到里面
 */
public class NativeAdContainerRender implements INativeAdRender {

    /**
     * The wrapped renderer. It supplies every view and setting except the outer container.
     */
    protected final INativeAdRender delegate;
    /**
     * Created once per wrapper in the constructor. At construction it holds the delegate's
     * container as its only child.
     */
    protected final NativeAdContainer container;

    public NativeAdContainerRender(final INativeAdRender delegate) {
        this.delegate = delegate;
        // The delegate must already have built its container; a null return fails on the next
        // line.
        ViewGroup group = delegate.getAdContainer();
        // The wrapper uses the same context as the original container.
        container = new NativeAdContainer(group.getContext());
        // A View can have only one parent, so an attached container must be removed before it can
        // be nested. The wrapper is then appended as the parent's last child. For example, a
        // parent with children [A, C], where C is the delegate's container, becomes [A, wrapper],
        // with the wrapper holding C.
        if (group.getParent() != null) {
            ViewGroup parent = (ViewGroup) group.getParent();
            parent.removeView(group);
            parent.addView(container);
        }
        // Runs in both cases, so a detached container is still nested, and the wrapper stays
        // detached until something adds it.
        container.addView(group);
    }

    @Override
    public TextView getAdTitleTV() {
        // Same timing pattern as the other methods: read the start time, make the delegated call,
        // then print the elapsed time only when it exceeds the fixed threshold.
        long startTime = System.currentTimeMillis();
        TextView adTitleTV = delegate.getAdTitleTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = delegate.getAdTagIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btnTV = delegate.getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTV = delegate.getDesTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = delegate.getClickView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        ImageView bannerIV = delegate.getBannerIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerIV;
    }

    /**
     * This is the delegate's layout id; it describes the inner container, not the wrapper.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int adContainerLayout = delegate.getAdContainerLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerLayout;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long startTime = System.currentTimeMillis();
        // Only the delegate is told; the wrapper's own layout params are not changed.
        delegate.setWrapHeight(wrapHeight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapper, not the delegate's container. Because the cast is unchecked, asking for
     * a type that NativeAdContainer is not fails with ClassCastException at the caller.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer adContainer = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) adContainer;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconIV = delegate.getIconIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        // The context comes from the delegate, which is the same one the wrapper was created with.
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void setEnableDownloadGuide(boolean isEnalbe) {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged; the wrapper keeps no copy of this flag.
        delegate.setEnableDownloadGuide(isEnalbe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = delegate.getCloseBtn();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long startTime = System.currentTimeMillis();
        this.delegate.setDisplayMarquee(displayMarquee);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        // The ad data goes only to the delegate; the wrapper keeps no reference to it.
        delegate.setNativeDate(baseNativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
