/*
 * Splash variant of the native unified loader. When the worker params carry a banner container,
 * rendering is wrapped in a SplashStyle bound to that container; otherwise the parent's wrapper is
 * used. At most one SplashStyle is held at a time: the old one is destroyed on each rewrap, and
 * the current one is released in destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class SplashAdWorker2 extends GdtNativeUnifiedLoader {

    private SplashStyle splashStyle;

    public SplashAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem requestInfo, IAdListener adListener, AdWorkerParams adWorkerParams,String sceneAdId) {
        super(context, adSource, requestInfo, adListener, adWorkerParams,sceneAdId);
    }


    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // A null params object and a null container both fall back to the parent's wrapper.
        ViewGroup splashContainer = params == null?null:params.getBannerContainer();
        if(splashContainer == null) {
            return super.wrapperRender(render);
        }
        SplashStyle splashStyle = new SplashStyle(application,splashContainer);
        // The earlier style is destroyed only after the new one exists, so repeated render calls
        // leave just one style alive.
        if(this.splashStyle != null){
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
        return splashStyle;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field makes a second destroy call a no-op for the style.
        if(splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }
}
