/*
 * HashSet subclass whose varargs factory copies the given values into a set, dropping duplicates,
 * and wraps that set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class OfHashSet<E> extends HashSet<E> {

    public OfHashSet(Set<E> set) {
        super(set);
    }

    @SuppressWarnings("unchecked")
    public static <E> OfHashSet<E> of(E... values) {
        HashSet<E> set = new HashSet<>(values.length);
        Collections.addAll(set, values);
        return new OfHashSet<>(set);
    }

}
