/*
 * Acts as a feed ad loader that reports itself as a splash source. When the worker params carry a
 * banner container, it renders the ad with a SplashStyle bound to that container in place of the
 * parent's render. The live SplashStyle is kept in splashStyle, so each new wrap destroys the
 * previous one and destroy releases the last one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class SplashStyleAdWorker extends FeedAdLoader {
    public SplashStyleAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem
            sdkPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, sdkPositionConfigItem, adListener, adWorkerParams, tag);
    }

    /**
     * Owned by this worker: it is replaced on each wrapperRender that finds a container and is
     * cleared in destroy.
     */
    private SplashStyle splashStyle;

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender orignalRender) {
        long st = System.currentTimeMillis();
        // With no params or no banner container, the parent's wrapper is returned and splashStyle
        // is left untouched.
        ViewGroup viewGroup = params == null?null:params.getBannerContainer();
        if (viewGroup == null) {
            INativeAdRender _ret = super.wrapperRender(orignalRender);
            long _dur = System.currentTimeMillis() - st;
            if (_dur > 1695351121968L) {
                System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _ret;
        }
        SplashStyle render = new SplashStyle(application, viewGroup);
        // The new style is built before the old one is destroyed, so after repeated calls only the
        // latest SplashStyle stays alive.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = render;
        long _dur2 = System.currentTimeMillis() - st;
        if (_dur2 > 1695351121968L) {
            System.out.println(_dur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return render;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long st = System.currentTimeMillis();
        long _dur;
        // Always SPLASH, whichever render path was taken.
        AdSourceType _ret = AdSourceType.SPLASH;
        _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public void destroy() {
        long st = System.currentTimeMillis();
        long _dur;
        // The parent cleans up first. Then the style is destroyed and the field is nulled, so a
        // second destroy call skips it.
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        _dur = System.currentTimeMillis() - st;
        if (_dur > 1695351121968L) {
            System.out.println(_dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
