/*
 * Presents the readable bytes of an okio Buffer's segments as one immutable ByteString without
 * copying them. segments holds the backing arrays, and directory has two halves: first each
 * segment's cumulative end offset in this string, then each segment's start position inside its
 * array. getByte, rangeEquals, equals, hashCode, write and toByteArray walk those arrays through
 * the directory, while most other operations build a flat copy with toByteString and delegate to
 * it.
 */
package unnamed;

import java.util.Arrays;
import okio.Buffer;
import okio.ByteString;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    /**
     * For readable counts 5 and 8 starting at positions p0 and p1, with byteCount 10, it holds [5,
     * 10, p0, p1].
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        // Rejects a byteCount beyond the buffer's size.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        int offset = 0;
        int segmentCount = 0;
        // The first pass only counts the segments needed to cover byteCount; an empty segment in
        // that range is treated as a broken buffer.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            offset += s.limit - s.pos;
            segmentCount++;
        }

        segments = new byte[segmentCount][];
        directory = new int[segmentCount * 2];
        offset = 0;
        Segment s = buffer.head;
        for (int i = 0; offset < byteCount; i++) {
            segments[i] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more than is needed, so its end is clipped to byteCount.
            if (offset > byteCount) {
                offset = byteCount;
            }
            directory[i] = offset;
            directory[segments.length + i] = s.pos;
            // Marked shared so the buffer does not write into these arrays in place while this
            // string references them.
            s.shared = true;
            s = s.next;
        }
    }

    /**
     * Like the other single-letter overrides, this flattens the segments into a copy and delegates
     * to it.
     */
    @Override
    public String d() {
        return toByteString().d();
    }

    @Override
    public String H() {
        return toByteString().H();
    }

    @Override
    public ByteString A() {
        return toByteString().A();
    }

    @Override
    public String q() {
        return toByteString().q();
    }

    /**
     * Serialization writes a flat ByteString instead, since segments and directory are transient.
     */
    private Object writeReplace() {
        return toByteString();
    }

    @Override
    public ByteString F() {
        return toByteString().F();
    }

    @Override
    public ByteString s() {
        return toByteString().s();
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            // Copies limit - segmentOffset bytes, which is this segment's share of the string,
            // from its start position.
            System.arraycopy(segments[s], pos, result, segmentOffset, limit - segmentOffset);
            segmentOffset = limit;
        }
        return result;
    }

    @Override
    public void write(Buffer buffer) {
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            // The new segments reuse the same arrays flagged as shared and not owned, so the
            // target buffer also avoids writing into them; each one is appended before the
            // circular head, or becomes the head of an empty buffer.
            Segment segment = new Segment(segments[s], pos, pos + limit - segmentOffset,
                    true, false);
            if (buffer.head == null) {
                buffer.head = segment.prev = segment.next = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            segmentOffset = limit;
        }
        buffer.size += segmentOffset;
    }

    public final int segmentIndex(int pos) {
        // Searches for pos + 1 among the end offsets: with ends [5, 10], pos 4 finds 5 at index 0,
        // while pos 5 misses with insertion point 1, which ~i recovers.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            return that.size() == size()
                    && rangeEquals(0, that, 0, size());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A value of 0 marks the hash as not yet computed; the loop gives the same value as
        // Arrays.hashCode over the bytes in order.
        int result = hashCode;
        if (result != 0) return result;

        result = 1;
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            for (int i = pos, segmentLimit = limit - segmentOffset + pos; i < segmentLimit; i++) {
                result = 31 * result + segment[i];
            }
            segmentOffset = limit;
        }
        hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public ByteString y() {
        return toByteString().y();
    }

    @Override
    public byte[] internalArray() {
        return toByteArray();
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        // With ends [5, 10], pos 7 falls in segment 1, which starts at offset 5, so the read is at
        // index 2 past that segment's start position.
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public int size() {
        return directory[segments.length - 1];
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets return false rather than throwing.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int resolvedIndex = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = (resolvedIndex == 0) ? 0 : directory[resolvedIndex - 1];
            // Each step stops at the current segment's end: with ends [5, 10], offset 3 and
            // byteCount 6 compare 2 bytes, then 4 bytes from segment 1.
            int stepSize = Math.min(byteCount, segmentOffset
                    + (directory[resolvedIndex] - segmentOffset) - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + resolvedIndex];
            if (!Util.arrayRangeEquals(
                    segments[resolvedIndex], segmentPos, other, otherOffset, stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            resolvedIndex++;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount) return false;

        int resolvedIndex = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = (resolvedIndex == 0) ? 0 : directory[resolvedIndex - 1];
            int stepSize = Math.min(byteCount, segmentOffset
                    + (directory[resolvedIndex] - segmentOffset) - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + resolvedIndex];
            // The comparison is flipped, so the other string checks itself against this segment's
            // array slice whatever its own layout.
            if (!other.rangeEquals(otherOffset, segments[resolvedIndex], segmentPos, stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            resolvedIndex++;
        }

        return true;
    }
}
