package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Set;

/**
 * 记录存储接口
 * 定义数据存储的基本操作，隔离技术细节
 */
public interface RecordStore {
    String KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ITEMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_LAST_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 计算数据项中未记录的数量
     * @param items 需要计算的数据项集合
     * @return 未记录的数量
     */
    int countUnseen(Set<String> items);

    /**
     * 添加单个数据项
     * @param item 需要添加的数据项
     */
    void addItem(String item);

    /**
     * 设置启用状态
     * @param enabled 是否启用
     */
    void setEnabled(boolean enabled);

    /**
     * 保存数据项到存储
     * @param items 需要保存的数据项集合
     */
    void saveItems(Set<String> items);

    /**
     * 获取启用状态
     * @return 是否启用
     */
    boolean isEnabled();

    /**
     * 检查数据项是否已存在
     * @param item 需要检查的数据项
     * @return 是否已存在
     */
    boolean containsItem(String item);

    /**
     * 保存时间戳
     */
    void saveTimestamp();

    /**
     * 获取最后一条记录ID
     * @return 最后一条记录ID，如果没有则返回空字符串
     */
    String getLastId();
}
