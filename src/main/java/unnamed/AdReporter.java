/*
 * Contract for ad reporters: report handles one loaded ad, execute runs without one, and either
 * may pass a string value back through the callback.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 广告信息上报器
 */
public interface AdReporter {

    /**
     * 事件回调
     */
    void report(AdLoader adLoader, ResultCallback resultCallback);

    /**
     * 执行时回调
     */
    void execute(ResultCallback resultCallback);

    /**
     * 上报回调
     */
    interface ResultCallback {

        /**
         * @param value 用于回传的值
         */
        void onResult(String value);
    }

    int getId();
}
