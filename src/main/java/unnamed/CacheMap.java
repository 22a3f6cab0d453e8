/*
 * Layers a HashMap from key to node over CacheBase, so contains, findNode and getEntry answer by a
 * hash lookup. putIfAbsent adds to the map only the node that putEntry returns. remove drops the
 * key from both the base structure and the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// Keeps a direct index of the nodes by key for constant-time lookup.
public class CacheMap<K, V> extends CacheBase<K, V> {
    public HashMap<K, CacheBase.CacheNode<K, V>> cache;

    public CacheMap() {
        this.cache = new HashMap<>();
    }

    public boolean contains(K key) {
        return this.cache.containsKey(key);
    }

    @Override
    public CacheBase.CacheNode<K, V> findNode(K key) {
        return this.cache.get(key);
    }

    @Override
    public V remove(K key) {
        V retValue = super.remove(key);
        this.cache.remove(key);
        return retValue;
    }

    @Override
    public V putIfAbsent(K key, V value) {
        CacheBase.CacheNode<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        }
        // An existing key returns its stored value, which may itself be null, so a null result
        // does not prove that a new entry was made.
        cache.put(key, putEntry(key, value));
        return null;
    }

    public Map.Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            // Returns the node stored for the key.
            return cache.get(key);
        }
        return null;
    }
}
