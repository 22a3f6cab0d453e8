/*
 * Lets Glide load an Android resource id by turning it into an android.resource URI and handing
 * that URI to another Uri-based loader. Each nested factory builds the same loader over a
 * different delegate: registry-built Uri loaders for InputStream, AssetFileDescriptor and
 * ParcelFileDescriptor, or a pass-through that returns the URI itself. An id the Resources cannot
 * resolve yields no load data instead of an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

public class ResourceLoader2<Data> implements ModelLoader<Integer, Data> {
    /**
     * Log tag; the warning below is written only when this tag is loggable at WARN.
     */
    private static final String TAG = "ResourceLoader";
    /**
     * Delegate that does the actual loading from the resolved URI.
     */
    public final ModelLoader<Uri, Data> loader;
    public final Resources resources;

    public ResourceLoader2(Resources resources, ModelLoader<Uri, Data> loader) {
        this.resources = resources;
        this.loader = loader;
    }

    @Override
    public LoadData<Data> buildLoadData(Integer model, int width,
                                        int height, Options options) {
        // A null URI means the id could not be resolved, so null load data is returned without
        // calling the delegate.
        Uri uri = resolveUri(model);
        return uri == null ? null
                : this.loader.buildLoadData(uri, width, height, options);
    }

    public final Uri resolveUri(Integer model) {
        Uri uri;
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://"
                    + this.resources.getResourcePackageName(model)
                    + '/'
                    + this.resources.getResourceTypeName(model)
                    + '/' + this.resources.getResourceEntryName(model));
            return uri;
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Received invalid resource id: " + model, e);
            }
            uri = null;
        }
        return uri;
    }

    @Override
    public boolean handles(Integer model) {
        // Claims every Integer; ids that turn out invalid are dealt with later by buildLoadData
        // returning null.
        return true;
    }

    public static class ResourceStreamFactory implements
            ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(
                Registry registry) {
            // Asks the registry for whichever loader turns a Uri into an InputStream.
            return new ResourceLoader2<>(this.resources,
                    registry.build(Uri.class, InputStream.class));
        }
    }

    public static class ResourceUriFactory implements
            ModelLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, Uri> build(Registry registry) {
            // The pass-through delegate hands back the URI itself, so the load result is the
            // resolved resource URI.
            return new ResourceLoader2<>(this.resources,
                    PassthroughModelLoader.getInstance());
        }
    }

    public static final class ResourceFileDescriptorFactory implements
            ModelLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public ResourceFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> build(
                Registry registry) {
            return new ResourceLoader2<>(this.resources,
                    registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ResourceParcelFileDescriptorFactory implements
            ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ResourceParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(
                Registry registry) {
            return new ResourceLoader2<>(this.resources,
                    registry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }
}
