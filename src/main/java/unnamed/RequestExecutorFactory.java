/*
 * Builds Fresco DiskStorageCache instances from a DiskCacheConfig. transform asks the stored
 * InfoFactory for a cache key factory made from the config, then builds the cache on a
 * single-thread executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.facebook.cache.disk.DiskStorageCache;

public class RequestExecutorFactory implements Transformer2 {
    public InfoFactory factory;

    public RequestExecutorFactory(InfoFactory infoFactory) {
        this.factory = infoFactory;
    }

    /**
     * Creates a new single-thread executor on every call, so each cache gets its own worker
     * thread.
     */
    public static DiskStorageCache createSingleThread(DiskCacheConfig diskCacheConfig, CacheKeyFactory cacheKeyFactory) {
        return create(diskCacheConfig, cacheKeyFactory, Executors.newSingleThreadExecutor());
    }

    public static DiskStorageCache create(DiskCacheConfig diskCacheConfig, CacheKeyFactory cacheKeyFactory, Executor executor) {
        // The cache parameters come from three values of the config; the constructor below takes
        // the rest unchanged.
        DiskStorageCache.Params params = new DiskStorageCache.Params(diskCacheConfig.k(), diskCacheConfig.j(), diskCacheConfig.f());
        return new DiskStorageCache(cacheKeyFactory,
                diskCacheConfig.h(),
                params,
                diskCacheConfig.e(),
                diskCacheConfig.d(),
                diskCacheConfig.g(),
                executor,
                diskCacheConfig.i());
    }

    @Override
    public ResourceLoader transform(DiskCacheConfig diskCacheConfig) {
        // The key factory is made from the same config object before the cache is built.
        return createSingleThread(diskCacheConfig, this.factory.create(diskCacheConfig));
    }
}
