/*
 * Decides whether an ad placement may be shown to the current user, from a JSON array of placement
 * rules. saveConfig parses the rules into an in-memory map at once, then writes the raw JSON to
 * MMKV on a background executor. If the map has not been built yet, loadPlacementMap builds it
 * from the stored JSON. Parsing keeps only placements whose user groups include the current user's
 * group. canShowPlacement then checks one placement's day limit against the account's expire time
 * and its show-count limit against the session's accumulated value.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.UserInfoBean2;
import com.syvetor.basis.utils.DateUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置管理器，负责加载、持久化以及对配置进行验证
 */
public class PlacementConfigManager {
    private static final String placementKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * MMKV key holding the raw JSON array; writeToStore writes it and loadPlacementMap reads it
     * back.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Tag shared by every log line, made of a decoded prefix followed by the simple class name.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + PlacementConfigManager.class.getSimpleName();
    //广告位配置cache
    private Map<String, PlacementConfig> placementMap = null;
    //MMKV存储
    private final MMKV mmkv;

    private PlacementConfigManager() {
        // The MMKV instance is fetched once by name and reused for every read and write of the
        // config.
        mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));

    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation ensures just one instance is created even under concurrent first calls.
     */
    private static final class SingletonHolder {
        private static final PlacementConfigManager instance = new PlacementConfigManager();
    }

    public static PlacementConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 保存广告位配置
     * @param config 广告位配置JSON
     */
    public void saveConfig(String config) {
        // Null or empty input returns early, so neither the cached map nor the stored value
        // changes.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // 1. 写入MMKV前先更新缓存
        parseConfig(config);
        PlacementConfigManager manager = this;
        // Parsing runs before this, on the caller's thread, so canShowPlacement sees the new rules
        // at once; only the write to disk is deferred.
        BackgroundExecutor.getInstance().execute(() -> {
            // 2. 写入MMKV
            manager.writeToStore(config);
        });
    }

    private void writeToStore(String value) {
        try {
            // Storage failures are swallowed, so the in-memory map can hold newer rules than MMKV,
            // and a fresh process would reload the older stored value.
            mmkv.encode(cacheKey, value);
        } catch (Exception ignore) {
        }
    }

    private void parseConfig(String data) {
        if (data == null) {
            return;
        }
        try {
            // Expects a JSON array of objects with adPlacement, userGroup and dayAndTimes; invalid
            // JSON throws and is ignored, leaving the previous map in place.
            List<PlacementConfig> placements = JSON.parseArray(data, PlacementConfig.class);
            if (placements != null) {
                // A non-null list replaces the whole map, so placements missing from the new
                // config stop being showable.
                placementMap = new HashMap<String, PlacementConfig>();
                for (PlacementConfig placement : placements) {
                    // A null userGroup gives an empty array, so such a placement is never added.
                    String[] userGroups = placement.splitUserGroups();
                    for (String g : userGroups) {
                        // 当前用户配置处于对应用户组中时，才加入MAP
                        if (TokenUtils.containsCurrentGroup(g)) {
                            // Keyed by adPlacement, so a later entry with the same placement
                            // overwrites an earlier one; matching several groups just puts the
                            // same entry again.
                            placementMap.put(placement.adPlacement, placement);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * A null map means nothing has been parsed yet. An empty map means parsing worked but no
     * placement matched the user's groups.
     */
    private Map<String, PlacementConfig> loadPlacementMap() {
        if (placementMap == null) {
            // When the stored value does not parse into a list, the map stays null, so every later
            // call reads MMKV and tries again.
            String v = mmkv.decodeString(cacheKey, "");
            parseConfig(v);
        }
        return placementMap;
    }

    /**
     * 判断当前展示是否可以展示
     * @param placement 对应广告位key
     */
    public boolean canShowPlacement(String placement) {
        // 1. 从缓存中加载广告位配置
        LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The map is built from the user group at parse time and is not rebuilt on later calls
        // once it exists.
        Map<String, PlacementConfig> placements = loadPlacementMap();
        // 1.1 placementMap为空（配置解析错误，MMKV服务异常或配置未加载）返回false
        if (placements == null) {
            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return false;
        }
        // 1.2 placementMap为空（未配置或者用户组不匹配）返回false
        if (placements.isEmpty()) {
            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return false;
        }
        // 1.3 当前广告位未被配置返回false
        if (placements.containsKey(placement)) {
            PlacementConfig config = placements.get(placement);
            // 1.4 当前广告位对应的配置为空返回false
            if (config != null) {
                LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // dayAndTimes holds two integers joined by a separator: a day limit first, then a
                // show-count limit.
                String config_ = config.dayAndTimes;
                try {
                    String[] arr = config_.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A missing second part, or text that is not a number, throws and reaches the
                    // catch below, which returns false.
                    int limitDays = Integer.parseInt(arr[0]);
                    int limitTimes = Integer.parseInt(arr[1]);
                    LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + limitDays);
                    LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + limitTimes);
                    // The account's expire time is compared with the current time in days.
                    UserInfoBean2 loginUser = ComponentProvider.getInstance().getAccountService().getUserInfo();
                    long now = System.currentTimeMillis();
                    // With no logged-in user the expire time falls back to now.
                    long expireTime = loginUser == null ? now : loginUser.expireTime;
                    // Example: a day limit of 3 and a period of 2 passes the day check below,
                    // while a period of 3 or more returns false.
                    long period = DateUtils.diffDays(expireTime, System.currentTimeMillis());
                    LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + period + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 2. 过期不展示广告
                    if (period < limitDays) {
                        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + period);
                        // 2.1 不限制展示次数
                        if (limitTimes == -1) {
                            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + limitTimes);
                            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            return true;
                        }
                        // 2.2 判断展示次数是否满足展示条件
                        long limitValue = UserSession.getLimitValue();
                        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + limitValue + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // 2.2.1 只要累计展示次数小于等于配置的规定次数即可
                        if (limitValue <= limitTimes) {
                            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + limitTimes);
                            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // Example: with a limit of 5, an accumulated value of 5 is still
                            // allowed and 6 is refused, because the comparison is less-or-equal.
                            return true;
                        }
                        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + period);
                        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Past the show-count limit while still inside the day limit.
                        return false;
                    } else {
                        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + period);
                        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Period is at or beyond the day limit.
                        return false;
                    }
                } catch (Exception e) {
                    LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e.toString());
                    LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Any parse or lookup failure for this placement results in not showing it.
                    return false;
                }
            }
            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Reached when the key exists but maps to a null config.
            return false;
        }
        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LogUtils.log(logTag, placement + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LogUtils.log(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The placement is not in the map, because it is not configured or none of its groups
        // matched the user.
        return false;
    }

    /**
     * 广告位配置项：广告位、所属用户组以及天数与展示次数限制
     */
    public static class PlacementConfig {
        /**
         * JSON field names are fixed by these annotations, so renaming the Java fields does not
         * change the expected payload.
         */
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * userGroup may list several groups in one string; the split yields the individual group
         * names that parseConfig checks one by one.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return new String[0];
        }
    }
}
