/*
 * Stops the same TestMatchInfo from being sent twice. The key is owner followed by testName: MMKV
 * holds keys that succeeded, across restarts, and an in-memory list holds keys still in flight.
 * submit checks both, marks the key pending and posts through EventRequester. On success the key
 * is stored as done, and the pending mark is cleared on success, error or a synchronous failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduplicator {

    private static volatile RequestDeduplicator instance;
    /**
     * Memory only: after a restart, a key that was in flight and never succeeded is sent again.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    // 缓存名称
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RequestDeduplicator() {
    }

    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    public void submit(TestMatchInfo info) {
        // For owner "u1" and testName "t2" the key is "u1t2".
        String key = info.owner + info.testName;

        try {
            // If no MMKV instance is returned, the persistent check is skipped and only the
            // pending list prevents repeats.
            MMKV kv = MmkvManager.getInstance().getMmkv(cacheName);
            // 检查是否已存在
            if (kv != null && kv.decodeBool(key)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 检查是否正在处理中
            if (pendingKeys.contains(key)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 标记为提交中
            pendingKeys.add(key);

            // 进行日志打印
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 提交请求
            final TestMatchInfo finalInfo = info;
            // The key stays pending until one of these callbacks fires.
            EventRequester.getInstance().postEvent(finalInfo,
                    response -> onSuccess(key, finalInfo, response),
                    error -> onError(finalInfo, key, error));
        } catch (Exception e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            // A synchronous failure clears the pending mark without storing the key, so a later
            // submit retries.
            pendingKeys.remove(key);
        }
    }

    /**
     * Any response counts as success; the body is not examined before the key is stored as done.
     */
    private void onSuccess(String key, TestMatchInfo info, JSONObject response) {
        MMKV kv = MmkvManager.getInstance().getMmkv(cacheName);
        if (kv != null) {
            // Once stored, later submits for this key stop at the first check, even after a
            // restart.
            kv.encode(key, true);
        }
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingKeys.remove(key);
    }

    private void onError(TestMatchInfo info, String key, VolleyError error) {
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Nothing is stored on error, so the next submit for this key sends again.
        pendingKeys.remove(key);
    }
}
