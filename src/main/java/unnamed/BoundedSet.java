package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Bounded ordered set of items.
 *
 * @param <E> element type.
 */
@ThreadSafe
public class BoundedSet<E> {

  public LinkedHashSet<E> items;
  public int maxSize;

  /**
   * maxSize must be at least 1. With 0 the eviction in add calls next() on an empty set and
   * throws.
   */
  public BoundedSet(int maxSize) {
    items = new LinkedHashSet<>(maxSize);
    this.maxSize = maxSize;
  }

  /**
   * Re-adding an element moves it to the newest position, and the call always returns true. A full
   * set evicts its oldest entry first, even when the element is already present, so the size can
   * drop by one.
   */
  public synchronized boolean add(E element) {
    // When full, drop the oldest entry before inserting.
    if (items.size() == maxSize) {
      Iterator<E> iterator = items.iterator();
      iterator.next();
      iterator.remove();
    }
    items.remove(element);
    return items.add(element);
  }

  public synchronized boolean contains(E element) {
    return items.contains(element);
  }
}
