package unnamed;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A cache key made of a list of cache keys.
 */

public class MultiCacheKey implements CacheKey {

    /**
     * The keys this key is made of.
     */
    public List<CacheKey> a;

    /**
     * get the URI string of the first key.
     *
     * @return key string.
     */
    @Override public String getUriString() {
        // Uses only the first key; an empty list throws here.
        return a.get(0).getUriString();
    }

    /**
     * get the keys.
     *
     * @return the list of keys.
     */
    public List<CacheKey> c() {
        return a;
    }

    @Override public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof MultiCacheKey) {
            MultiCacheKey m = (MultiCacheKey) o;
            // Equal only when both lists hold equal keys in the same order.
            return a.equals(m.a);
        }

        return false;
    }

    @Override public int hashCode() {
        // Changing the public list alters the hash, so a key stored in a hash map must keep its
        // list unchanged.
        return a.hashCode();
    }

    @Override public String toString() {
        return "MultiCacheKey:" + a.toString();
    }

    @Override public boolean isResourceIdForDebugging() {
        return false;
    }
}
