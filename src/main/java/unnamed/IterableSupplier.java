/*
 * Wraps a fixed Iterable as a Supplier; each get passes it to Iterables$1.s and then returns that
 * same instance, not a copy.
 */
package unnamed;

import com.google.common.collect.Iterables$1;

import java.util.function.Supplier;

public final class IterableSupplier<T> implements Supplier<Iterable<T>> {
    public final Iterable<T> iterable;

    public IterableSupplier(Iterable<T> iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterable<T> get() {
        Iterable<T> iterable = this.iterable;
        Iterables$1.s(iterable);
        return iterable;
    }
}
