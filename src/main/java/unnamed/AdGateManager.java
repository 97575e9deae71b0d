/*
 * Singleton dispatcher holding an ordered handler list, a RateLimiter followed by a
 * FrequencyCapGate, and fanning each public call out to it. dispatchBatch routes each setting to
 * the handler type that takes it, tryAcquire asks handlers in order and stops at the first
 * positive code, and notifyRecord and notifyRelease deliver start and end events to every handler.
 * Handlers log back through writeLog on this same instance.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 总控制台
 */
public class AdGateManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile AdGateManager instance;
    // 处理器列表
    private ArrayList<AdGateListener> handlers = new ArrayList<AdGateListener>();

    // 单例
    public static AdGateManager getInstance() {
        long t = System.currentTimeMillis();
        AdGateManager result = instance;
        if(result == null) {
            synchronized (AdGateManager.class) {
                // Re-reading inside the lock covers a thread that created the instance while this
                // one waited.
                result = instance;
                if (result == null) {
                    instance = result = new AdGateManager();
                }
            }
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdGateManager() {
        // 1-频控器
        handlers.add(new RateLimiter());
        // tryAcquire consults FrequencyCapGate only when RateLimiter returns 0 or less, so
        // reordering these adds changes which code callers see.
        handlers.add(new FrequencyCapGate());
    }

    // 下发配置
    public void dispatchBatch(int time, int count, int total, List<String> subtypes) {
        long t = System.currentTimeMillis();
        for(AdGateListener handler : handlers) {
            // Dispatch is by concrete type: time and count reach only RateLimiter, total and
            // subtypes only FrequencyCapGate, and any other handler type is skipped.
            if(handler instanceof RateLimiter) {
                ((RateLimiter) handler).configure(time, count);
            } else if (handler instanceof FrequencyCapGate) {
                ((FrequencyCapGate) handler).configure(total, subtypes == null ? null : subtypes);
            }
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 决策
    public int tryAcquire(String ptype, String pname, String props, boolean pmode, boolean skip) {
        long t = System.currentTimeMillis();
        for(AdGateListener handler : handlers) {
            int r = handler.shouldAllow(ptype, pname, props, pmode, skip);
            // Zero and negative results both fall through to the next handler.
            if(r > 0) {
                long tt = System.currentTimeMillis();
                if(tt - t > 1695351122088L) {
                    System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return r;
            }
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    // 通知
    public void notifyRecord(String ptype, String pname, String props) {
        long t = System.currentTimeMillis();
        for(AdGateListener handler : handlers) {
            // No short-circuit here; an exception from one handler propagates and skips those
            // after it.
            handler.onEvent(ptype, pname, props);
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通知结束
    public void notifyRelease(String ptype, String pname, String props, int status, String msg) {
        long t = System.currentTimeMillis();
        for(AdGateListener handler : handlers) {
            handler.onRecord(ptype, pname, props, status, msg);
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 写日志
    public void writeLog(String tag, String value) {
        long t = System.currentTimeMillis();
        // The tag gets a fixed StringDecoder prefix before reaching TagLogger.logInfo.
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, value);
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
