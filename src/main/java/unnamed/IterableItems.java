package unnamed;

import java.util.Iterator;

/**
 * Something whose items can be walked with an {@link Iterator}.
 *
 */
public interface IterableItems<T> {
    /**
     * Supplies an iterator over the items; no order is promised here.
     */
    Iterator<T> iterator();
}
