/*
 * Read-only set of settings an image pipeline is built from. It covers decoding and transcoding,
 * downsampling and prefetch switches, cache key creation and network fetching. It also covers disk
 * and bitmap cache configuration, cache statistics, thread counts, loggers, request observers,
 * listeners and the Android Context. Callers must handle null from every getter marked @Nullable.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.producers.NetworkFetcher;

public interface PipelineConfig {
    Cache2.Marker getMarker();
    ImageFormatChecker getImageFormatChecker();
    @Nullable ImageDecoder getImageDecoder();
    @Nullable ImageTranscoder getImageTranscoder();

    boolean isDownsampleEnabled();
    DecoderOptions getDecoderOptions();
    
    CacheKeyFactory getCacheKeyFactory();
    NetworkFetcher getNetworkFetcher();
    
    ValueProvider<Boolean> getPrefetchEnabledSupplier();
    boolean isPrefetchEnabled();
    
    boolean isDiskCacheEnabled();
    ItemVisitor getItemVisitor();
    
    ItemSource getItemSource();
    /**
     * Two disk cache configurations are kept apart: a main one and a small one.
     */
    DiskCacheConfig getMainDiskCacheConfig();
    DiskCacheConfig getSmallDiskCacheConfig();
    
    ValueProvider<ImageSpec> getSpecSupplier();
    ValueProvider<ImageSpec> getLowSpecSupplier();
    BitmapCacheParams getBitmapCacheParams();
    FetchStateFilter getFetchStateFilter();
    
    /**
     * Maps CacheKey to CloseableByteBuffer and may be null, in which case no encoded memory cache
     * is supplied.
     */
    @Nullable Cache2<CacheKey, CloseableByteBuffer> getEncodedMemoryCache();
    /**
     * Boxed, so an absent worker count can be told apart from zero; getThreadCount below is a
     * plain int.
     */
    @Nullable Integer getWorkerCount();
    
    int getThreadCount();
    CacheStats getCacheStats();
    
    RequestMapHolder getRequestMapHolder();
    Set<Logger3> getLoggers();
    Set<RequestObserver> getRequestObservers();
    
    @Nullable ImageListener getImageListener();
    ListenerRegistry getListenerRegistry();
    
    Context getContext();
    @Nullable RequestListenerSupplier.Builder<CacheKey> getRequestListenerSupplierBuilder();
    @Nullable TaskExecutor getTaskExecutor();
    @Nullable ImageDecoderConfig getImageDecoderConfig();
}
