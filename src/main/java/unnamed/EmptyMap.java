/*
 * Implements a map that is always empty and read-only, shared as one instance. Lookups find
 * nothing and size is zero. The key, entry and value views come from shared empty collections.
 * Each mutator throws UnsupportedOperationException. Deserializing yields INSTANCE again through
 * readResolve.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyMap implements Map, Serializable, KMappedMarker {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private static final long serialVersionUID = 8246714829545688274L;

    /**
     * Java serialization calls this after reading, so a deserialized copy is swapped for INSTANCE
     * and the singleton stays unique.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    public Set<Map.Entry> entries() {
        return EmptySet.INSTANCE;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        // Only a Void argument reaches checkValue. Any other value, null included, returns false
        // at once, since null is never an instance of Void.
        if (!(value instanceof Void)) {
            return false;
        }
        return checkValue((Void) value);
    }

    public Set<Object> keys() {
        return EmptySet.INSTANCE;
    }

    @Override // java.util.Map
    public final Set<Map.Entry> entrySet() {
        return entries();
    }

    @Override // java.util.Map
    public boolean equals(Object other) {
        // This follows the Map equality contract: any empty map of any class equals this one.
        // hashCode returns 0, which matches the hash of an empty map.
        return (other instanceof Map) && ((Map) other).isEmpty();
    }

    @Override // java.util.Map
    public Void get(Object key) {
        return null;
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return true;
    }

    public Collection getValues() {
        return EmptyList.INSTANCE;
    }

    @Override // java.util.Map
    public final Set<Object> keySet() {
        return keys();
    }

    @Override // java.util.Map
    public Object remove(Object key) {
        // rejectMutation always throws
        rejectMutation(key);
        throw null;
    }

    @Override // java.util.Map
    public final int size() {
        return count();
    }

    @Override // java.util.Map
    public final Collection values() {
        return getValues();
    }

    public int count() {
        return 0;
    }

    public boolean checkValue(Void value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return false;
    }

    @Override // java.util.Map
    public void clear() {
        // clear, put, putAll and remove all reject changes with the same exception.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public boolean containsKey(Object key) {
        return false;
    }

    public Void rejectMutation(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public int hashCode() {
        return 0;
    }

    @Override // java.util.Map
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        return "{}";
    }
}
