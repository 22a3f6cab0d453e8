package unnamed;

import javax.annotation.Nullable;

/**
 * Node in a circular doubly linked list whose readable bytes are data[pos..limit). Capacity is
 * 8192. Only an owner may write, and a shared array is never shifted in place.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    /** True if other segments use the same byte array. */
    public boolean shared;
    /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        // A new segment owns a private 8192-byte array, so it may be written and compacted.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Creates a segment to hold {@code data}, with {@code pos} and {@code limit} indices.
     *
     * @param data
     * 		Byte array.
     * @param pos
     * 		Read position, inclusive.
     * @param limit
     * 		Write position, exclusive.
     * @param shared
     * 		Whether or not this segment's buffer is shared with another {@link Segment}.
     * @param owner
     * 		Whether or not this segment owns its buffer.
     */
    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Moves {@code byteCount} bytes from this segment to the end of {@code sink}.
     *
     * @param sink
     * 		The segment to write data to.
     * @param byteCount
     * 		How many bytes to move.
     * @throws IllegalArgumentException
     * 		If {@code sink} isn't writable or has no room for {@code byteCount} bytes.
     */
    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner)
            throw new IllegalArgumentException();
        // Example: sink.pos=1000, sink.limit=8000, byteCount=500. 8500 > 8192, so 7000 bytes shift
        // to index 0, then 500 more bring limit to 7500.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared)
                throw new IllegalArgumentException();
            // Unread plus incoming bytes must fit within 8192 even after the shift.
            if (((sink.limit + byteCount) - sink.pos) > 8192)
                throw new IllegalArgumentException();  // Not enough space and can't compact.

            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        // byteCount is not checked against this segment's readable bytes, so callers must keep
        // byteCount <= limit - pos.
        this.pos += byteCount;
    }

    /**
     * Moves this segment's data into its predecessor if it fits there, then removes and recycles
     * this segment.
     */
    public final void compact() {
        // A segment alone in its list is its own prev and has nowhere to compact into.
        if (prev == this)
            throw new IllegalStateException();
        if (!prev.owner)
            return;// Cannot compact: prev isn't writable.

        int byteCount = this.limit - this.pos;
        // Example: prev.pos=100, prev.limit=8000 gives 192 + 100 = 292 bytes. If prev is shared,
        // only the 192 after limit count.
        int availableByteCount = (8192 - prev.limit) + (prev.shared ? 0 : prev.pos);
        if (byteCount > availableByteCount)
            return;// Cannot compact: not enough writable space in prev.

        this.writeTo(prev, byteCount);
        // Unlinked and recycled only after its bytes have moved into prev.
        this.pop();
        SegmentPool.recycle(this);
    }

    /**
     * Removes this segment of a cyclical linked list and returns its successor. Returns null if the
     * list is now empty.
     */
    @Nullable
    public final Segment pop() {
        // next == this means this was the only element, so the list becomes empty.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        // Links are cleared so a popped or recycled segment keeps no references into its old list.
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the cyclical linked list. Returns the pushed
     * segment.
     */
    public final Segment push(Segment segment) {
        // next.prev is updated before next is reassigned. Swapping the two would lose the old
        // successor.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

     /**
     * Splits this head of a cyclical linked list into two segments. The first segment contains the
     * data in {@code [pos..pos+byteCount)}. The second segment contains the data in {@code
     * [pos+byteCount..limit)}.
     *
     * <p>Returns the new head of the cyclical linked list: the returned {@link Segment} contains the
     * data in {@code [pos..pos+byteCount)}.
     */
    public final Segment split(int byteCount) {
        if ((byteCount <= 0) || (byteCount > (limit - pos)))
            throw new IllegalArgumentException();
        Segment prefix;
        // Large prefixes share the byte array; small ones are copied into a pooled segment.
        if (byteCount >= 1024) {
            // Example: byteCount=1024 shares the array, while 1023 copies into a pooled segment.
            prefix = sharedCopy();
        } else {
            prefix = SegmentPool.take();
            System.arraycopy(data, pos, prefix.data, 0, byteCount);
        }
        // The small-prefix copy was written at index 0, so this relies on take() returning a
        // segment with pos 0.
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        // Insert the prefix before this segment.
        prev.push(prefix);
        return prefix;
    }

     /**
     * Returns a new segment that shares the underlying byte array with this, and marks this segment
     * as shared.
     */
    public final Segment sharedCopy() {
        // Marking this shared makes writeTo refuse to shift bytes that the copy still reads, and
        // compact skip reclaiming space before pos.
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * Returns a new segment with its own private copy of the underlying byte array.
     */
    public final Segment unsharedCopy() {
        // The clone is owned and unshared, so it may be written to and shifted freely.
        return new Segment(data.clone(), pos, limit, false, true);
    }
}
