/*
 * Combines Kotlin property reflection with a one-argument function that reads a V value from a T.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface qz0<T, V> extends KProperty<V>, Function1<T, V> {

    a<T, V> c();

    V get(T key);

    interface a<T, V> extends oz0, Function1<T, V> {
    }
}
