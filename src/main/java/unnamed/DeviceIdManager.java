/*
 * Obtains and keeps device ids from two third-party device SDKs. The singleton part starts `Main`
 * with an app key, asks it for a query id, retries one failed query, stores a new id in
 * `AdContext` and sends it to the user service, and holds it back while `getWxUserInfo()` returns
 * null until `flushPendingCdid` is called. The static part starts `FMAgent` on a background thread
 * and receives a primary result through its callback and a secondary result from `onEvent`, then
 * posts each one to the main thread. `requestDeviceId` answers a caller at once from a cached or
 * stored id, or queues the caller to be served by the first SDK result or by a delayed check. The
 * shared flag `resolving` makes sure that only one of these paths hands out the queued result.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.toast.ToastUtil;

import org.json.JSONObject;
import android.os.SystemClock;
import android.util.Pair;
import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备Id管理
 *
 */
public class DeviceIdManager {
    /**
     * `volatile` is what makes the double-checked locking in `getInstance` see a fully built
     * instance.
     */
    private volatile static DeviceIdManager instance;
    /**
     * Set only by `init` once the app key is present; until then the query methods would pass a
     * null context.
     */
    private Context context;
    /**
     * Failed queries counted over the life of the instance; since it is never reset, only one
     * retry is ever made.
     */
    private int retryCount = 0;
    /**
     * A new id that waits for user info before it is sent to the server.
     */
    private String pendingCdid;

    /**
     * The lock is taken only while no instance exists; a `Throwable` thrown while creating it is
     * passed on to the caller.
     */
    public static DeviceIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1695351122292L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        DeviceIdManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With an empty app key the status listener gets `false` and a null id, and the method returns
     * before the context is set or any SDK is started.
     */
    public void init(Application application, AdConfig conf) {
        long startTime = System.currentTimeMillis();
        String appKey = conf.getDeviceIdAppKey();
        if (TextUtils.isEmpty(appKey)) {
            StatusListener listener = conf.getStatusListener();
            if (listener != null) {
                listener.onStatus(false, null);
            }
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;
        // An id saved earlier is put into `AdContext` first, so it is already available while the
        // new query is still running.
        String deviceId = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(deviceId)) {
            AdContext.setCdid(deviceId);
        }
        // `Main.init` comes before `setConfig` and `getQueryID`, which both work on the SDK that
        // has just been set up.
        Main.init(application, appKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // `handleQueryId` receives the SDK's answer; any retry comes back through this method.
        Main.getQueryID(context, AdContext.getChannel(), null, 1, this::handleQueryId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An id counts as valid if, after trimming, it has any character other than '0': "0000" fails
     * and " 00a0 " passes.
     */
    private void handleQueryId(String s) {
        long startTime = System.currentTimeMillis();
        boolean success = false;
        if (!TextUtils.isEmpty(s)) {
            // an id made only of zeros is not a valid one
            char[] chars = s.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    success = true;
                    break;
                }
            }
        }
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        if (!success) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            TagLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // The toast appears only in debug mode and only while a network is connected.
            if (AdContext.isDebugMode()) {
                if (DeviceIdHelper.isNetworkConnected(this.context)) {
                    ToastUtil.show(context, msg, true);
                }
            }
            // retry the query once before reporting the failure
            if (++retryCount <= 1) {
                // The first failure raises `retryCount` to 1 and queries again without telling the
                // status listener; the second raises it to 2 and falls through, so the listener
                // gets `false`.
                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            saveCdid(s);
        }
        // Unlike `init`, this takes the listener from `AdContext.getParams()`. The id it reports
        // is read back from `AdContext`, so after a failure it is whatever id was set before, such
        // as one restored from prefs.
        StatusListener listener = AdContext.getParams().getStatusListener();
        if (listener != null) {
            listener.onStatus(success, AdContext.getDeviceInfo().getCdid());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCdid(String s) {
        long startTime = System.currentTimeMillis();
        // Only a changed id is stored and sent; the same id again is merely logged. `s` is never
        // null here, because only a non-empty id reaches this point.
        if (!s.equals(AdContext.getDeviceInfo().getCdid())) {
            AdContext.setCdid(s);
            // The id is already in `AdContext` at this point, but sending it to the server waits
            // for `flushPendingCdid`.
            if (ServiceManager.getService(IUserService.class).getWxUserInfo() == null) {
                this.pendingCdid = s;
                TagLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            updateCdidOnServer(s);
        } else {
            TagLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateCdidOnServer(final String s) {
        long startTime = System.currentTimeMillis();
        // Success leads to `onCdidUpdated`, which writes the prefs; failure is only logged, so
        // prefs keep the old id.
        ServiceManager.getService(IUserService.class).updateUserCdid(s, obj -> {
            onCdidUpdated(s, obj);
        }, DeviceIdManager::logUpdateError);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onCdidUpdated(String s, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        // The id is written to prefs only after the server has accepted it.
        new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logUpdateError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.networkResponse);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the pending id right after sending it, so a second call does nothing, and a failed
     * update is not retried from here.
     */
    public void flushPendingCdid() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            updateCdidOnServer(pendingCdid);
            pendingCdid = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Tag for the log lines of the static `FMAgent` part.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 数据源：无 */
    public static final int SOURCE_NONE = -1;
    /** 数据源：主数据源 */
    public static final int SOURCE_PRIMARY = 0;
    /** 数据源：次数据源 */
    public static final int SOURCE_SECONDARY = 1;

    /**
     * 开始初始化时的SystemClock.elapsedRealtime()
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /** 缓存的设备ID */
    private static String cachedId;
    /** 主数据源结果 */
    public static Pair<String, Integer> primaryResult;
    /** 次数据源结果 */
    public static Pair<String, Integer> secondaryResult;

    /** 待回调列表 */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /** 结果是否已交付给回调 */
    private static final AtomicBoolean resolving = new AtomicBoolean(false);
    /** 是否已发送上报事件 */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);

    /**
     * 初始化设备号管理器
     * 
     * @param context 上下文
     */
    public static void init(Context context) {
        long start = System.currentTimeMillis();
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resets the baseline that every elapsed time in the static part is measured from, such as
        // in callbacks, outcome reports and `getCachedId`.
        startTime = SystemClock.elapsedRealtime();

        // 1. 配置FMAgent
        TDOption option = new FMAgent.Builder()
            // 设为线上环境
            .production(true)
            // 不采集应用列表信息
            .disableInstallPackageList()
            // 不采集传感器数据
            .disableSensor()
            // 获取设备指纹返回结果
            .callback(new FMCallback() {
                @Override
                public void onEvent(String msg) {
                    // Receives the primary fingerprint; `startTime` here is the static field reset
                    // by `init`.
                    long start = System.currentTimeMillis();
                    TagLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    // Stored before posting, so `getCachedId` prefers this result from then on,
                    // even if delivery is skipped.
                    DeviceIdManager.primaryResult = new Pair<>(msg, SOURCE_PRIMARY);
                    // 通知使用者设备指纹已生成，并带上设备ID
                    postResult(msg, SOURCE_PRIMARY, startTime);

                    // 保存数据
                    if (!TextUtils.isEmpty(msg)) {
                        // Only a non-empty fingerprint replaces the stored text that
                        // `requestDeviceId` falls back on.
                        KeyValueStore.saveText(msg);
                    }

                    // 上报设备指纹
                    new BlackPkgNetController(context).request(msg, null, null);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1695351122294L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).build();
        // 2. 子线程中执行FMAgent初始化动作
        HandlerUtils.postToBackground(() -> startSdk(context, option));

        // The SDK starts on a background thread, so this method returns before `FMAgent` has been
        // set up.
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动SDK并获取设备ID
     * 
     * @param context 上下文
     * @param option TD配置参数
     */
    private static void startSdk(Context context, TDOption option) {
        // A failed `FMAgent.init` is only logged, and `onEvent` is still called afterwards.
        long start = System.currentTimeMillis();
        try {
            // 3. 初始化FMAgent
            FMAgent.init(context, option);
        } catch (Exception e) {
            TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }
        // 4. 调用onEvent方法，获取设备指纹
        String msg = FMAgent.onEvent(context);
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // Stored even when `msg` is empty; `getCachedId` then returns that empty value whenever no
        // primary result exists.
        DeviceIdManager.secondaryResult = new Pair<>(msg, SOURCE_SECONDARY);
        // 通知使用者设备指纹已生成，并带上设备ID
        postResult(msg, SOURCE_SECONDARY, startTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存延迟计数
     * 
     * @param count 延迟计数（毫秒）
     */
    public static void storeCount(long count) {
        // The stored count is the delay in milliseconds that `requestDeviceId` waits before
        // answering queued callers; 0 means it answers at once.
        long start = System.currentTimeMillis();
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        KeyValueStore.setCount(count);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发布结果到主线程
     * 
     * @param id 设备ID
     * @param what 数据源
     * @param time 开始时间
     */
    private static void postResult(String id, int what, long time) {
        // Both sources call this, so `deliverResult` can run twice, once per source, always on the
        // main thread.
        long start = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> {
            deliverResult(id, time, what);
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 传递结果到所有待回调
     * 
     * @param id 设备ID
     * @param time 开始时间
     * @param what 数据源
     */
    private static void deliverResult(String id, long time, int what) {
        // The queue is served only for a non-empty id while callbacks wait and none were served
        // yet. The first result to arrive wins, and a later result from the other source finds
        // `resolving` true and is skipped.
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(id) && pendingCallbacks.size() > 0 && !resolving.get()) {
            resolving.set(true);
            cachedId = id;
            for (ResultCallback iCallback : pendingCallbacks) {
                iCallback.onResult(id);
            }
            pendingCallbacks.clear();
            EventReporter.reportOutcome(!TextUtils.isEmpty(id), SOURCE_NONE, SystemClock.elapsedRealtime() - time);
            TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + what);
        }
        // `reportSent` is never reset, so only one attempt is reported per process: that of the
        // first result to arrive, even an empty one.
        if (!reportSent.get()) {
            reportSent.set(true);
            EventReporter.reportAttempt(false, SystemClock.elapsedRealtime() - time, what);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求设备ID
     * 
     * @param listener 回调监听器
     */
    public static void requestDeviceId(ResultCallback listener) {
        // Each call sets `resolving` back to false, so results that arrive later can serve this
        // request; a null listener just marks the request as resolved.
        long start = System.currentTimeMillis();
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        resolving.set(false);
        if (listener == null) {
            resolving.set(true);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1695351122294L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存的ID
        String cachedId = getCachedId();
        // If no SDK result exists, stored text saved less than seven days ago (1000*60*60*24*7 =
        // 604,800,000 ms) is used. For example, text saved three days ago (259,200,000 ms) is
        // used; text saved eight days ago is not.
        if (TextUtils.isEmpty(cachedId)) {
            // 判断本地保存的数据是否超过了七天
            long curTime = KeyValueStore.getTime();
            long gap = System.currentTimeMillis() - curTime;
            long sevenDays = 1000L * 60 * 60 * 24 * 7;
            if (gap < sevenDays) {
                cachedId = KeyValueStore.getText();
                TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
            } else {
                TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // `gap` is reused here for the delay stored by `storeCount`, not for the age of the stored
        // text.
        long gap = KeyValueStore.getCount();
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + gap);

        // With no id and a delay of 5000, the listener is queued and `checkPending` runs 5000 ms
        // later. With a delay of 0 the listener is answered at once, possibly with an empty or
        // null id.
        if (TextUtils.isEmpty(cachedId) && gap != 0) {
            pendingCallbacks.add(listener);
            HandlerUtils.postToBackgroundDelayed(DeviceIdManager::checkPending, gap);
        } else {
            resolving.set(true);
            DeviceIdManager.cachedId = cachedId;
            listener.onResult(cachedId);
            // Elapsed time is measured from the last static `init`.
            EventReporter.reportOutcome(!TextUtils.isEmpty(cachedId), SOURCE_NONE, SystemClock.elapsedRealtime() - DeviceIdManager.startTime);
            TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查待回调
     */
    private static void checkPending() {
        long start = System.currentTimeMillis();
        // After the delay, the queue is flushed only if no SDK result has served it yet.
        if (!resolving.get() && pendingCallbacks.size() >= 1) {
            HandlerUtils.postToMainThread(DeviceIdManager::flushPending);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1695351122294L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将待回调结果刷新
     */
    private static void flushPending() {
        long start = System.currentTimeMillis();
        // Setting the flag first makes any `deliverResult` that runs later skip the queue that is
        // cleared here.
        resolving.set(true);
        // The stored text is not used as a fallback here, so a queued caller gets "" if neither
        // SDK has produced a result yet.
        String cachedId = getCachedId();
        DeviceIdManager.cachedId = cachedId;
        for (ResultCallback iCallback : pendingCallbacks) {
            iCallback.onResult(cachedId);
        }
        TagLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
        pendingCallbacks.clear();
        EventReporter.reportOutcome(!TextUtils.isEmpty(cachedId), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得缓存的ID
     */
    private static String getCachedId() {
        // The primary result wins over the secondary one, and each hit sends an outcome report, so
        // every call that finds a result reports again.
        long start = System.currentTimeMillis();
        String primaryCacheId = "";
        if (primaryResult != null) {
            EventReporter.reportOutcome(true, primaryResult.second, SystemClock.elapsedRealtime() - startTime);
            primaryCacheId = primaryResult.first;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1695351122294L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryCacheId;
        }
        if (secondaryResult != null) {
            EventReporter.reportOutcome(true, secondaryResult.second, SystemClock.elapsedRealtime() - startTime);
            primaryCacheId = secondaryResult.first;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1695351122294L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryCacheId;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Empty string when neither SDK has answered.
        return primaryCacheId;
    }

    /**
     * 对外获取设备ID的接口
     * 
     * @return 设备ID
     */
    public static String getDeviceId() {
        // Returns the id last handed out by `deliverResult`, `flushPending` or `requestDeviceId`;
        // it is null until one of them has run.
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedId;
    }

    /**
     * 获取设备ID的回调接口
     */
    public interface ResultCallback {
        /**
         * 返回设备ID
         * 
         * @param deviceId 设备ID
         */
        void onResult(String deviceId);
    }

    /**
     * 结果是否已交付给回调
     */
    public static boolean isResolving() {
        // True once a result was handed out or a null listener was given, and false again after
        // each new `requestDeviceId`.
        long start = System.currentTimeMillis();
        boolean res = resolving.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1695351122294L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
