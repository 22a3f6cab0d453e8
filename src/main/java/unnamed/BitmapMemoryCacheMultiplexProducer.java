/*
 * Gives the base class a grouping key and a way to copy results. The key pairs a cache key, built
 * by the injected factory from the producer context, with the request level taken from that
 * context. Each result handed on is a fresh reference clone.
 */
package unnamed;

import android.util.Pair;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Multiplex producer keyed by the bitmap memory cache key and the request level.
 */
public class BitmapMemoryCacheMultiplexProducer extends MultiplexProducerBase<Pair<CacheKey,
        ImageRequest
        .RequestLevel>, CloseableReference<CloseableImage>> {
  public final CacheKeyFactory cacheKeyFactory;

  public BitmapMemoryCacheMultiplexProducer(
      CacheKeyFactory cacheKeyFactory,
      ProducerListenerHolder producerListener) {
    super(producerListener, "BitmapMemoryCacheKeyMultiplexProducer",
        "multiplex_bmp_cnt");
    this.cacheKeyFactory = cacheKeyFactory;
  }

  @Nullable
  @Override
  public CloseableReference<CloseableImage> cloneResult(
      @Nullable CloseableReference<CloseableImage> imageReference) {
    // cloneOrNull passes a null reference through as null instead of throwing. Otherwise it
    // returns a new reference that its receiver must close on its own.
    return CloseableReference.cloneOrNull(imageReference);
  }

  @Override
  public Pair<CacheKey, ImageRequest.RequestLevel> getCacheKeyPair(ProducerContext producerContext) {
    // Two requests share a key only when both the factory's cache key and the request level are
    // equal, because Pair equality compares both elements.
    return Pair.create(this.cacheKeyFactory.a(producerContext.d(), producerContext
        .a()),
      producerContext.p());
  }
}
