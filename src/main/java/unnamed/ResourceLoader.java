/*
 * Loader contract keyed by CacheKey: cache check, nullable load, release, and a load through a
 * StreamWriter that may throw IOException.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public interface ResourceLoader extends BaseLoader {

    boolean isResourceCached(CacheKey resourceKey);

    @Nullable
    StreamSource2 loadResource(CacheKey resourceKey);

    void releaseResource(CacheKey resourceKey);

    @Nullable
    StreamSource2 loadResourceWithOptions(CacheKey resourceKey, StreamWriter streamWriter) throws IOException;
}
