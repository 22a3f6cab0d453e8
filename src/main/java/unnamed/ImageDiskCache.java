/*
 * Supplies a disk cache factory whose directory sits inside the app's cache directory; the default
 * constructor uses the subfolder name shown and a 262144000-byte (250 × 1024 × 1024) limit.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageDiskCache extends FileCacheFactory {
    public ImageDiskCache(Context context) {
        this(context, "image_manager_disk_cache", 262144000);
    }

    public ImageDiskCache(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new FileCacheFactory.DirectoryProvider() {
            @Override
            public File getDirectory() {
                // The directory is resolved on each call: null when the context has no cache dir,
                // the cache dir itself when no name is given.
                File file;
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    file = new File(cacheDir, diskCacheName);
                } else {
                    file = cacheDir;
                }
                return file;
            }
        }, diskCacheSize);
    }
}
