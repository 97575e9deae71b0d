/*
 * Static entry points that forward configuration, admission checks and start/end notices to the
 * shared AdGateManager. Each method reads System.currentTimeMillis before and after the delegated
 * call and prints the elapsed milliseconds only above a fixed threshold, so timing never alters
 * arguments or results. Limiting needs dispatchBatch first, because RateLimiter returns VALUE_ZERO
 * until configured.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

/**
 * 对外入口
 */
public class AdGate {
    // 初始化频控规则
    public static void dispatchBatch(int time, int count, int total, List<String> subtypes) {
        long t = System.currentTimeMillis();
        AdGateManager.getInstance().dispatchBatch(time, count, total, subtypes);
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 返回首个处理器给出的大于 0 的结果，否则返回 0
    public static int tryAcquire(String type, String page, String id, boolean vip, boolean first) {
        long t = System.currentTimeMillis();
        // Arguments pass on by position: page becomes pname, which RateLimiter compares with its
        // fixed value, and vip becomes pmode, which makes RateLimiter return 0.
        int r = AdGateManager.getInstance().tryAcquire(type, page, id, vip, first);
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    // 事件开始
    public static void notifyRecord(String type, String page, String id) {
        long t = System.currentTimeMillis();
        // id reaches RateLimiter.onEvent as the value it filters on, while type and page form its
        // in-progress key.
        AdGateManager.getInstance().notifyRecord(type, page, id);
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 事件结束
    public static void notifyRelease(String type, String page, String id, int status, String msg) {
        long t = System.currentTimeMillis();
        AdGateManager.getInstance().notifyRelease(type, page, id, status, msg);
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122088L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
