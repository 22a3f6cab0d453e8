/*
 * Produces cache keys for image requests from one lazily created shared instance. Decoded-bitmap
 * keys combine the source URI string with resize, rotation and decode options and the caller
 * context. Postprocessed keys add the postprocessor's own key and class name. Encoded keys use the
 * URI string alone. normalizeUri returns its argument, so every key is built from the URI as
 * given.
 */
package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;

public class ImageRequestFactory implements ProducerFactory {

  @Nullable
  public static ImageRequestFactory instance;

  /**
   * Synchronized, so concurrent first calls create a single instance.
   */
  public static synchronized ImageRequestFactory getInstance() {
    if (instance == null) {
      instance = new ImageRequestFactory();
    }
    return instance;
  }

  @Override
  public LabeledToggle getBitmapCacheKey(ImageSource imageRequest, @Nullable Object callerContext) {
    Uri uri = imageRequest.getSourceUri();
    normalizeUri(uri);
    return new CompositeCacheKey(
        uri.toString(),
        imageRequest.getResizeOptions(),
        imageRequest.getRotationOptions(),
        imageRequest.getImageDecodeOptions(),
        null,
        null,
        callerContext);
  }

  @Override
  public LabeledToggle getEncodedCacheKey(ImageSource imageRequest, Uri uri, @Nullable Object callerContext) {
    normalizeUri(uri);
    // The key depends only on the URI text, so requests that differ only in resize, rotation or
    // decode options share the same encoded key.
    return new SimpleLabel(uri.toString());
  }

  @Override
  public LabeledToggle getPostprocessedBitmapCacheKey(ImageSource imageRequest, @Nullable Object callerContext) {
    PostProcessor postProcessor = imageRequest.getPostProcessor();
    String postProcessorName = null;
    LabeledToggle postProcessorCacheKey = null;
    // Without a postprocessor both values stay null, so the key is built from the same arguments
    // as getBitmapCacheKey.
    if (postProcessor != null) {
        postProcessorCacheKey = postProcessor.getPostProcessorCacheKey();
        postProcessorName = postProcessor.getClass().getName();
    }
    Uri uri = imageRequest.getSourceUri();
    normalizeUri(uri);
    return new CompositeCacheKey(
        uri.toString(),
        imageRequest.getResizeOptions(),
        imageRequest.getRotationOptions(),
        imageRequest.getImageDecodeOptions(),
        postProcessorCacheKey,
        postProcessorName,
        callerContext);
  }

  @Override
  public LabeledToggle getEncodedCacheKey(ImageSource imageRequest, @Nullable Object callerContext) {
    // Uses the request's own source URI as the URI argument of the three-argument overload.
    return getEncodedCacheKey(imageRequest, imageRequest.getSourceUri(), callerContext);
  }

  public Uri normalizeUri(Uri uri) {
    return uri;
  }
}
