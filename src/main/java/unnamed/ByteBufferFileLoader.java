/*
 * Lets Glide load any File as a ByteBuffer. The Factory builds a loader, and buildLoadData keys
 * the request by the file and pairs it with a FileDataFetcher. That fetcher reads the whole file
 * inside loadData and passes either the buffer or the IOException to the callback.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {
    private static final String TAG = "ByteBufferFileLoader";

    @Override
    public boolean handles(File file) {
        // Accepts every file; an unreadable file only shows up as a failed load.
        return true;
    }

    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(File file, int width, int height, Options options) {
        // Width, height and options are ignored, so every size requested for the same file shares
        // one ObjectKey.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileDataFetcher(file));
    }

    public static final class FileDataFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        public FileDataFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> dataCallback) {
            try {
                // The read runs within this call, which leaves cancel and cleanup with nothing to
                // act on.
                dataCallback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable(ByteBufferFileLoader.TAG, 3);
                dataCallback.onLoadFailed(e);
            }
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL reports that the bytes came from on-device storage.
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileLoader();
        }
    }
}
