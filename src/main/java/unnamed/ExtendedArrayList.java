/*
 * ArrayList subclass with a varargs factory that builds a mutable list already holding the given
 * elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class ExtendedArrayList<E> extends ArrayList<E> {

    public ExtendedArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Capacity is set to the element count, so filling the list never makes it grow. With no
     * arguments the result is an empty list.
     */
    public static <E> ExtendedArrayList<E> listOf(E... elements) {

        // @formatter:off
        final ExtendedArrayList<E> result = new ExtendedArrayList<>(elements.length);
        Collections.addAll(result, elements);
        // @formatter:on

        return result;
    }

}
