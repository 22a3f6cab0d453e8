/*
 * Sits in an image pipeline between a delegate producer and a consumer. It passes encoded images
 * through unchanged unless they are WebP in a form the WebpRegistry does not report as supported.
 * TranscodeConsumer checks the format of the first usable result and forwards results directly
 * when no transcoding is needed; otherwise it waits for the last result. That result is handed to
 * startTranscode, which re-encodes it on the executor into a buffer from bufferPool and delivers
 * the new image through a LoggedCallback.
 */
package unnamed;

import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.common.util.TriState;

public class WebpTranscodeProducer implements BaseFilter<EncodedImageData> {
    public final Executor executor;
    public final PooledByteBufferFactoryBase bufferPool;
    public final BaseFilter<EncodedImageData> delegate;

    public WebpTranscodeProducer(Executor executor, PooledByteBufferFactoryBase bufferPool, BaseFilter<EncodedImageData> delegate) {
        // All three dependencies are checked for null here, so failures surface at construction
        // rather than later on the executor.
        this.executor = (Executor) Preconditions.checkNotNull(executor);
        this.bufferPool = (PooledByteBufferFactoryBase) Preconditions.checkNotNull(bufferPool);
        this.delegate = (BaseFilter)Preconditions.checkNotNull(delegate);
    }

    // Decides whether the image is a WebP that has to be transcoded
    public static TriState checkWebpFormat(EncodedImageData encodedImage) {
        Preconditions.checkNotNull(encodedImage);
        InputStream stream = encodedImage.getInputStream();
        Preconditions.checkNotNull(stream);
        Tag format = ImageFormatDetector.detectOrFail(stream);
        if (!ImageFormats.isWebp(format)) {
            // Not WebP: UNKNOWN gives UNSET, which makes TranscodeConsumer check the next result
            // again, and any recognised non-WebP format gives NO.
            return format == Tag.UNKNOWN ? TriState.UNSET : TriState.NO;
        }
        WebpFeatures registry = WebpRegistry.getInstance();
        // WebP: with no registry instance the image passes through (NO); otherwise YES only when
        // the registry reports the format unsupported.
        return registry == null ? TriState.NO : TriState.fromBoolean(!registry.isSupported(format));
    }

    // Internal consumer
    public class TranscodeConsumer extends CompleterFutureAdapter<EncodedImageData, EncodedImageData> {
        public final ProducerContext context;
        /**
         * The format is checked on every non-null result until the answer is YES or NO, then never
         * again for this consumer.
         */
        public TriState checkResult;

        public TranscodeConsumer(CompleterHandle<EncodedImageData> consumer, ProducerContext context) {
            super(consumer);
            this.context = context;
            this.checkResult = TriState.UNSET;
        }

        @Override
        public void onNewResult(@Nullable EncodedImageData newResult, int status) {
            if (this.checkResult == TriState.UNSET && newResult != null) {
                this.checkResult = checkWebp(newResult);
            }
            // NO forwards every result at once, intermediate ones included. For UNSET and YES,
            // results that are not last are dropped. The last one is transcoded when the answer is
            // YES and the image is non-null. Otherwise it is forwarded unchanged, including when
            // the format is still UNSET.
            if (this.checkResult == TriState.NO) {
                this.getCompleter().onNewResult(newResult, status);
            } else if (AbstractFutureBase.isLast(status)) {
                if (this.checkResult == TriState.YES && newResult != null) {
                    transcodeAndSend(WebpTranscodeProducer.this, newResult, this.getCompleter(), this.context);
                } else {
                    this.getCompleter().onNewResult(newResult, status);
                }
            }
        }
    }
    public static void transcodeAndSend(WebpTranscodeProducer producer, EncodedImageData encodedImage, CompleterHandle<EncodedImageData> consumer, ProducerContext context) {
        producer.startTranscode(encodedImage, consumer, context);
    }

    public static PooledByteBufferFactoryBase getBufferPool(WebpTranscodeProducer producer) {
        return producer.bufferPool;
    }

    public static void transcodeImage(EncodedImageData encodedImage, BufferOutputStream output) throws Exception {
        transcodeWebpStream(encodedImage, output);
    }

    public static void transcodeWebpStream(EncodedImageData encodedImage, BufferOutputStream output) throws Exception {
                InputStream stream = encodedImage.getInputStream();
                Preconditions.checkNotNull(stream);
                InputStream inputStream = stream;
                Tag format = ImageFormatDetector.detectOrFail(inputStream);
        // Lossy WebP is re-encoded with transcodeLossy and tagged LOSSY, and lossless WebP with
        // transcodeLossless and tagged LOSSLESS. Any other format throws, which compute reports
        // through onError.
        if (format != ImageFormats.WEBP_LOSSY_SIMPLE && format != ImageFormats.WEBP_LOSSY_EXTENDED) {
            if (format == ImageFormats.WEBP_LOSSLESS_SIMPLE || format == ImageFormats.WEBP_LOSSLESS_EXTENDED) {
                WebpRegistry.getInstance().transcodeLossless(inputStream, output);
                encodedImage.setImageFormat(ImageFormats.LOSSLESS);
            } else {
                throw new IllegalArgumentException("Wrong image format");
            }
        } else {
            WebpRegistry.getInstance().transcodeLossy(inputStream, output, 80);
            encodedImage.setImageFormat(ImageFormats.LOSSY);
        }
    }
    @Override
    public void produceResults(CompleterHandle<EncodedImageData> consumer, ProducerContext context) {
        // Wraps the downstream consumer so every result from the delegate passes through the WebP
        // check first.
        this.delegate.produceResults(new TranscodeConsumer(consumer, context), context);
    }

    public static TriState checkWebp(EncodedImageData encodedImage) {
        return checkWebpFormat(encodedImage);
    }

    public final void startTranscode(EncodedImageData encodedImage, CompleterHandle<EncodedImageData> consumer, ProducerContext context) {
        Preconditions.checkNotNull(encodedImage);
        // Transcoding works on the object returned by cloneOf rather than on encodedImage, and
        // that object is closed in each of onCancelled, onError and onResult.
        final EncodedImageData copy = EncodedImageData.cloneOf(encodedImage);

        LoggedCallback<EncodedImageData> producer = new LoggedCallback<EncodedImageData>(consumer, context.getProducerListener(), context, "WebpTranscodeProducer") {
            @Override
            public void onCancelled() {
                EncodedImageData.closeSafely(copy);
                super.onCancelled();
            }

            @Override
            public void onError(Exception e) {
                EncodedImageData.closeSafely(copy);
                super.onError(e);
            }

            @Override
            public void closeResult(EncodedImageData result) {
                EncodedImageData.closeSafely(result);
            }

            @Override
            public EncodedImageData compute() throws Exception {
                // The pooled output stream is closed in the outer finally whether transcoding
                // succeeds or throws.
                BufferOutputStream output = getBufferPool(WebpTranscodeProducer.this).get();

                try {
                    transcodeImage(copy, output);
                    CloseableReference bytesRef= CloseableReference.of(output.getBuffer());

                    EncodedImageData encodedData;
                    try {
                        encodedData = new EncodedImageData(bytesRef);
                        encodedData.copyMetadataFrom(copy);
                    } finally {
                        // bytesRef is closed once encodedData has been built from it, including
                        // when building or copying metadata throws.
                        CloseableReference.closeSafely(bytesRef);
                    }

                    return encodedData;
                } finally {
                    output.close();
                }
            }

            @Override
            public void onResult(EncodedImageData result) {
                EncodedImageData.closeSafely(copy);
                super.onResult(result);
            }
        };
        // compute runs on the executor given to the constructor, and its result or error reaches
        // consumer through the LoggedCallback's callbacks.
        this.executor.execute(producer);
    }
}
