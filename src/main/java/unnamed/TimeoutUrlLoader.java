/*
 * A Glide model loader that turns a GlideUrl into an HTTP stream fetcher, using the timeout from
 * the load options. When an equal GlideUrl is already cached, that cached instance is used instead
 * of the new one. The Factory builds every loader with one shared cache of 500 entries.
 */
package unnamed;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelCache;

public class TimeoutUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public static final CacheKey<Integer> TIMEOUT = CacheKey.ofValue("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500);
    public final ModelCache<GlideUrl, GlideUrl> cache;

    public TimeoutUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
        this.cache = cache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        if (cache != null) {
            // Width and height are passed as 0, so the URL alone is the key; on a miss the URL is
            // stored as its own value.
            GlideUrl cachedUrl = cache.get(url, 0, 0);
            if (cachedUrl == null) {
                cache.put(url, 0, 0, url);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = options.get(TIMEOUT).intValue();
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl url) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new TimeoutUrlLoader(cache);
        }
    }

}
