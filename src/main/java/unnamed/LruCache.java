/*
 * Keeps entries up to a total size and evicts the least recently accessed first. The
 * access-ordered LinkedHashMap keeps the entry least recently read or written at its head, so
 * trimToSize always removes from the head. currentSize is the sum of the stored entry sizes.
 * Subclasses override getSize and onItemEvicted.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    /**
     * The true flag orders by access, so get moves an entry to the tail.
     */
    public final Map<T, LruEntry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public static final class LruEntry<Y> {
        public final Y value;
        public final int size;

        public LruEntry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public LruCache(long size) {
        this.maxSize = size;
    }

    public int getSize(Y item) {
        return 1;
    }

    public void onItemEvicted(T key, Y item) {
        // optional override
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized Y get(T key) {
        LruEntry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized Y put(T key, Y item) {
        int itemSize = getSize(item);
        // An item as large as the whole cache is never stored; with the default size 1 and a
        // maxSize of 1, each put is refused.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }
        LruEntry<Y> old = cache.put(key, item == null ? null : new LruEntry<Y>(item, itemSize));
        if (old != null) {
            currentSize -= old.size;
            // Replacing a value with an equal one is not reported as an eviction.
            if (!old.value.equals(item))
                onItemEvicted(key, old.value);
        }
        trimToMaxSize();
        return old != null ? old.value : null;
    }

    public synchronized Y remove(T key) {
        LruEntry<Y> value = cache.remove(key);
        if (value == null) {
            return null;
        }
        currentSize -= value.size;
        return value.value;
    }

    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }

    public void clearMemory() {
        trimToSize(0);
    }

    /**
     * Example: with maxSize 3, four size-1 items leave currentSize at 4, so one pass removes the
     * head entry and stops at 3.
     */
    public synchronized void trimToSize(long size) {
        Map.Entry<T, LruEntry<Y>> last;
        while (currentSize > size) {
            Iterator<Map.Entry<T, LruEntry<Y>>> cacheIterator = cache.entrySet().iterator();
            last = cacheIterator.next();
            LruEntry<Y> toRemove = last.getValue();
            currentSize -= toRemove.size;
            T key = last.getKey();
            cacheIterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }
}
