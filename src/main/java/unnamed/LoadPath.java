/*
 * Decodes loaded data by trying a fixed, non-empty list of decode paths in order until one yields
 * a result. load borrows an error list from listPool, runs loadWithExceptionList, and hands the
 * list back to the pool in a finally block; if every path fails, the collected exceptions go into
 * one mn carrying failureMessage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final List<? extends en<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final n9<List<Throwable>> listPool;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<en<Data, ResourceType, Transcode>> list, n9<List<Throwable>> listPool) {
        this.listPool = listPool;
        Preconditions3.checkNotEmpty(list);
        this.decodePaths = list;
        // Example: InputStream, Bitmap and Drawable give "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public rn<Transcode> load(Loader<Data> loader, yl options, int i, int i2, en.a<ResourceType> callback) throws mn {
        Object pooled = this.listPool.b();
        Preconditions3.checkNotNull(pooled);
        List list = (List) pooled;
        try {
            return loadWithExceptionList(loader, options, i, i2, callback, list);
        } finally {
            // Runs even when loading throws, so the list is always passed back through a.
            this.listPool.a(list);
        }
    }

    public final rn<Transcode> loadWithExceptionList(Loader<Data> loader, yl options, int i, int i2, en.a<ResourceType> callback, List<Throwable> list) throws mn {
        int size = this.decodePaths.size();
        rn<Transcode> resource = null;
        for (int i3 = 0; i3 < size; i3++) {
            en<Data, ResourceType, Transcode> decodePath = this.decodePaths.get(i3);
            try {
                // An mn from one path is recorded and the next path is tried; any other exception
                // propagates at once.
                resource = decodePath.a(loader, i, i2, options, callback);
            } catch (mn e) {
                list.add(e);
            }
            if (resource != null) {
                break;
            }
        }
        if (resource != null) {
            return resource;
        }
        // The list is copied because load passes the original to listPool.a right after this
        // throws.
        throw new mn(this.failureMessage, new ArrayList(list));
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
