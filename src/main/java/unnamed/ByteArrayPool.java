/*
 * Recycles byte arrays to save allocations. Returned buffers are kept in two lists: one in return
 * order for eviction, one sorted by length for best-fit lookup. obtain takes the smallest pooled
 * buffer that is long enough, or allocates a new one. put adds a buffer and evicts the oldest
 * until the total fits the limit. obtain, put and trimToSizeLimit synchronize on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
    public final List<byte[]> lruBuffers;
    public final List<byte[]> sizeSortedBuffers;
    public final int sizeLimit;
    public int currentSize = 0;

    public static final Comparator<byte[]> BY_SIZE_COMPARATOR = new Comparator<byte[]>() {
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    public ByteArrayPool(int maxSizeBytes) {
        this.lruBuffers = new ArrayList();
        this.sizeSortedBuffers = new ArrayList(64);
        this.sizeLimit = maxSizeBytes;
    }

    public synchronized byte[] obtain(int len) {
        for(int i = 0; i < this.sizeSortedBuffers.size(); ++i) {
            byte[] buf = this.sizeSortedBuffers.get(i);
            // Scanning in ascending length, the first match is the smallest that fits. It may be
            // longer than len, so callers must not rely on its length.
            if(buf.length >= len) {
                this.currentSize -= buf.length;
                this.sizeSortedBuffers.remove(i);
                this.lruBuffers.remove(buf);
                return buf;
            }
        }

        return new byte[len];
    }

    public synchronized void put(byte[] buf) {
        // Null buffers, and buffers longer than the whole limit, are ignored.
        if(buf != null && buf.length <= this.sizeLimit) {
            this.lruBuffers.add(buf);
            int pos = Collections.binarySearch(this.sizeSortedBuffers, buf, BY_SIZE_COMPARATOR);
            // A negative result means no equal length was found and encodes the insertion point as
            // -(point)-1. For example, -3 becomes index 2.
            if(pos < 0) {
                pos = -pos - 1;
            }

            this.sizeSortedBuffers.add(pos, buf);
            this.currentSize += buf.length;
            this.trimToSizeLimit();
        }
    }

    // Drops the least recently returned buffers until the pool fits its limit
    public final synchronized void trimToSizeLimit() {
        while(this.currentSize > this.sizeLimit) {
            byte[] buf = this.lruBuffers.remove(0);
            this.sizeSortedBuffers.remove(buf);
            this.currentSize -= buf.length;
        }
    }
}
