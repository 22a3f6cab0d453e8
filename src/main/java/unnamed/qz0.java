package unnamed;

/**
 * c() returns the nested type a with the same T and V parameters.
 */
public interface qz0<T, V> extends rz0<V>, dx0<T, V> {

    a<T, V> c();

    V get(T key);

    interface a<T, V> extends oz0, dx0<T, V> {
    }
}
