/*
 * Caps how many tracked events may happen within a sliding time window. onEvent adds a type/id key
 * to a set of open events, onRecord turns a matching key into a completion timestamp from
 * SystemClock.elapsedRealtime, and shouldAllow drops timestamps older than the window and refuses
 * once open plus in-window events reach the cap. All three do nothing until configure enables the
 * limiter, and each ignores calls whose filtered argument differs from a fixed StringDecoder
 * value.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 时间窗口内的次数限制
 */
public class RateLimiter implements AdGateListener {
    /**
     * Window in seconds; evictExpired converts it to milliseconds in int arithmetic, so it stays
     * exact only up to 2147483 seconds.
     */
    private int freeTime = 0;
    private int maxCount = 0;
    /**
     * Keys started by onEvent and not yet ended by onRecord; as a set, a repeated start for one
     * key counts once.
     */
    private Set recordSet = new HashSet();
    /**
     * Completion times in ascending elapsedRealtime milliseconds, since they are appended in call
     * order; evictExpired relies on this to stop at the first in-window entry.
     */
    private LinkedList<Long> linkedList = new LinkedList<Long>();
    private boolean enabled = false;


    // 配置窗口时长（秒）与次数上限
    public void configure(int time, int count) {
        long t = System.currentTimeMillis();
        this.freeTime = time;
        this.maxCount = count;
        // A zero or negative value disables the limiter without clearing the set or queue, so old
        // entries count again if it is re-enabled.
        this.enabled = time > 0 && count > 0;
        AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-41,-116,-75,-47,-93,-100}, new byte[]{}) : StringDecoder.decode(new byte[]{-41,-75,-122,-35,-92,-98}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122089L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断是否达到次数上限
    @Override
    public int shouldAllow(String ptype, String pname, String props, boolean pmode, boolean skip) {
        long t = System.currentTimeMillis();
        // 未启用时放行
        if(!enabled) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return AdGateConstants.Codes.VALUE_ZERO;
        }
        // 只处理指定的 pname
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pname)) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return AdGateConstants.Codes.VALUE_ZERO;
        }
        // pmode 为 true 时不限制
        if(pmode) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return AdGateConstants.Codes.VALUE_ZERO;
        }
        // Eviction runs first so only completions inside the window are counted.
        evictExpired();
        // Open events count too. Example: time 60, count 3, two completions in the last 60 s plus
        // one open key give 3, meeting the cap, so VALUE_SIX; once the older completion turns 60 s
        // old, total is 2 and VALUE_ZERO returns.
        int total = linkedList.size() + recordSet.size();
        // 拼接日志
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(ptype);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(linkedList.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(recordSet.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 是否达到上限
        if (total >= maxCount) {
            AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return AdGateConstants.Codes.VALUE_SIX;
        }
        AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122089L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return AdGateConstants.Codes.VALUE_ZERO;
    }

    // 记录进行中的 key
    @Override
    public void onEvent(String type, String id, String data) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Only the third argument is filtered here and the key uses the first two, so the value
        // shouldAllow filters on (pname) becomes the id half of the key.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data)) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        recordSet.add(buildKey(type, id));
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122089L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 结束时移除 key 并记入时间队列
    @Override
    public void onRecord(String pType, String pId, String pData, int pValue, String extra) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pData)) {
            long tt = System.currentTimeMillis();
            if(tt - t > 1695351122089L) {
                System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // A timestamp is queued only when a matching start is still open, so an end without a
        // start, a second end, or a start made while disabled adds nothing.
        if(recordSet.remove(buildKey(pType, pId))) {
            linkedList.offer(SystemClock.elapsedRealtime());
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122089L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 移除窗口外的记录
    private void evictExpired() {
        long t = System.currentTimeMillis();
        Long oldest = linkedList.peekFirst();
        while (oldest != null) {
            long now = SystemClock.elapsedRealtime();
            // An entry exactly freeTime old is already out: with freeTime 60, a completion at
            // 10000 ms is dropped once now reaches 70000 ms.
            if (now - oldest >= freeTime * 1000) {
                linkedList.poll();
            } else {
                return;
            }
            oldest = linkedList.peekFirst();
        }
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122089L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 拼接 key
    private String buildKey(String ptype, String pname) {
        long t = System.currentTimeMillis();
        // onEvent and onRecord must build identical keys from their type and id for the removal to
        // match.
        String temp = ptype + StringDecoder.decode(new byte[]{}, new byte[]{}) + pname;
        long tt = System.currentTimeMillis();
        if(tt - t > 1695351122089L) {
            System.out.println(tt - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

}
