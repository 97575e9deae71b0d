/*
 * Banner loader for the Baidu SDK, marked deprecated, that never sends a request: loadAfterInit
 * records a load failure and hands over to the next loader. The other methods work with the banner
 * container. addBannerView attaches adView to the container while it is hidden, doShow makes the
 * container visible, caching is reported as unsupported, and destroy defers to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {
    private AdView adView;
    private final AtomicBoolean shownFlag = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String adUnitId) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, adUnitId);
    }

    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        // Every load fails at once with code -100, and loadNext passes control on, so no Baidu
        // banner is requested here.
        loadFailStat(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @brief 添加到ViewContainer
     */
    private void addBannerView() {
        long start = System.currentTimeMillis();
        // The container is hidden before the view is added, so the banner only appears once doShow
        // makes it visible.
        params.getBannerContainer().setVisibility(View.GONE);
        // The banner view is added to fill the container in both width and height.
        params.getBannerContainer().addView(adView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // Showing only switches the container's visibility and does not touch adView itself.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public boolean isSupportCache() {
        long start = System.currentTimeMillis();
        // Banners from this loader are reported as not cacheable.
        boolean supported = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // All cleanup here is done by the base class.
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
