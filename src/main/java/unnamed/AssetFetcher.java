package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

/**
 * A base class to simplify fetching data from an Asset.
 *
 * @param <T> The type of data that will be obtained for the given asset.
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {

    public final String assetPath;
    public final AssetManager assetManager;
    /**
     * Set only when openData returns, so cleanup closes nothing after a first failed open.
     */
    public T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            data = openData(assetManager, assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
        }
    }

    /**
     * Close errors are swallowed because cleanup has no caller to report them to.
     */
    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    /**
     * Loading completes inside loadData, so there is nothing in flight to cancel.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    /**
     * Assets ship inside the app package, hence LOCAL.
     */
    @Override
    public DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }

    /**
     * Opens the data at the given asset path.
     */
    public abstract T openData(AssetManager assetManager, String path) throws IOException;

    /**
     * Closes the data.
     *
     * @param data The opened data.
     */
    public abstract void closeData(T data) throws IOException;

}
