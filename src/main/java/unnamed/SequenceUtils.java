/*
 * Wraps an IterableItems as a Java Iterable; each iterator() call delegates to the wrapped
 * sequence's own iterator().
 */
package unnamed;

import java.util.Iterator;

public class SequenceUtils extends SequenceUtilsBase {

    public static final <T> Iterable<T> asIterable(final IterableItems<? extends T> sequence) {
        return (Iterable)(new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator)(sequence.iterator());
            }
        });
    }
}
