/*
 * Pools values in lists grouped by key, with the entries kept in a circular doubly linked list
 * around a sentinel head for least-recent eviction. get moves a key's entry to head.prev and pops
 * its newest value; put adds a new key right after head and appends the value. removeLeastRecent
 * walks forward from head.next, so keys that were put but never fetched are drained first. The map
 * and the list are updated together in every path, so they hold the same entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {
  public final Entry<K, V> head = new Entry<>();
  public final Map<K, Entry<K, V>> keyToEntry = new HashMap<>();

  public V get(K key) {
    Entry<K, V> entry = keyToEntry.get(key);
    // A missing key still gets an empty entry, so the call returns null and leaves behind an entry
    // that removeLeastRecent later drops.
    if (entry == null) {
      entry = new Entry<>(key);
      keyToEntry.put(key, entry);
    } else {
      // The stored entry keeps its own key object, so the caller's equal key is handed back
      // through offer().
      key.offer();
    }

    moveToFront(entry);

    return entry.removeLast();
  }

  public final void moveToFront(Entry<K, V> entry) {
    // A new entry links to itself, so unlinking it first does nothing.
    removeEntry(entry);
    entry.next = head;
    entry.prev = head.prev;
    linkEntry(entry);
  }

  public final void addAtTail(Entry<K, V> entry) {
    removeEntry(entry);
    entry.next = head.next;
    entry.prev = head;
    linkEntry(entry);
  }

  public void put(K key, V value) {
    Entry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new Entry<>(key);
      addAtTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }

    entry.add(value);
  }

  /**
   * Removes and returns a value from the least recently used entry that still has one.
   */

  public V removeLeastRecent() {
    // Unlinking last leaves its own next pointer intact, so the loop can still step on from it.
    for (Entry<K, V> last = head.next; !last.equals(head); last = last.next) {
      V removed = last.removeLast();
      if (removed != null) {
        return removed;
      }

      removeEntry(last);
      keyToEntry.remove(last.key);
      last.key.offer();
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder("GroupedLinkedMap( ");

    boolean hadAtLeastOneItem = false;
    for (Entry<K, V> entry = head.prev; !entry.equals(head); entry = entry.prev) {
      hadAtLeastOneItem = true;
      result.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
    }
    if (hadAtLeastOneItem) {
      result.delete(result.length() - 2, result.length());
    }
    return result.append(" )").toString();
  }

  public static <K, V> void removeEntry(Entry<K, V> entry) {
    entry.next.prev = entry.prev;
    entry.prev.next = entry.next;
  }

  public static <K, V> void linkEntry(Entry<K, V> entry) {
    entry.prev.next = entry;
    entry.next.prev = entry;
  }

  public static class Entry<K, V> {
    public final K key;
    public List<V> values;
    public Entry<K, V> next;
    public Entry<K, V> prev;

    public Entry() {
      this(null);
    }

    public Entry(K key) {
      next = this;
      prev = this;
      this.key = key;
    }

    public V removeLast() {
      final int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
