/*
 * Global on flag and result codes; RateLimiter returns VALUE_ZERO to admit and VALUE_SIX when
 * limited.
 */
package unnamed;

/**
 * 常量
 */
public class AdGateConstants {
    public static final boolean enabled = true;

    // 返回码
    public interface Codes {
        int VALUE_ZERO = 0;          // 允许
        int VALUE_FIVE = 5;
        int VALUE_SIX = 6;           // 时间窗口内次数达到上限
        int VALUE_SEVEN = 7;
    }
}
