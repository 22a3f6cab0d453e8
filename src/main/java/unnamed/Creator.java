/*
 * Declares one factory call that turns encoded image data into a decoded image.
 */
package unnamed;

import javax.annotation.Nonnull;

public interface Creator {
    DecodedImage create(@Nonnull EncodedImageData data, int size, @Nonnull CacheConfig cacheConfig, @Nonnull CacheOptions options);
}
