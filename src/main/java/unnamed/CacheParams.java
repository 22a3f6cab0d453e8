/*
 * Holds a cache configuration made of a maximum size and two flags, which the CacheConfig getters
 * expose, with equality and hashing based on those values.
 */
package unnamed;

import javax.annotation.Nullable;

public class CacheParams implements CacheConfig {

    /**
     * Shared default with no practical size limit (Integer.MAX_VALUE) and both flags on.
     */
    public static final CacheConfig DEFAULT = create(Integer.MAX_VALUE, true, true);

    public int maxSize;
    public boolean enabled;
    public boolean recycle;

    public static CacheConfig create(int maxSize, boolean cached, boolean recycle) {
        return new CacheParams(maxSize, cached, recycle);
    }

    public CacheParams(int maxSize, boolean cached, boolean recycle) {
        this.maxSize = maxSize;
        this.enabled = cached;
        this.recycle = recycle;
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isRecycle() {
        return recycle;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Only CacheParams instances can be equal, so another CacheConfig implementation with the
        // same values returns false.
        if (!(o instanceof CacheParams)) {
            return false;
        }
        CacheParams other = (CacheParams) o;
        return this.maxSize == other.maxSize
                && this.enabled == other.enabled
                && this.recycle == other.recycle;
    }

    @Override
    public int hashCode() {
        // The two flags are XORed over maxSize as bits 22 and 23; Integer.MAX_VALUE already has
        // both bits set, so DEFAULT hashes to 2134900735.
        int result = 0;
        result ^= maxSize;
        result ^= (enabled ? 4 << 20 : 0);
        result ^= (recycle ? 8 << 20 : 0);
        return result;
    }

}
