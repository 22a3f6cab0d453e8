package unnamed;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

/** Loads resources from {@link URL}s using another {@link ModelLoader} for {@link GlideUrl}s.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> streamLoader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // Wraps the URL in a GlideUrl and passes width, height and options to the delegate
        // unchanged.
        return streamLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(URL url) {
        // Claims every URL; the delegate decides whether it can actually be fetched.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up from the multi factory each time a loader is built.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

    }
}
