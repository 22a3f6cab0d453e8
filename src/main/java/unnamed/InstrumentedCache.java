/*
 * Wraps another Cache2 and reports each put, hit and miss to a ResponseListener. All storage stays
 * with the delegate.
 */
package unnamed;

import javax.annotation.Nullable;

public class InstrumentedCache<K, V> implements Cache2<K, V> {
    
    public final Cache2<K, V> delegate;
    public final ResponseListener listener;

    public InstrumentedCache(Cache2<K, V> delegate, ResponseListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void remove(K key) {
        // Removals pass straight through and do not notify the listener.
        delegate.remove(key);
    }

    @Nullable
    @Override
    public CloseableReference<V> put(K key, CloseableReference<V> value) {
        // The listener hears of the put before the delegate stores it, so the put is reported even
        // if the delegate throws.
        listener.onCachePut(key);
        return delegate.put(key, value);
    }

    @Nullable
    @Override
    public CloseableReference<V> get(K key) {
        CloseableReference<V> result = delegate.get(key);
        
        // A null from the delegate counts as a miss.
        if (result != null) {
            listener.onCacheHit(key);
        } else {
            listener.onCacheMiss(key);
        }
        
        return result;
    }
}
