package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;
import com.syvetor.basis.componentprovider.syh.bean.SyhResult;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.VolleyHelper;

import org.json.JSONObject;

/**
 * The app's "Syh" service. A task for an app id and timestamp asks the app server (the base URL setting)
 * for its signed result; a task for a page checks the page's route and opens it. Callbacks come on the main
 * thread; a cancelled task answers nothing.
 */
public class SyhService implements ISyhService {

    static final String TASK_PATH = "syh/task";
    static final String PAGE_ROUTE = "/syh/main";

    private final Context context;
    private final RequestQueue requestQueue;

    public SyhService(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = VolleyHelper.newRequestQueue(this.context);
    }

    @Override
    public SyhTask createTask(SyhRequest request) {
        return new Task(request);
    }

    /** Opens the service's own page. */
    @Override
    public void openSyh(Activity activity) {
        ARouter.getInstance().build(PAGE_ROUTE).navigation(activity);
    }

    /** One task of the service. */
    private class Task implements SyhTask {
        private final SyhRequest request;
        private SyhCallback callback;
        private NetRequest netRequest;
        private SyhResult result;
        private volatile boolean cancelled;

        Task(SyhRequest request) {
            this.request = request;
        }

        @Override
        public void setCallback(SyhCallback callback) {
            this.callback = callback;
        }

        /** Prepares the task: a page task is ready when its page has a route; a result task fetches its result. */
        @Override
        public void run() {
            if (TextUtils.isEmpty(request.getAppId())) {
                if (TextUtils.isEmpty(request.getPageName())) {
                    fail("no page to open");
                } else if (callback != null && !cancelled) {
                    callback.onSuccess();
                }
                return;
            }
            start();
        }

        /** Asks the server for the signed result of the request's app id and timestamp. */
        @Override
        public void start() {
            try {
                JSONObject body = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));
                body.put("appId", request.getAppId());
                body.put("timestamp", request.getTimestamp());
                String url = DeviceIdHelper.buildUrl(TASK_PATH, DeviceIdHelper.getHost(context), DeviceIdHelper.isTestEnv());
                netRequest = new NetRequest(url, body, this::onReply, error -> fail(error.getMessage()));
                requestQueue.add(netRequest);
            } catch (Exception e) {
                fail(e.getMessage());
            }
        }

        /** Opens the request's page in the activity. */
        @Override
        public void start(Activity activity) {
            ARouter.getInstance().build(request.getPageName()).navigation(activity);
        }

        @Override
        public void cancel() {
            cancelled = true;
            if (netRequest != null) {
                netRequest.cancel();
            }
        }

        @Override
        public SyhResult getResult() {
            return result;
        }

        private void onReply(JSONObject reply) {
            JSONObject data = reply.optJSONObject("data");
            if (data == null) {
                fail(reply.optString("msg"));
                return;
            }
            result = JSON.parseObject(data.toString(), SyhResult.class);
            if (callback != null && !cancelled) {
                callback.onSuccess();
            }
        }

        private void fail(String message) {
            if (callback != null && !cancelled) {
                callback.onError(message);
            }
        }
    }
}
