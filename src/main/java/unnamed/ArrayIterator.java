/*
 * Iterates over any Java array, primitive or object, through java.lang.reflect.Array, boxing
 * primitive elements; non-arrays are rejected and remove always throws.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator<Object> {
    public final Object array;
    public int index = 0;

    public ArrayIterator(Object array) {
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array");
        }
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < Array.getLength(array);
    }

    @Override
    public Object next() {
        // Past the end, Array.get throws ArrayIndexOutOfBoundsException after index has already
        // advanced.
        return Array.get(array, index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}
