package unnamed;

/**
 * A request waiting for a cached ad of type T, registered through {@link ValidCacheManager}.
 */
public interface CacheRequest<T> {
}
