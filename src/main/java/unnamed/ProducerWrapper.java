/*
 * Wraps every consumer handed to produceResults in a DecodeConsumer before calling the delegate,
 * so each result the delegate emits passes through onNewResult with its status unchanged.
 */
package unnamed;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * Forwards the delegate's results, parsing each non-null result whose dimensions are not known yet.
 */
public class ProducerWrapper implements BaseFilter<EncodedImageData> {

  public final BaseFilter<EncodedImageData> delegate;

  public ProducerWrapper(BaseFilter<EncodedImageData> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void produceResults(CompleterHandle<EncodedImageData> consumer, ProducerContext producerContext) {
    delegate.produceResults(new DecodeConsumer(consumer), producerContext);
  }

  public static class DecodeConsumer
      extends CompleterFutureAdapter<EncodedImageData, EncodedImageData> {

    public DecodeConsumer(CompleterHandle<EncodedImageData> consumer) {
      super(consumer);
    }

    @Override
    public void onNewResult(@Nullable EncodedImageData newResult, int status) {
      // A null result is passed on as it is, with no parsing.
      if (newResult == null) {
        getCompleter().complete(null, status);
        return;
      }
      // Parsing happens before completion so whoever receives the completed result can read its
      // dimensions.
      if (!EncodedImageData.hasDimensions(newResult)) {
        newResult.ensureParsed();
      }
      getCompleter().complete(
          newResult, status);
    }
  }
}
