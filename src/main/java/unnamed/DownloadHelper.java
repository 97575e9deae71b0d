/*
 * Downloads files through the system DownloadManager and follows each one to install and,
 * optionally, launch. getInstance creates a single helper, which registers two broadcast receivers
 * straight away. startDownload enqueues the request on a worker thread and records its id; when a
 * key is given, it also adds the key to the pending list and, if requested, to the auto-launch
 * list. The download receiver hands a finished file to AppUtils2.installApk only if this helper
 * enqueued its id. The other receiver launches the app whose scheme-specific part matches an
 * auto-launch key. Once all three tracking collections are empty, both receivers are unregistered,
 * the collections are cleared and the singleton is dropped, so the next getInstance builds and
 * registers a new helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：下载助手
 * <p>
 * 使用方法：
 * step1:直接实例化 DownloadHelper downloadHelper = DownloadHelper.getInstance(Context context);
 * 自实例化注册广播
 * <p>
 * step2:启动下载 downloadHelper.startDownload(fileName, url, key, isAutoInstall);
 */
public class DownloadHelper {
    /**
     * Volatile so that the double-checked getInstance never sees a half-built helper.
     * unregisterReceivers sets it back to null.
     */
    private static volatile DownloadHelper instance;
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Maps each enqueued id to the caller's key. Entries are added only for non-empty keys and are
     * removed only when the map is cleared on unregister.
     */
    private ConcurrentHashMap<Long, String> downloadNames;
    /**
     * Keys of downloads whose completion has not yet arrived. An empty list is one of the
     * conditions for unregistering.
     */
    private List<String> pendingNames;
    private List<String> autoInstallNames;//安装完自动启动的名称
    /**
     * An id is removed when its completion broadcast arrives, and that removal decides whether the
     * file gets installed.
     */
    private Set<Long> requestedIds;//本助手发起的下载id
    private Context context;
    /**
     * Relative directory passed to the external-files APIs. It is composed once, when the class is
     * loaded.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 单例模式
     */
    public static DownloadHelper getInstance(Context context) {
        // Double-checked locking. The outer check avoids taking the lock after creation; the inner
        // check stops two racing threads from both building a helper and registering receivers.
        // The context argument is ignored once an instance exists.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 单例模式（自实例化注册广播）
     */
    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        autoInstallNames = Collections.synchronizedList(new ArrayList<String>());
        requestedIds = Collections.synchronizedSet(new HashSet<Long>());
        downloadNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // For a matching broadcast whose data part is an auto-launch key, launches that app, drops
        // the key, and then checks whether the helper is idle.
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    if (autoInstallNames.contains(schemeSpecificPart)) {
                        AppUtils2.launchApp(context, schemeSpecificPart);
                        // Dropping the key means a later broadcast for the same part does not
                        // launch the app a second time.
                        autoInstallNames.remove(schemeSpecificPart);
                        unregisterIfIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 下载完成广播来自系统下载服务：Android 14 起须声明导出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(packageReceiver, packageFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(packageReceiver, packageFilter);
        }
        // Handles completion broadcasts. It looks up the file path column for the id, installs
        // only downloads that this helper enqueued, then removes the id's key from pendingNames.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Yields -1 when the extra is absent. No such id is ever in requestedIds, so
                    // nothing is installed.
                    long downLoadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    // remove both tests membership and consumes the id, so a repeated broadcast
                    // for the same id installs nothing.
                    boolean requested = requestedIds.remove(downLoadId);
                    //通过下载的id查找
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downLoadId);
                    Cursor cur = null;
                    String filePath = null;
                    try {
                        // downloadManager is assigned only in doDownload. Any exception raised by
                        // the query is caught below, and filePath stays null.
                        cur = downloadManager.query(query);
                        if (cur.moveToFirst()) {
                            filePath = cur.getString(cur.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cur != null) {
                            cur.close();
                        }
                    }
                    // Installs only when both conditions hold: the id was enqueued here and a path
                    // was found.
                    if (requested && filePath != null) {
                        AppUtils2.installApk(DownloadHelper.this.context, new File(filePath));
                    }
                    // pn is null for downloads started without a key. remove(null) then finds
                    // nothing, because only non-empty keys are ever added.
                    String pn = downloadNames.get(downLoadId);
                    pendingNames.remove(pn);
                    // Checked after the id and key are removed, so the last completion can release
                    // the receivers.
                    unregisterIfIdle();
                }
            }
        };
        IntentFilter downloadFilter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(downloadReceiver, downloadFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(downloadReceiver, downloadFilter);
        }
    }

    /**
     * Returns at once and starts a new thread for each call. The tracking collections are
     * synchronized or concurrent, so several such threads can add to them at the same time.
     */
    public void startDownload(String fileName, String url, String key, boolean isAutoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                doDownload(fileName, url, key, isAutoInstall);
            }
        }).start();
    }

    private void doDownload(String fileName, String url, String key, boolean isAutoInstall) {
        String apkName = fileName;
        // Fetched on the first download and reused afterwards. The completion receiver's query
        // depends on it being set.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);//下载url
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String name;
            // Without a file name, the current time in milliseconds, as text, becomes the name.
            if (fileName == null) {
                name = String.valueOf(System.currentTimeMillis());
            } else {
                name = apkName;
            }
            // Appends the suffix only when the name does not already end with it, so a name that
            // already has it is not doubled.
            if (!name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            //删除存在同名的文件
            File file = context.getExternalFilesDir(downloadDir + File.separator + name);
            // The same directory and name are passed to setDestinationInExternalFilesDir below, so
            // this check and the download refer to one location.
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, name);
            // The description is the given file name followed by a fixed text, or that text alone
            // when fileName is null.
            request.setDescription((fileName != null ? apkName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));//通知简要
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//完成后显示通知栏
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // enqueue returns the id that the completion broadcast later carries. The id is added
            // to requestedIds before any key is recorded.
            long id = downloadManager.enqueue(request);
            requestedIds.add(id);
            // Keys are recorded only when non-empty. A download without a key is still installed
            // on completion but is never auto-launched.
            if (!TextUtils.isEmpty(key)) {
                downloadNames.put(id, key);
                pendingNames.add(key);
                if (isAutoInstall) {
                    autoInstallNames.add(key);
                }
            }
        } catch (final Exception ex) {
            // This runs on a worker thread, so the failure toast is posted to the main looper.
            // When the request cannot be built or enqueued, no id or key is recorded.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             ToastUtils2.makeText(context, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                                                         }
                                                     }

            );
        }
    }

    /**
     * 无下载任务时注销广播
     */
    private void unregisterIfIdle() {
        // Idle means no pending key, no auto-launch key and no unfinished id. A download started
        // without a key still keeps the receivers registered through requestedIds.
        if (pendingNames.isEmpty() && autoInstallNames.isEmpty() && requestedIds.isEmpty()) {
            unregisterReceivers();
        }
    }

    /**
     * 注销广播
     */
    private void unregisterReceivers() {
        /**
         * 注销广播
         */
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        /**
         * 清空名称集合
         */
        pendingNames.clear();
        autoInstallNames.clear();
        downloadNames.clear();
        requestedIds.clear();

        // Clearing the singleton makes the next getInstance build a fresh helper that registers
        // new receivers.
        instance = null;
    }

    /**
     * Unregisters the current helper, if there is one, without waiting for its downloads.
     * Completions that arrive afterwards are not handled by it.
     */
    public static void release() {
        if (null != instance) {
            instance.unregisterReceivers();
        }
    }
}
