/*
 * Holds a value fixed at construction and returns it unchanged; toString prints "null" when the
 * value is null.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder5<T> implements LazyValue<T>, Serializable {
    public final T value;

    public ValueHolder5(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
