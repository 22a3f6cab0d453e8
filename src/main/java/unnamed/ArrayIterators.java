/*
 * Gives an Iterator over any object array by wrapping it in ArrayIterator.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterators {
   public static final <T> Iterator<T> iteratorOf(T[] array) {
      return (Iterator<T>) new ArrayIterator(array);
   }
}
