package unnamed;

import android.util.SparseArray;

import java.util.LinkedList;

import javax.annotation.Nullable;

/**
 * Items are grouped per int key, and the keys form a doubly linked list from most recently used at
 * head to least at tail, so removeTail drains the least recently used key first.
 */
public class ObjectPool<T> {

  @Nullable public Node<T> head;
  @Nullable public Node<T> tail;

  /** A map of key -> item containers. */
  public final SparseArray<Node<T>> entriesByKey = new SparseArray<>();

  public ObjectPool() {}

  /** Retrieves an item from the pool. Returns null if nothing is available. */
  @Nullable
  public synchronized T acquire(int key) {
    Node<T> entry = entriesByKey.get(key);
    if (entry == null) {
      return null;
    }
    // Items leave in release order. An empty container yields null but still moves to the front
    // and stays mapped.
    T result = entry.items.pollFirst();
    moveToFront(entry);

    return result;
  }

  /** Adds an object to the pool. */
  public synchronized void release(int key, T item) {
    Node<T> container = entriesByKey.get(key);
    if (container == null) {
      container = new Node<>(null, key, new LinkedList(), null);
      entriesByKey.put(key, container);
    }
    container.items.addLast(item);
    moveToFront(container);
  }

  /**
   * Returns the item at the tail of the container list or null if no elements are available. If the
   * container is empty, it's removed.
   */
  @Nullable
  public synchronized T removeTail() {
    Node<T> lastEntry = tail;
    if (lastEntry == null) {
      return null;
    }
    // Takes the newest item of the least recently used key; once empty the container is dropped,
    // so a later release recreates it.
    T result = lastEntry.items.pollLast();
    removeIfEmpty(lastEntry);
    return result;
  }

  /** Removes a container if it is empty. */
  public final void removeIfEmpty(@Nullable Node<T> container) {
    if (container != null && container.items.isEmpty()) {
      unlink(container);
      entriesByKey.remove(container.key);
    }
  }

  /** Moves the given entry to the front (most recently used). */
  public final void moveToFront(Node<T> entry) {
    if (entry == head) {
      return;
    }
    // Unlinking clears prev and next first, so the entry is re-inserted with no stale links.
    unlink(entry);

    // Insert entry as the head.
    if (head == null) {
      head = entry;
      tail = entry;
    } else {
      entry.next = head;
      head.prev = entry;
      head = entry;
    }
  }

  /** Removes the link from the doubly-linked list. */
  public final synchronized void unlink(Node<T> entry) {
    Node<T> prev = entry.prev;
    Node<T> next = entry.next;

    if (prev != null) {
      prev.next = next;
    }
    if (next != null) {
      next.prev = prev;
    }

    entry.prev = null;
    entry.next = null;

    if (entry == head) {
      head = next;
    }
    if (entry == tail) {
      tail = prev;
    }
  }

  public static class Node<I> {

    public int key;
    @Nullable public Node<I> prev;
    @Nullable public Node<I> next;
    public LinkedList<I> items;

    @Override
    public String toString() {
      return "LinkedEntry(key: " + key + ")";
    }

    public Node(@Nullable Node<I> prev, int key, LinkedList<I> items, @Nullable Node<I> next) {
      this.prev = prev;
      this.key = key;
      this.items = items;
      this.next = next;
    }
  }
}
