/*
 * Collects optional settings for the image loading core, and build fills every unset one with a
 * default before wiring them into a GlideHelper. The bitmap pool, array pool and memory cache all
 * take their sizes from one MemoryBudget, so the budget is resolved before any pool is made. build
 * writes its defaults back into the fields, so a second call reuses the same executors, pools and
 * engine.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import androidx.collection.ArrayMap;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

public final class CoreConfig {
	public TaskExecutor sourceExecutor;
	public TaskExecutor diskCacheExecutor;
	public TaskExecutor animationExecutor;
	public boolean activeResourcesEnabled;
	public final DependencyContainer.Builder requestOptionsFactory = new DependencyContainer.Builder();
	public LoadEngine engine;
	public ResourceMemoryCache bitmapPool;
	public BitmapPool arrayPool;
	public ArrayPool memoryCache;
	public DiskCache.Factory diskCacheFactory;
	public ConnectivityMonitorFactory connectionFactory;
	public MemoryBudget memorySizeCalculator;
	public RequestManagerProvider.Factory requestManagerFactory;
	public List<RequestCallback<Object>> defaultRequestListeners;
	public int logLevel;
	public GlideHelper.RequestOptionsFactory optionsFactory;
	public final Map<Class<?>, TransitionSpec<?, ?>> targetClassMap;

	public CoreConfig() {
		this.logLevel = 4;
		this.optionsFactory = new GlideHelper.RequestOptionsFactory() {
			@Override
			public RequestOptions build() {
				return new RequestOptions();
			}
		};
		this.targetClassMap = new ArrayMap<>();
	}

	/**
	 * Call after all setters; a field left null gets its default here, and a field already set is
	 * kept as is.
	 */
	public GlideHelper build(Context context) {
		if (this.sourceExecutor == null) {
			this.sourceExecutor = TaskExecutor.newSourceExecutor();
		}

		if (this.diskCacheExecutor == null) {
			this.diskCacheExecutor = TaskExecutor.newDiskCacheExecutor();
		}

		if (this.animationExecutor == null) {
			this.animationExecutor = TaskExecutor.newAnimationExecutor();
		}

		if (this.memorySizeCalculator == null) {
			this.memorySizeCalculator = (new MemoryBudget.Builder(context)).build();
		}

		if (this.connectionFactory == null) {
			this.connectionFactory = new DefaultConnectivityMonitorFactory();
		}

		// The arrayPool field holds the bitmap pool: a positive size from the budget gives a
		// size-bounded pool, while zero or a negative size gives SimpleBitmapPool.
		BitmapPool pool;
		if (this.arrayPool == null) {
			int poolSize = this.memorySizeCalculator.getBitmapPoolSize();
			if (poolSize > 0) {
				pool = new SizedBitmapPool(poolSize);
			} else {
				pool = new SimpleBitmapPool();
			}

			this.arrayPool = pool;
		}

		if (this.memoryCache == null) {
			this.memoryCache = new SizedArrayPool(this.memorySizeCalculator.getArrayPoolSize());
		}

		if (this.bitmapPool == null) {
			this.bitmapPool = new SizedMemoryCache(this.memorySizeCalculator.getMemoryCacheSize());
		}

		if (this.diskCacheFactory == null) {
			this.diskCacheFactory = new ImageDiskCache(context);
		}

		// The engine takes the memory cache, disk cache factory and executors set above, so it
		// must be made after them; a supplied engine is used unchanged even if it was built with
		// other caches.
		if (this.engine == null) {
			this.engine = new LoadEngine(this.bitmapPool, this.diskCacheFactory, this.diskCacheExecutor, this.sourceExecutor, TaskExecutor.newUnlimitedSourceExecutor(), this.animationExecutor, this.activeResourcesEnabled);
		}

		// The unmodifiable view stops GlideHelper from changing the list, but later changes the
		// caller makes to its own list still show through.
		if (this.defaultRequestListeners == null) {
			this.defaultRequestListeners = Collections.emptyList();
		} else {
			this.defaultRequestListeners = Collections.unmodifiableList(this.defaultRequestListeners);
		}

		// Unlike the fields above, a new container and RequestManagerProvider are made on every
		// build.
		DependencyContainer container = this.requestOptionsFactory.build();
		RequestManagerProvider requestManagerProvider = new RequestManagerProvider(this.requestManagerFactory, container);
		return new GlideHelper(context, this.engine, this.bitmapPool, this.arrayPool, this.memoryCache, requestManagerProvider, this.connectionFactory, this.logLevel, this.optionsFactory, this.targetClassMap, this.defaultRequestListeners, container);
	}

	public void setRequestManagerFactory(RequestManagerProvider.Factory factory) {
		this.requestManagerFactory = factory;
	}

	public static final class ConfigFlag {}

	public static final class BuilderFlag {}

	public static final class OptionFlag {}
}
