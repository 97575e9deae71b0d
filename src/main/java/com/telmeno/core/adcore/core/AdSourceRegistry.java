package com.telmeno.core.adcore.core;

import android.content.Context;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.syvetor.vipgift.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import com.telmeno.core.gdtcore.GDTSource;

import com.telmeno.core.sigmobcore.SigmobSource;

import unnamed.AdLoaderFactory;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.AdLoaderFactory4;
import unnamed.AdLoaderFactory5;
import unnamed.AdLoaderFactory6;

/**
 * The ad networks the app has started: each network's AdSource with the factory that builds its loaders
 * (one of unnamed/AdLoaderFactory*), looked up by the source type a position's config names.
 */
public class AdSourceRegistry {

    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();

    private final List<AdSource> sources = new ArrayList<>();
    private final List<LoaderFactory> factories = new ArrayList<>();
    private boolean networksRegistered;

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds a network: its source and the factory for its loaders. */
    public synchronized void register(AdSource source, LoaderFactory factory) {
        sources.add(source);
        factories.add(factory);
    }

    /**
     * Registers the app's ad networks, each under its (hidden) source name with its factory; done once,
     * when the ad core starts (AdContext.init).
     */
    synchronized void registerNetworks() {
        if (networksRegistered) {
            return;
        }
        networksRegistered = true;
        // Baidu (its app id is the configuration's Baidu app sid), CSJ, GDT, Kuaishou, Sigmob, Meishu: each under its
        // hidden source name; the configuration holds no other network's id, so they take its app id (and Sigmob
        // its app token as the key).
        register(new AdSource(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), AdContext.getBaiduAppSid()),
                AdLoaderFactory3::createLoader);
        register(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getAppId()),
                AdLoaderFactory4::createAdLoader);
        register(new GDTSource(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getAppId()),
                AdLoaderFactory5::createLoader);
        register(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getAppId()),
                AdLoaderFactory6::createAdLoader);
        register(new SigmobSource(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getAppId(),
                AdContext.getParams().getAppToken()), AdLoaderFactory::create);
        register(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getAppId()),
                AdLoaderFactory2::createLoader);
    }

    public synchronized List<String> getSourceNames() {
        List<String> names = new ArrayList<>();
        for (AdSource source : sources) {
            if (!names.contains(source.getSourceType())) {
                names.add(source.getSourceType());
            }
        }
        return names;
    }

    /**
     * Builds the loader for one config item: the first factory registered under its source type that makes one;
     * null when its network is unknown or has no such ad type.
     */
    public synchronized AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                              IAdListener listener, AdWorkerParams params, String sceneAdId) {
        for (int n = 0; n < sources.size(); n++) {
            AdSource source = sources.get(n);
            if (source.getSourceType().equals(item.getSourceType())) {
                AdLoader loader = factories.get(n).create(context, source, item, listener, params, sceneAdId);
                if (loader != null) {
                    return loader;
                }
            }
        }
        return null;
    }

    /**
     * One network's loader factory (the signature every unnamed/AdLoaderFactory* method has).
     */
    public interface LoaderFactory {

        AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                        IAdListener listener, AdWorkerParams params, String sceneAdId);
    }
}
