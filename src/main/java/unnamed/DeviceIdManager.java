package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.SdkConfig;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.toast.ToastUtil;

import org.json.JSONObject;

/**
 * 设备Id管理
 *
 */
public class DeviceIdManager {
    private volatile static DeviceIdManager instance;
    private Context context;
    private int retryCount = 0;
    private String pendingCdid;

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

    public void init(Application application, SdkConfig conf) {
        long startTime = System.currentTimeMillis();
        String appKey = conf.getDeviceIdAppKey();
        if (TextUtils.isEmpty(appKey)) {
            StatusListener listener = conf.getStatusListener();
            if (listener != null) {
                listener.onStatus(false, null);
            }
            Logger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;
        String deviceId = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(deviceId)) {
            AdContext.setCdid(deviceId);
        }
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
        Main.getQueryID(context, AdContext.getChannel(), null, 1, this::handleQueryId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        if (!success) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (AdContext.isDebug()) {
                if (DeviceIdHelper.isNetworkConnected(this.context)) {
                    ToastUtil.show(context, msg, true);
                }
            }
            // retry the query once before reporting the failure
            if (++retryCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            saveCdid(s);
        }
        StatusListener listener = AdContext.getConfig().getStatusListener();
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
        if (!s.equals(AdContext.getDeviceInfo().getCdid())) {
            AdContext.setCdid(s);
            if (ServiceManager.getService(IUserService.class).getWxUserInfo() == null) {
                this.pendingCdid = s;
                Logger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            updateCdidOnServer(s);
        } else {
            Logger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateCdidOnServer(final String s) {
        long startTime = System.currentTimeMillis();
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
        new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logUpdateError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + e.networkResponse);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
