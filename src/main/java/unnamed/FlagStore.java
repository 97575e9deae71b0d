package unnamed;

/**
 * 标志存储接口
 * 定义数据存储的基本操作，隔离技术细节
 */
public interface FlagStore {
    /**
     * 设置布尔标志
     * @param enabled 是否启用
     * @return 是否写入成功
     */
    boolean setEnabled(boolean enabled);

    /**
     * 获取布尔标志
     * @return 是否启用
     */
    boolean isEnabled();
}
