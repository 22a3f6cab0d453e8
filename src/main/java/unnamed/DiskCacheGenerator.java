/*
 * Walks the cache keys in order and looks for a disk-cache file under each key combined with the
 * helper's signature. For a found file it tries the file's model loaders until one builds load
 * data the helper can decode, then starts that fetcher. The result goes to FetcherCallback as
 * DATA_DISK_CACHE, tagged with the key that found the file. sourceIndex, modelLoaders and
 * modelLoaderIndex survive between startNext calls, so a later call resumes with the next loader
 * or key.
 */
package unnamed;

import java.io.File;
import java.util.List;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher;

/** Starts data fetchers for files found in the disk cache. */
public class DiskCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    /**
     * Starts at -1 so the first increment reaches index 0.
     */
    public int sourceIndex = -1;
    public Key currentKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile, so cancel reads the latest load data written by startNext even from another
     * thread.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;

    public final DecodeHelper<?> helper;

    public final List<Key> cacheKeys;
    public final DataFetcherGenerator.FetcherCallback callback;

    public DiskCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    public DiskCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, DataFetcherGenerator.FetcherCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        while (true) {
            // Try the remaining model loaders for the current cache file before moving to the next key.
            if (modelLoaders != null && hasNextModelLoader()) {
                // Cleared first, so when every remaining loader returns null, loadData ends up
                // null.
                loadData = null;
                boolean started = false;
                while (!started && hasNextModelLoader()) {
                    // The index moves past this loader before it is used, so a later call never
                    // retries it.
                    ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
                    loadData =
                            modelLoader.buildLoadData(
                                    cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
                    // A loader is skipped when it returns null or when the helper has no load path
                    // for its fetcher's data class.
                    if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        started = true;
                        loadData.fetcher.loadData(helper.getPriority(), this);
                    }
                }
                // If the current file's loaders run out without starting, this returns false
                // without looking at further keys.
                return started;
            }

            sourceIndex++;
            // Once every key is used, this and later calls return false.
            if (sourceIndex >= cacheKeys.size()) {
                return false;
            }

            Key sourceId = cacheKeys.get(sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
            cacheFile = helper.getDiskCache().getFile(originalKey);
            // Example: with keys [A, B], where A has no file and B has a file with loaders [L1,
            // L2], L1 returning null and L2 usable, the loop moves past A, loads B's loaders,
            // skips L1, starts L2 and returns true.
            if (cacheFile != null) {
                this.currentKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }
    }

    public final boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed both as the loaded key and as the original key.
        callback.onLoadSucceeded(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onLoadFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }
}
