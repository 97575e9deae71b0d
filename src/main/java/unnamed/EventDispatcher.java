package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 上报事件分发器
 */
public interface EventDispatcher {

    /**
     * 事件上报
     */
    void dispatch(AdLoader loader);

    /**
     * 全量事件上报
     */
    void dispatchAll();
}
