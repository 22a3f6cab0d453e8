/*
 * Serves an image request by opening its source file from disk and passing the stream, with the
 * file's byte length, to the inherited decodeStream.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class LocalFileFetchProducer extends LocalFetchProducer {
    public LocalFileFetchProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory) {
        super(executor, pooledByteBufferFactory);
    }

    @Override
    @Nullable
    public EncodedImageData getCachedResult(ImageRequest imageRequest) throws IOException {
        // A missing file makes FileInputStream throw, and that surfaces to the caller as the
        // declared IOException.
        return decodeStream(
                new FileInputStream(imageRequest.getSourceFile().toString()),
                (int)imageRequest.getSourceFile().length()
        );
    }

    @Override
    public String getProducerName() {
        return "LocalFileFetchProducer";
    }
}
