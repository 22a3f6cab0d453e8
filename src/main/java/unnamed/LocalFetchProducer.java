/*
 * Fetches encoded image data from a local source on a background executor for the image pipeline.
 * Subclasses supply getProducerName and getCachedResult. produceResults marks the context's
 * "local" stage and runs getCachedResult inside a LoggedCallback on the executor. It reports to
 * the request listener whether data was found and clears the stage on both outcomes. decodeStream
 * turns an input stream into pooled-buffer image data that subclasses can call on.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.common.internal.Closeables;
import com.facebook.imagepipeline.listener.RequestListener;

public abstract class LocalFetchProducer implements BaseFilter<EncodedImageData> {
   public final Executor executor;
   public final PooledByteBufferFactoryBase decoder;

   public LocalFetchProducer(Executor executor, PooledByteBufferFactoryBase decoder) {
      this.executor = executor;
      this.decoder = decoder;
   }

   public abstract String getProducerName();

   @Override
   public void produceResults(CompleterHandle<EncodedImageData> consumer, final ProducerContext context) {
      final RequestListener listener = context.getListener();
      final ImageRequest source = context.getImageSource();
      context.setStage("local", "fetch");
      final LoggedCallback callback = new LoggedCallback<EncodedImageData>(consumer, listener, context, this.getProducerName()) {
         @Override
         public void onNewResult(EncodedImageData result) {
            EncodedImageData.closeSafely(result);
         }

         @Override
         @Nullable
         public EncodedImageData getResult() throws Exception {
            // A null result means nothing was found: it is reported as an unsuccessful finish and
            // returned as null, not thrown as an error.
            EncodedImageData cachedResult = LocalFetchProducer.this.getCachedResult(source);
            if (cachedResult == null) {
               listener.onProducerFinished(context, LocalFetchProducer.this.getProducerName(), false);
               context.clearStage("local");
               return null;
            } else {
               cachedResult.ensureParsed();
               listener.onProducerFinished(context, LocalFetchProducer.this.getProducerName(), true);
               context.clearStage("local");
               return cachedResult;
            }
         }
      };
      // Forwards the context's cancellation request to the callback's cancel().
      context.addCallbacks(new NoOpCallback() {
         @Override
         public void onCancellationRequested() {
            callback.cancel();
         }
      });
      this.executor.execute(callback);
   }

   @Nullable
   public abstract EncodedImageData getCachedResult(ImageRequest source) throws IOException;

   public EncodedImageData decodeStream(InputStream inputStream, int length) throws IOException {
      CloseableReference ref = null;

      try {
         // A length of zero or less is treated as unknown, so the buffer is sized from the stream
         // itself; a positive length is passed on as the expected size.
         ref = length <= 0
                 ? CloseableReference.ofCloseable(this.decoder.newByteBuffer(inputStream))
                 : CloseableReference.ofCloseable(this.decoder.newByteBuffer(inputStream, length));
         return new EncodedImageData(ref);
      } finally {
         // The input stream is closed whether the buffer is built or an exception is thrown.
         Closeables.closeQuietly(inputStream);
         CloseableReference.closeSafely(ref);
      }
   }

   public EncodedImageData decodeStreamSafe(InputStream inputStream, int length) throws IOException {
      // Delegates unchanged to decodeStream, so it throws the same IOException.
      return this.decodeStream(inputStream, length);
   }
}
