/*
 * Wraps one GlobalConfigBean fixed at construction and answers whether frequency management is
 * switched on. isFrequencyEnabled reads the config through getConfig, so a null config or a null
 * adFrequencyConfig both give false instead of throwing.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.syvetor.vipgift.StringDecoder;

/**
 * 持有全局配置
 */
public class AdConfigHolder {

    private final GlobalConfigBean config;

    public AdConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        long startTime = System.currentTimeMillis();
        GlobalConfigBean current = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    // 频次管理开关值
    public boolean isFrequencyEnabled(){
        long startTime = System.currentTimeMillis();
        // Only an enableFlag of exactly 1 counts as on; 0, 2 or any other value reads as off.
        boolean enabled = getConfig() != null
                && getConfig().adFrequencyConfig != null
                && getConfig().adFrequencyConfig.enableFlag == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
