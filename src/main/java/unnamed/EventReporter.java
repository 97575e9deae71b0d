/*
 * Sends device-ID retrieval events through AdContext.track. reportAttempt and reportOutcome turn a
 * retrieval result into a timing event through reportElapsed or a flag event through reportFlag,
 * and each of those two builds a JSONObject with two keys: a type and a value. describeSource maps
 * a numeric source to one of two decoded strings. Every method times its own body with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant. The class holds no state, so its methods can be called in any order.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.telmeno.core.adcore.core.AdContext;

/**
 * 设备号获取相关的事件上报工具类
 */
public class EventReporter {
    
    /**
     * 上报耗时，success 与 source 不参与上报
     * 
     * @param success 是否成功获取设备ID
     * @param duration 耗时
     * @param source 数据源
     */
    public static void reportAttempt(boolean success, long duration, int source) {
        long start = System.currentTimeMillis();
        // Only duration is forwarded, under a decoded type string, so each attempt becomes one
        // timing event.
        reportElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the body's own elapsed milliseconds pass this constant.
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录设备号获取结果并上报结果标志
     * 
     * @param success 是否成功获取设备ID
     * @param source 数据源
     * @param duration 获取耗时
     */
    public static void reportOutcome(boolean success, int source, long duration){
        long start = System.currentTimeMillis();
        // Logs all three inputs before reporting, so source and duration appear in the log even
        // though only success is tracked.
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
        // Only the success value goes on to reportFlag.
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 描述数据源
     * 
     * @param source 数据源标识
     * @return 数据源描述字符串
     */
    public static String describeSource(int source) {
        long start = System.currentTimeMillis();
        // Only a source of exactly 1 selects the first string; 0, negatives and every other value
        // select the second.
        String result = source == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报耗时指标
     * 
     * @param type 指标类型
     * @param duration 耗时
     */
    public static void reportElapsed(String type, long duration) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block whether or not both puts succeeded.
        AdContext.track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报标志位
     * 
     * @param type 标志类型
     * @param value 标志值
     */
    public static void reportFlag(String type, boolean value) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in reportElapsed, tracking happens even if building the JSON failed.
        AdContext.track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
