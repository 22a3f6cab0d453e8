package unnamed;

import javax.annotation.Nullable;

/**
 * put and get may return null, so callers must handle a missing entry.
 */
public interface Cache2<K, V> extends CacheBase2 {

  void remove(final K key);

  @Nullable
  CloseableReference<V> put(final K key, final CloseableReference<V> value);

  @Nullable
  CloseableReference<V> get(final K key);

  interface Marker {}
}
