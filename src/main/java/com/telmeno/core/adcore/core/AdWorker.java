package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.NetRequest;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.BaseNativeAd;

/**
 * Loads and shows one ad position: fetches the position's config from the ad service, builds its loaders
 * (AdSourceRegistry → each network's factory), runs them in order (AdLoaderStratifyGroup) and shows the winner.
 */
public class AdWorker {

    private static final String TAG = "AdWorker";
    /** The ad service's path of a position's config. */
    private static final String CONFIG_PATH = "ad/position/";

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final IAdListener2 listener;
    private AdLoaderStratifyGroup group;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
    }

    /** The position's key: its ad id. */
    public String getAdKey() {
        return request != null ? request.getAdId() : null;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    /** Fetches the position's config, then runs its loaders; the listener hears loaded or failed. */
    public void load() {
        destroyed = false;
        AdConfig config = AdContext.getParams();
        if (config == null || getAdKey() == null) {
            listener.onAdFailed("ad core not started");
            return;
        }
        String url = config.getServerHost() + CONFIG_PATH + getAdKey();
        NetRequest.<String>builder(context)
                .url(url)
                .success((Response.Listener<String>) this::onConfig)
                .fail((Response.ErrorListener) error -> onFailed(String.valueOf(error)))
                .build()
                .request();
    }

    /** Loads for a push preload: a failure to start is reported, not thrown. */
    public void loadPushCacheSafe() {
        try {
            load();
        } catch (Exception e) {
            Log.w(TAG, e);
            onFailed(String.valueOf(e));
        }
    }

    private void onConfig(String response) {
        if (destroyed) {
            return;
        }
        PositionConfigBean bean;
        try {
            bean = JSON.parseObject(response, PositionConfigBean.class);
        } catch (Exception e) {
            onFailed("bad position config: " + e.getMessage());
            return;
        }
        List<AdLoader> loaders = new ArrayList<>();
        if (bean != null && bean.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
                AdLoader loader = AdSourceRegistry.getInstance().createLoader(context, item, listener, params, getAdKey());
                if (loader != null) {
                    loaders.add(loader);
                }
            }
        }
        group = new AdLoaderStratifyGroup(loaders, listener, bean != null ? bean.getTimeout() : 0);
        group.load();
    }

    private void onFailed(String reason) {
        if (!destroyed) {
            listener.onAdFailed(reason);
        }
    }

    /** Shows the loaded ad; without one the listener hears show failed. */
    public void show(Activity activity) {
        if (group == null || !group.show(activity)) {
            listener.onAdShowFailed();
        }
    }

    /** The loader that loaded, or null. */
    public AdLoader getLoader() {
        return group != null ? group.getSucceedLoader() : null;
    }

    /** The loaded native ad's data, or null. */
    public BaseNativeAd<?> getAdData() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getNativeAdData() : null;
    }

    public String getAdInfo() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getAdInfo() : "";
    }

    public void onResume() {
        AdLoader loader = getLoader();
        if (loader != null) {
            loader.resume();
        }
    }

    /** Reports that a preloaded (push) ad of this position was taken for showing. */
    public void trackMGet() {
        track("push_ad_get");
    }

    /** Reports that a preloaded (push) ad of this position is ready. */
    public void trackMPrepare() {
        track("push_ad_prepare");
    }

    private void track(String eventName) {
        JSONObject data = new JSONObject();
        try {
            data.put("ad_key", getAdKey());
            data.put("ad_info", getAdInfo());
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        AdContext.track(eventName, data);
    }

    /** Drops the loaded ad so the position can load again. */
    public void reset() {
        if (group != null) {
            group.destroy();
            group = null;
        }
    }

    /** Releases the worker: late answers are dropped. */
    public void destroy() {
        destroyed = true;
        reset();
    }
}
