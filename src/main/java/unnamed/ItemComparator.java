/*
 * Comparator type for ordering RankedList entries, adding no methods of its own.
 */
package unnamed;

import java.util.Comparator;

public interface ItemComparator extends Comparator<RankedList.Entry> {
}
