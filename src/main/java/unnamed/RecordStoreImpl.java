/*
 * Keeps one app-wide record store that tracks an enabled flag, a set of seen item strings, a saved
 * timestamp and a last record id. The flag lives only in an in-memory map and reads as true until
 * set. Items, timestamp and id are read and written through CacheCleaner from the application
 * context. countUnseen and saveItems use CacheCleaner.getInstance, while addItem, containsItem,
 * saveTimestamp and getLastId use getCommonInstance.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.TimeProvider;
import com.syvetor.basis.utils.date.DateFormatter;
import com.syvetor.basis.utils.date.DateStyle;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 记录存储接口实现类
 */
public class RecordStoreImpl implements RecordStore {
    /**
     * The enabled flag is held only here and is never written to CacheCleaner, so each new process
     * starts from the default.
     */
    private Map<String, Boolean> flags = new HashMap<>();
    /**
     * InstanceHolder is loaded on the first getInstance call, and JVM class initialization then
     * creates exactly one instance.
     */
    private static class InstanceHolder {
        private static final RecordStoreImpl INSTANCE = new RecordStoreImpl();
    }

    public static RecordStoreImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain a store.
     */
    private RecordStoreImpl() {
    }
    
    /**
     * 获取布尔值，不存在时返回默认值
     * @param key 键名
     * @param defValue 默认值
     * @return 存储的值或默认值
     */
    private boolean getFlag( String key, boolean defValue) {
        // A missing key and a stored null both give defValue; a HashMap can hold null values, so
        // containsKey alone would not rule out unboxing a null.
        if (!flags.containsKey(key)) {
            return defValue;
        }
        if(flags.get(key)==null){
            return defValue;
        }
        return flags.get(key);
    }

    @Override
    public void setEnabled(boolean enabled) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public boolean isEnabled() {
        // Reads as true until setEnabled(false) has been called in this process.
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
    @Override
    public void saveTimestamp() {
        // The time comes from TimeProvider rather than the system clock and is stored as text in
        // DateStyle.YYYY_MM_DD_HH_MM_SS form.
        CacheCleaner cacheCleaner = CacheCleaner.getCommonInstance(AppContext2.getContext());
        cacheCleaner.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateFormatter.format(new Date(TimeProvider.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        cacheCleaner.apply();
    }

    /**
     * 计算数据项中未记录的数量
     * @param items 需要计算的数据项集合
     * @return 未记录的数量
     */
    @Override
    public int countUnseen(Set<String> items) {
        // 读取已存储的数据项
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext2.getContext());
        // With nothing stored, the default empty set makes every passed item count as unseen.
        Set<String> storedItems = cacheCleaner.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        int count = 0;

        // A null set counts as 0 unseen. removeAll changes the caller's own set so that only
        // unseen items remain in it; for example, items {a,b,c} against stored {b} leave {a,c} and
        // return 2.
        if (items != null) {
            // 过滤出未记录的数据项
            items.removeAll(storedItems);
            count = items.size();
        }

        return count;
    }

    /**
     * 保存数据项到数据存储
     * @param items 需要保存的数据项集合
     */
    @Override
    public void saveItems(Set<String> items) {
        // A null set writes nothing.
        if (items == null) {
            return;
        }

        // 保存数据项
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext2.getContext());
        // Replaces the whole stored set rather than merging with it.
        cacheCleaner.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        cacheCleaner.apply();
    }

    /**
     * 获取本地存储的最后一条记录ID
     * @return 最后一条记录ID，如果没有则返回空字符串
     */
    @Override
    public String getLastId() {
        // Returns "" when no id has been stored.
        return CacheCleaner.getCommonInstance(AppContext2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 添加单个数据项
     * @param item 需要添加的数据项
     */
    @Override
    public void addItem(String item){
        CacheCleaner cacheCleaner = CacheCleaner.getCommonInstance(AppContext2.getContext());
        // Read-modify-write: the stored set is read, the item is added, and the set is written
        // back. Adding an item that is already present leaves the set as it was.
        Set<String> items = cacheCleaner.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        // 添加数据项
        items.add(item);
        cacheCleaner.putStringSet( StringDecoder.decode(new byte[]{}, new byte[]{}),items);
        cacheCleaner.apply();
    }

    /**
     * 检查数据项是否已存在
     * @param item 需要检查的数据项
     * @return 是否存在
     */
    @Override
    public boolean containsItem(String item){
        CacheCleaner cacheCleaner = CacheCleaner.getCommonInstance(AppContext2.getContext());
        Set<String> items = cacheCleaner.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        // Checks the set kept by getCommonInstance.
        return items.contains(item);
    }
}
