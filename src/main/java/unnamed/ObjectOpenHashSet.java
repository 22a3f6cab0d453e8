/*
 * Hash set using open addressing with linear probing over an array whose length is a power of two,
 * where null marks an empty slot, so a null element cannot be added. When an insertion makes size
 * reach the threshold, the table doubles in length. Removal shifts later entries of the probe
 * chain back instead of leaving markers. mask, threshold and table must change together, as rehash
 * does.
 */
package unnamed;

public final class ObjectOpenHashSet<T>
{
  public final float loadFactor;
  public int size;
  /**
   * Always table length minus one, so hash & mask gives a slot index; for example, length 16 gives
   * mask 15.
   */
  public int mask;
  public int threshold;
  public T[] table;
  
  public ObjectOpenHashSet() {
    this(16, 0.75F);
  }
  
  public boolean add(T element)
  {
    Object[] slots = (Object[])this.table;
    int mask = this.mask;
    // Starts at the element's home slot and steps forward, wrapping through the mask, until it
    // finds an empty slot or an equal element.
    int pos = hash(element.hashCode()) & mask;
    Object current = slots[pos];
    if (current == null) {
      slots[pos] = element;
    } else {
      if (current.equals(element)) return false;
      probe:
      for (;;)
      {
        pos = pos + 1 & mask;
        current = slots[pos];
        if (current == null) {
          break probe;
        }
        if (current.equals(element)) return false;
      }
      slots[pos] = element;
    }
    // With the default 16 slots and load factor 0.75 the threshold is 12, so the 12th distinct
    // insertion doubles the table to 32 slots with a threshold of 24.
    if (++this.size >= this.threshold) rehash();
    return true;
  }
  
  public Object[] toArray()
  {
    // Returns the backing table itself, null slots included, not a compact copy.
    return this.table;
  }
  
  public void rehash()
  {
    Object[] oldSlots = (Object[])this.table;
    int i = oldSlots.length;
    int newLength = i << 1;
    int newMask = newLength - 1;
    Object[] newSlots = new Object[newLength];
    int remaining = this.size;
    // Scans old slots from the end and skips nulls until size elements have moved; no equals
    // checks are needed because the elements are already distinct.
    while (remaining != 0)
    {
      Object element;
      do
      {
        i--;
        element = oldSlots[i];
      } while (element == null);
      int pos = hash(element.hashCode()) & newMask;
      if (newSlots[pos] != null)
      {
        for (;;)
        {
          pos = pos + 1 & newMask;
          if (newSlots[pos] == null) {
            break;
          }
        }
      }
      newSlots[pos] = element;
      remaining--;
    }
    this.mask = newMask;
    this.threshold = ((int)(newLength * this.loadFactor));
    this.table = ((T[])newSlots);
  }
  
  public boolean remove(T element)
  {
    Object[] slots = (Object[])this.table;
    int mask = this.mask;
    int pos = hash(element.hashCode()) & mask;
    Object current = slots[pos];
    if (current == null) return false;
    if (current.equals(element)) return shiftKeys(pos, (T[])slots, mask);
    probe:
    for (;;)
    {
      pos = pos + 1 & mask;
      current = slots[pos];
      if (current == null) {
        break probe;
      }
      if (current.equals(element)) return shiftKeys(pos, (T[])slots, mask);
    }
    return false;
  }
  
  // Closes the gap left at pos by moving later entries of the probe chain back.
  public boolean shiftKeys(int pos, T[] slots, int mask) {
    this.size -= 1;
    for (;;) {
      int next = pos + 1;
      for (;;) {
        next &= mask;
        T current = slots[next];
        if (current == null) {
          slots[pos] = null;
          return true;
        }
        int slot = hash(current.hashCode()) & mask;
        // An entry may move back to pos only if its home slot is not cyclically within (pos,
        // next]; otherwise it would sit before its home and could not be found.
        if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
          slots[pos] = current;
          pos = next;
          break;
        }
        next++;
      }
    }
  }
  
  public ObjectOpenHashSet(int capacity, float loadFactor) {
    this.loadFactor = loadFactor;
    // mask = capacity - 1 below needs the rounded capacity to be a power of two.
    capacity = HashSizes.tableSizeFor(capacity);
    this.mask = (capacity - 1);
    this.threshold = ((int)(loadFactor * capacity));
    this.table = ((T[])new Object[capacity]);
  }
  
  public static int hash(int value)
  {
    // Multiplies by a fixed odd constant, then XORs the high half into the low half, so the low
    // bits that the mask keeps depend on every input bit.
    value *= -1640531527;
    return value ^ value >>> 16;
  }
}
