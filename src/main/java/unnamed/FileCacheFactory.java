/*
 * Builds a FileDiskCache in the directory a DirectoryProvider supplies, using the size given at
 * construction. create() asks the provider on every call and creates the directory if it is
 * missing. It returns null when the provider gives no directory or the directory cannot be made.
 */
package unnamed;

import java.io.File;

public class FileCacheFactory implements DiskCache.Factory {
    public final long createCache;
    public final DirectoryProvider directoryProvider;

    public interface DirectoryProvider {
        File getDirectory();
    }

    public FileCacheFactory(DirectoryProvider directoryProvider,  long diskCacheSize) {
        createCache = diskCacheSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public DiskCache create() {
        File cacheDir = directoryProvider.getDirectory();
        if (cacheDir == null) {
            return null;
        }
        if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
            return FileDiskCache.open(cacheDir, createCache);
        }
        return null;
    }
}
