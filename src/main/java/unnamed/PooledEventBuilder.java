/*
 * Event builder recycled through a static singly linked free list of at most five instances, with
 * every pool access synchronized on one lock. obtain pops the head, unlinking it, or creates a new
 * builder when the pool is empty; recycle calls reset and pushes the instance as the new head. Of
 * the setters only setDataSpec keeps its value; the rest return the builder unchanged.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class PooledEventBuilder implements EventBuilder {
    @Nullable
    public CacheKey dataSpec;

    public PooledEventBuilder setDataSpec(CacheKey cacheKey) {
        this.dataSpec = cacheKey;
        return this;
    }

    public PooledEventBuilder setStartTimeMs(long startTimeMs) {
        return this;
    }

    public PooledEventBuilder setEndTimeMs(long endTimeMs) {
        return this;
    }

    public PooledEventBuilder setEventSource(CacheEventListener.EvictionReason reason) {
        return this;
    }

    public PooledEventBuilder setException(IOException exception) {
        return this;
    }

    public PooledEventBuilder setBytesLoaded(long bytesLoaded) {
        return this;
    }

    public PooledEventBuilder setMessage(String message) {
        return this;
    }

    public final void reset() {
    }

    public void recycle() {
        synchronized (POOL_LOCK) {
            // With five builders already pooled the instance is not added to the pool.
            if (poolSize < 5) {
                this.reset();
                ++poolSize;
                if (sPool != null) {
                    this.nextInPool = sPool;
                }

                sPool = this;
            }

        }
    }

    public static PooledEventBuilder obtain() {
        synchronized (POOL_LOCK) {
            if (sPool != null) {
                PooledEventBuilder pooledBuilder = sPool;
                sPool = sPool.nextInPool;
                // Clearing the link keeps a handed-out builder from referencing the rest of the
                // pool.
                pooledBuilder.nextInPool = null;
                --poolSize;
                return pooledBuilder;
            }
        }

        return new PooledEventBuilder();
    }

    public static final Object POOL_LOCK = new Object();
    @Nullable
    public static PooledEventBuilder sPool;
    public static int poolSize;
    @Nullable
    public PooledEventBuilder nextInPool;
}
