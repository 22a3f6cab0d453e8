/*
 * Creates the memory-cache producer for decoded images. Each entry is weighed by its byte size,
 * the producer is registered with the callbacks, and the same producer is returned.
 */
package unnamed;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.image.CloseableImage;

public class ProducerFactory2 implements ProducerFactory {
  @Override
  public Producer<CacheKey, CloseableImage> createProducer(
      ValueProvider<ImageRequest> imageRequest,
      Callback3 callbacks,
      Cache2.Marker registry,
      boolean useVam,
      boolean disableDiskCache,
      @Nullable Producer.Listener<CacheKey> listener) {
    // The cache measures entries with this sizer, so each image counts as getSizeInBytes bytes
    // against the cache's limits.
    final ValueSizer<CloseableImage> closeableImageSizeInterpreter =
        new ValueSizer<CloseableImage>() {
          @Override
          public int getSize(CloseableImage closeableImage) {
            return closeableImage.getSizeInBytes();
          }
        };

    MemoryCacheProducer memoryProducer =
        new MemoryCacheProducer<>(
            closeableImageSizeInterpreter,
            registry,
            imageRequest,
            listener,
                useVam,
                disableDiskCache);
    // Registration happens before the producer is returned, so the callbacks already know it when
    // the caller first uses it.
    callbacks.addProducer(memoryProducer);
    return memoryProducer;
  }
}
