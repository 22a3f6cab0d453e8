/*
 * Builds a new DynamicDiskStorage on each create call, passing the config's version,
 * base-directory supplier, directory name and cache event listener.
 */
package unnamed;

import com.facebook.cache.disk.DiskStorage;

public class DefaultInfoFactory implements InfoFactory {
  @Override
  public DiskStorage create(DiskCacheConfig diskCacheConfig) {
    return new DynamicDiskStorage(
        diskCacheConfig.getVersion(),
        diskCacheConfig.getBaseDirectoryPathSupplier(),
        diskCacheConfig.getBaseDirectoryName(),
        diskCacheConfig.getCacheEventListener());
  }
}
