/*
 * Persists one boolean flag through CacheCleaner.getInstance from the application context, behind
 * a lazily created singleton.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.vipgift.StringDecoder;

/**
 * 使用简单数据存储的标志存储实现
 * 使用CacheCleaner进行数据持久化
 */
public class SimpleFlagStore implements FlagStore {
    private static class InstanceHolder {
        private static final SimpleFlagStore INSTANCE = new SimpleFlagStore();
    }

    public static SimpleFlagStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public boolean isEnabled() {
        // An absent value reads as false, unlike RecordStoreImpl, whose in-memory flag defaults to
        // true.
        return CacheCleaner.getInstance(AppContext2.getContext()).getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext2.getContext());
        cacheCleaner.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );
        // commit's result is passed back as the write-success value.
        return cacheCleaner.commit();
    }
}
