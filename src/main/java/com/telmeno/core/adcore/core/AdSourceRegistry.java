package com.telmeno.core.adcore.core;

import android.content.Context;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad networks the app has started: each network's AdSource with the factory that builds its loaders
 * (one of unnamed/AdLoaderFactory*), looked up by the source type a position's config names.
 */
public class AdSourceRegistry {

    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();

    private final Map<String, AdSource> sources = new LinkedHashMap<>();
    private final Map<String, LoaderFactory> factories = new LinkedHashMap<>();

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds a network: its source and the factory for its loaders. */
    public synchronized void register(AdSource source, LoaderFactory factory) {
        sources.put(source.getSourceType(), source);
        factories.put(source.getSourceType(), factory);
    }

    public synchronized List<String> getSourceNames() {
        return new ArrayList<>(sources.keySet());
    }

    /** Builds the loader for one config item; null when its network is unknown or has no such ad type. */
    public synchronized AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                              IAdListener listener, AdWorkerParams params, String sceneAdId) {
        AdSource source = sources.get(item.getSourceType());
        LoaderFactory factory = factories.get(item.getSourceType());
        if (source == null || factory == null) {
            return null;
        }
        return factory.create(context, source, item, listener, params, sceneAdId);
    }

    /**
     * One network's loader factory (the signature every unnamed/AdLoaderFactory* method has).
     */
    public interface LoaderFactory {

        AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                        IAdListener listener, AdWorkerParams params, String sceneAdId);
    }
}
