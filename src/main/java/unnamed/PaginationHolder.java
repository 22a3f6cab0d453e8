/*
 * Serializable, mutable box for one value; toString gives "null" while the value is unset.
 */
package unnamed;

import java.io.Serializable;

public final class PaginationHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
