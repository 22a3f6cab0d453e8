/*
 * Glide registry that maps model classes to loaders. register adds a factory and clears the
 * per-class cache. getCachedLoaders fills that cache from the multi-model factory on a miss.
 * getModelLoaders takes the cached list for the model's runtime class and keeps only the loaders
 * whose handles method accepts the instance. Within this class the cache and the factory are
 * touched only from synchronized methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class ModelLoaderRegistry {

    public final LoaderCache cache = new LoaderCache();
    public final MultiModelLoaderFactory loaderFactory;

    public static class LoaderCache {

        /**
         * A class with no entry maps to null, while a cached empty list still counts as a hit.
         */
        public final Map<Class<?>, CachedLoaders<?>> loaderMap = new HashMap();

        public static class CachedLoaders<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }

        public void clearCache() {
            this.loaderMap.clear();
        }

        public <Model> List<ModelLoader<Model, ?>> getLoadersFor(Class<Model> cls) {
            CachedLoaders<?> cachedLoaders = this.loaderMap.get(cls);
            if (cachedLoaders == null) {
                return null;
            }
            return (List<ModelLoader<Model, ?>>) cachedLoaders.loaders;
        }

        public <Model> void putLoaders(Class<Model> cls, List<ModelLoader<Model, ?>> list) {
            // A second put for the same class without a clear in between throws. getCachedLoaders
            // avoids this by checking and putting under one lock.
            if (this.loaderMap.put(cls, new CachedLoaders<>(list)) == null) {
                return;
            }
            throw new IllegalStateException("Already cached loaders for model: " + cls);
        }
    }

    public ModelLoaderRegistry(Pool<List<Throwable>> throwableListPool) {
        this(new MultiModelLoaderFactory(throwableListPool));
    }

    public static <A> Class<A> getModelClass(A a) {
        // Keyed on the runtime class, so an instance of a subclass uses its own cache entry, not
        // its parent's.
        return (Class<A>) a.getClass();
    }

    public synchronized <Model, Data> void register(Class<Model> cls, Class<Data> cls2, ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory) {
        this.loaderFactory.b(cls, cls2, modelLoaderFactory);
        // Clearing makes the next lookup rebuild each list, so the new factory is included.
        this.cache.clearCache();
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> cls) {
        return this.loaderFactory.g(cls);
    }

    // Returns only the loaders that can handle this particular model instance.
    public <A> List<ModelLoader<A, ?>> getModelLoaders(A a) {
        List<ModelLoader<A, ?>> cachedLoaders = getCachedLoaders(getModelClass(a));
        if (!cachedLoaders.isEmpty()) {
            // The result list is allocated at the first match with capacity size - i, the most
            // loaders that can still match. With four loaders and the first match at index 1, the
            // capacity is 3.
            int size = cachedLoaders.size();
            List<ModelLoader<A, ?>> emptyList = Collections.emptyList();
            boolean z = true;
            for (int i = 0; i < size; i++) {
                ModelLoader<A, ?> modelLoader = cachedLoaders.get(i);
                if (modelLoader.handles(a)) {
                    if (z) {
                        emptyList = new ArrayList<>(size - i);
                        z = false;
                    }
                    emptyList.add(modelLoader);
                }
            }
            if (!emptyList.isEmpty()) {
                return emptyList;
            }
            // This throw covers loaders that exist but none of which handles the instance, and it
            // carries them. The later throw covers a class with no loaders at all.
            throw new Registry.NoModelLoaderAvailableException(a, cachedLoaders);
        }
        throw new Registry.NoModelLoaderAvailableException(a);
    }

    public final synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(Class<A> cls) {
        List<ModelLoader<A, ?>> list;
        list = this.cache.getLoadersFor(cls);
        if (list == null) {
            list = Collections.unmodifiableList(this.loaderFactory.e(cls));
            this.cache.putLoaders(cls, list);
        }
        return list;
    }

    public ModelLoaderRegistry(MultiModelLoaderFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }
}
