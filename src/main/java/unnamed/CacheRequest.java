package unnamed;

import java.util.List;

/**
 * A cache of loaded ads of type T, registered through {@link ValidCacheManager}.
 */
public interface CacheRequest<T> {

    /** The ads this cache keeps for the package key and ad position type. */
    List<T> getCaches(String pkgKey, int positionType);
}
