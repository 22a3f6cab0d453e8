/*
 * Fetches an image whose bytes come from a URI: the source URI is opened through the
 * ContentResolver, and the stream is handed to the inherited getEncodedImage with a length of -1.
 * A null stream ends the fetch early with an error instead of passing null on.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Producer for images read through the {@link ContentResolver}.
 */
public class QualifiedResourceFetchProducer extends LocalFetchProducer {
    public final ContentResolver mContentResolver;

    public QualifiedResourceFetchProducer(
            Executor executor,
            PooledByteBufferFactoryBase pooledByteBufferFactory,
            ContentResolver contentResolver) {
        super(executor, pooledByteBufferFactory);
        mContentResolver = contentResolver;
    }

    @Override
    public @Nullable EncodedImageData getEncodedImage(ImageSource source) throws IOException {
        final Uri uri = source.getSourceUri();
        final InputStream inputStream = mContentResolver.openInputStream(uri);
        // openInputStream can return null, so it is checked here rather than failing later during
        // reading.
        Preconditions.checkNotNull(inputStream, "ContentResolver returned null InputStream");

        // The length is passed as -1 because the stream gives no size up front.
        return getEncodedImage(inputStream, -1);
    }

    @Override
    public String getProducerName() {
        return "QualifiedResourceFetchProducer";
    }
}
