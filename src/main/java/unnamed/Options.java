/*
 * Holds option values keyed by CacheKey and doubles as a cache Key. updateDigest feeds every entry
 * into a MessageDigest through that entry's own CacheKey. equals and hashCode compare the whole
 * map, and getValue falls back to the option's own value when none was set.
 */
package unnamed;

import java.security.MessageDigest;
import androidx.collection.ArrayMap;

/**
 * A set of option values whose keys and values are fed into a digest.
 */
public final class Options implements Key {
    public final ArrayMap<CacheKey<?>, Object> entries = new CachedArrayMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void updateEntryDigest(
            CacheKey<T> cacheKey, Object o, MessageDigest md) {
        // The unchecked cast holds because set stores each value under a key of the same type T.
        cacheKey.update((T) o, md);
    }

    @Override
    public void updateDigest(MessageDigest md) {
        for (int i = 0; i < entries.size(); i++) {
            updateEntryDigest(entries.keyAt(i), entries.valueAt(i), md);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(CacheKey<T> option) {
        // Uses containsKey rather than a null check, so a value explicitly set to null is returned
        // as null instead of the fallback.
        return entries.containsKey(option) ? (T) entries.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        // Where keys overlap, values from the given options replace this map's values.
        entries.putAll(options.entries);
    }

    public <T> Options set(CacheKey<T> option, T value) {
        entries.put(option, value);
        // Returns this so set calls can be chained.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return entries.equals(other.entries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + entries +
                '}';
    }

}
