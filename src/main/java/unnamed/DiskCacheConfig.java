/*
 * Holds the settings of a disk cache, built through DiskCacheConfigBuilder, whose public fields
 * carry defaults that callers overwrite before calling build. The constructor copies every builder
 * field and requires either a context or a base directory supplier. When only a context is given,
 * it derives the supplier from the application cache directory. When any of the three optional
 * collaborators is left null, it uses the instance from that type's getInstance. The getters only
 * return the stored values.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.annotation.Nullable;
import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.NoOpCacheErrorLogger;

/** Disk cache configuration */
public class DiskCacheConfig {
    /**
     * context may be null, but then a base directory supplier must be set before build.
     */
    public static DiskCacheConfigBuilder builder(@Nullable Context context) {
        return new DiskCacheConfigBuilder(context);
    }

    @Nullable
    public final Context context;
    public final String baseDirectoryName;
    public final ValueProvider<File> baseDirectoryPathSupplier;
    public final long maxCacheSize;
    public final long maxSizeLowDiskSpace;
    public final long minimumSizeLimit;
    public final int version;
    public final CacheErrorLogger cacheEventListener;
    public final CacheEventListener cacheErrorLogger;
    public final ItemListener2 cacheTrimStrategy;
    public final ProviderHolder entryEvictor;
    public final boolean indexEnabled;

    /**
     * Throws from checkState when the builder has neither a context nor a supplier.
     */
    public DiskCacheConfig(DiskCacheConfigBuilder builder) {
        context = builder.context;
        Preconditions.checkState(
                builder.baseDirectoryPathSupplier != null || context != null,
                "Either a non-null context or a base directory path or supplier must be provided.");

        if (builder.baseDirectoryPathSupplier == null && context != null) {
            // The derived supplier is written back into the builder, so a later build from the
            // same builder reuses it.
            builder.baseDirectoryPathSupplier =
                    new ValueProvider<File>() {
                        @Override
                        public File get() {
                            Preconditions.checkNotNull(context);
                            // Resolved on each get call, not when the config is built.
                            return context.getApplicationContext().getCacheDir();
                        }
                    };
        }
        version = builder.version;
        // Throws if a caller set baseDirectoryName to null. The same holds for entryEvictor,
        // which, unlike the next three fields, has no fallback.
        baseDirectoryName = Preconditions.checkNotNull(builder.baseDirectoryName);
        baseDirectoryPathSupplier =
                Preconditions.checkNotNull(builder.baseDirectoryPathSupplier);
        maxCacheSize = builder.maxCacheSize;
        maxSizeLowDiskSpace = builder.maxSizeLowDiskSpace;
        minimumSizeLimit = builder.minimumSizeLimit;
        entryEvictor = Preconditions.checkNotNull(builder.entryEvictor);
        cacheEventListener = builder.cacheEventListener == null
                ? NoOpCacheErrorLogger.getInstance() : builder.cacheEventListener;
        cacheErrorLogger = builder.cacheErrorLogger == null
                ? NoOpListener2.getInstance() : builder.cacheErrorLogger;
        cacheTrimStrategy = builder.cacheTrimStrategy == null
                ? SharedInstanceHolder.getInstance() : builder.cacheTrimStrategy;
        indexEnabled = builder.indexEnabled;
    }

    public String getBaseDirectoryName() {
        return baseDirectoryName;
    }

    public ValueProvider<File> getBaseDirectoryPathSupplier() {
        return baseDirectoryPathSupplier;
    }

    public CacheErrorLogger getCacheEventListener() {
        return cacheEventListener;
    }

    public CacheEventListener getCacheErrorLogger() {
        return cacheErrorLogger;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public ItemListener2 getCacheTrimStrategy() {
        return cacheTrimStrategy;
    }

    public ProviderHolder getEntryEvictor() {
        return entryEvictor;
    }

    public boolean isIndexEnabled() {
        return indexEnabled;
    }

    public long getMaxSizeLowDiskSpace() {
        return maxSizeLowDiskSpace;
    }

    public long getMinimumSizeLimit() {
        return minimumSizeLimit;
    }

    public int getVersion() {
        return version;
    }

    public static class DiskCacheConfigBuilder {
        /**
         * The size defaults are ordered: maxCacheSize 41943040 is above maxSizeLowDiskSpace
         * 10485760, which is above minimumSizeLimit 2097152.
         */
        public int version = 1;
        public String baseDirectoryName = "image_cache";
        @Nullable public ValueProvider<File> baseDirectoryPathSupplier;
        public long maxCacheSize = 41943040L;
        public long maxSizeLowDiskSpace = 10485760L;
        public long minimumSizeLimit = 2097152L;
        public ProviderHolder entryEvictor = new DefaultEntryEvictor();
        @Nullable
        public CacheErrorLogger cacheEventListener;
        @Nullable
        public CacheEventListener cacheErrorLogger;
        @Nullable
        public ItemListener2 cacheTrimStrategy;
        /**
         * Defaults to false.
         */
        public boolean indexEnabled;
        @Nullable public final Context context;

        public DiskCacheConfigBuilder(@Nullable Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new config from the builder's current values.
         */
        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }


    }
}
