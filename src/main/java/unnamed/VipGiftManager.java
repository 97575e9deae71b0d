package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.SyhCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;
import com.syvetor.basis.componentprovider.syh.bean.SyhResult;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.main.debug.DebugMenu2;
import com.syvetor.vipgift.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VipGiftManager {

    public static final long NO_RESULT = -1;
    private static volatile VipGiftManager instance;
    public SyhTask request;
    private final AtomicLong pendingResult = new AtomicLong(0);
    private AtomicBoolean waiting = new AtomicBoolean(false);
    private io.reactivex.disposables.Disposable timerSubscription;
    private Boolean syncAllowed;

    private VipGiftManager() {
    }

    public static VipGiftManager getInstance() {
        if (instance == null) {
            synchronized (VipGiftManager.class) {
                if (instance == null) {
                    instance = new VipGiftManager();
                }
            }
        }
        return instance;
    }

    public void checkAndSync() {
        if (!isSyncAllowed()) {
            waiting.set(false);
            finish(false, false);
            return;
        }
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingResult.get());
        long value = pendingResult.get();
        if (value == 0) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            waiting.set(true);
            scheduleTimeout();
        } else if (value == NO_RESULT) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            waiting.set(false);
            finish(false, false);
        } else {
            waiting.set(false);
            fetchVipState(value);
        }
    }

    // 5 秒内仍未收到数据则按超时结束，只通知完成
    private void scheduleTimeout() {
        timerSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }

    private void onTimeout(Long aLong) throws Exception {
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        waiting.set(false);
        complete();
    }

    private void fetchVipState(long timestamp) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (tryDebugOverride()) return;

        cancelRequest();
        SyhRequest syhRequest = new SyhRequest();
        syhRequest.setAppId(AppContext2.getAppId());
        syhRequest.setTimestamp(String.valueOf(timestamp));
        request = ComponentProvider.getInstance().getSyhService().createTask(syhRequest);
        request.setCallback(new SyhCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (request == null) {
                    finish(true, false);
                    return;
                }
                SyhResult result = request.getResult();
                if (result == null) {
                    finish(true, false);
                    return;
                }
                reportResult(result);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish(true, false);
            }
        });
        request.start();
    }

    // Debug 模式下，若调试菜单保存了值，则跳过第三方查询直接上报
    private boolean tryDebugOverride() {
        if (AppContext.isDebugBuild()) {
            String savedValue = DebugMenu2.getSavedValue();
            if (!TextUtils.isEmpty(savedValue) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(savedValue)) {
                SyhResult result = new SyhResult();
                result.setUserId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.setSign(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    result.setScore(Double.parseDouble(savedValue));
                } catch (NumberFormatException e) {
                    LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                reportResult(result);
                return true;
            }
        }
        return false;
    }

    private void reportResult(SyhResult result) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getUserId());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getExpireTime());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getSign());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getExtra());

            LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.toString());

            SignedApiClient.getInstance().postWithTimeout(obj,
                    response -> onReportSuccess(result, response),
                    error -> onReportError(error));
        } catch (Exception e) {
            e.printStackTrace();
            finish(true, false);
        }
    }


    private void onReportSuccess(SyhResult result, JSONObject jsonObject) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserSession.getInstance().setVipActive(true);
        UserSession.getInstance().setVipExpireTime(String.valueOf(result.getExpireTime()));
        finish(true, true);
    }

    private void onReportError(VolleyError error) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), error,
                new Object[0]);
        finish(true, false);
    }

    /** Forgets a value received before a round, once the round has ended. */
    public void clearPendingResult() {
        pendingResult.set(0);
    }

    public void cancelTimer() {
        Disposable subscription = timerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    // 只计算一次：未登录不允许；isVipUser 为真允许；有 token 或处于试用期不允许；其余允许
    public boolean isSyncAllowed() {
        if (syncAllowed == null) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                syncAllowed = false;
            } else if (UserSession.getInstance().isVipUser()) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                syncAllowed = true;
            } else if (!TextUtils.isEmpty(ComponentProvider.getInstance().getAccountService().getToken()) || UserSession.getInstance().isTrial()) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                syncAllowed = false;
            } else {
                syncAllowed = true;
            }
        }
        return syncAllowed;
    }

    // 传入结果，value == -1 表示无数据；正在等待时立即处理，否则先暂存
    public void onValueReceived(long value) {
        if (waiting.get()) {
            waiting.set(false);
            cancelTimer();
            if (value != NO_RESULT) {
                fetchVipState(value);
            } else {
                finish(false, false);
            }
        } else {
            pendingResult.set(value);
        }
    }

    private void finish(boolean consumed, boolean vipChanged) {
        postResultEvent(vipChanged);
        ComponentProvider.getInstance().getResultReporter().report(consumed, vipChanged);
    }

    private void complete() {
        postResultEvent(false);
        ComponentProvider.getInstance().getResultReporter().complete();
    }

    private void postResultEvent(boolean changed) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + changed);
        ComponentProvider.getInstance().getStateStore().clear();
        EventBus.getDefault().postSticky(new ToggleState(changed));
    }

    private void cancelRequest() {
        if (request != null) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.cancel();
            request = null;
        }
    }
}
