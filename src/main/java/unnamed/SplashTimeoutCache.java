/*
 * Resolves a timeout for the current user group from a JSON array of entries, held in memory and
 * persisted in MMKV. setConfig stores any non-empty config string. getTimeout reads the stored
 * string when none is in memory, parses it with fastjson, and takes the timeout of the first entry
 * whose userGroup equals TokenUtils.currentGroupCode(), using 5 when that entry has no timeout.
 * Once resolved, including to -2, the result is never recomputed, so setConfig affects only calls
 * made before the first getTimeout.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutCache {
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final SplashTimeoutCache instance = SingletonHolder.INSTANCE;
    /**
     * Sentinel meaning that no entry applies. In cachedTimeout, -1 means the value has not yet
     * been resolved.
     */
    private final int noTimeout;
    private int cachedTimeout;
    private String cachedConfig;
    private final MMKV kv;

    private SplashTimeoutCache() {
        cachedTimeout = -1;
        noTimeout = -2;
        kv = MMKV.defaultMMKV();
    }


    public static SplashTimeoutCache getInstance() {
        return instance;
    }


    public boolean isEnabled() {
        return getTimeout() != noTimeout;
    }

    private boolean containsGroup(String cfg) {
        if (TextUtils.isEmpty(cfg)) {
            return false;
        }
        String current = String.valueOf(TokenUtils.currentGroupCode());
        try {
            String delim = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] groups = cfg.split(delim);
            for (String group : groups) {
                if (current.equals(group)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            // MMKV is read only when nothing is held in memory, so a config passed to setConfig
            // earlier wins over the stored one.
            if (TextUtils.isEmpty(cachedConfig)) {
                cachedConfig = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(cachedConfig)) {
                List<FirstSplashTimeoutBean> configs = null;
                try {
                    // A parse failure leaves configs null, and the timeout then resolves to -2.
                    configs = JSONArray.parseArray(cachedConfig, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }

                if (configs != null) {
                    int targetGroup = TokenUtils.currentGroupCode();
                    for (FirstSplashTimeoutBean bean : configs) {
                        // For example, with group 3 and entries [{userGroup:2},{userGroup:3}], the
                        // second entry matches and, having no timeout, yields 5. When no device id
                        // is available the group is -1, which matches only an entry whose
                        // userGroup is -1.
                        if (bean.userGroup != null && bean.userGroup == targetGroup) {
                            cachedTimeout = (bean.timeout == null ? 5 : bean.timeout);
                            break;
                        }
                    }
                }
            }
        }

        // This also turns a matched timeout of -1 into -2.
        if (cachedTimeout == -1) {
            cachedTimeout = noTimeout;
        }
        return cachedTimeout;
    }

    /**
     * A null or empty config is ignored, and the previous one is kept.
     */
    public void setConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            cachedConfig = config;
            kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

    /**
     * Initialized together with SplashTimeoutCache itself, because the static instance field reads
     * INSTANCE.
     */
    private static class SingletonHolder {
        private static final SplashTimeoutCache INSTANCE = new SplashTimeoutCache();
    }
}
