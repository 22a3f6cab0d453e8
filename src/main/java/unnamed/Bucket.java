/*
 * Holds reusable values of one item size for a pool: a FIFO queue of free values and a count of
 * values handed out. acquire moves a value from the queue into use, and release moves it back.
 * isOverMax checks the total of both against maxLength. It is marked @NotThreadSafe and has no
 * locking of its own.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class Bucket<V> {
    public final int itemSize;
    public final int maxLength;
    public final Queue freeValues;
    public final boolean fixedSize;
    public int inUseCount;

    public Bucket(int i, int i2, int i3, boolean z) {
        boolean z2 = true;
        Preconditions.i(i > 0);
        Preconditions.i(i2 >= 0);
        Preconditions.i(i3 < 0 ? false : z2);
        this.itemSize = i;
        this.maxLength = i2;
        this.freeValues = new LinkedList();
        this.inUseCount = i3;
        this.fixedSize = z;
    }

    public void addToFreeList(V v) {
        this.freeValues.add(v);
    }

    public void decrementInUse() {
        Preconditions.i(this.inUseCount > 0);
        this.inUseCount--;
    }

    public int getFreeCount() {
        return this.freeValues.size();
    }

    public void incrementInUse() {
        this.inUseCount++;
    }

    public boolean isOverMax() {
        // Counts both in-use and free values. For example, 3 in use, 2 free and maxLength 4 gives
        // 5 > 4, so it returns true.
        return this.inUseCount + getFreeCount() > this.maxLength;
    }

    @Nullable
    public V pollValue() {
        return (V) this.freeValues.poll();
    }

    public void release(V v) {
        boolean fixed;
        Preconditions.checkNotNull(v);
        // A fixed-size bucket decrements and queues v unconditionally once past the check on
        // inUseCount. Otherwise, releasing while nothing is in use is only logged, and v is not
        // queued, so it is dropped.
        if (this.fixedSize) {
            fixed = this.inUseCount > 0;
            Preconditions.i(fixed);
            this.inUseCount--;
            addToFreeList(v);
            return;
        }
        int i = this.inUseCount;
        if (i > 0) {
            this.inUseCount = i - 1;
            addToFreeList(v);
            return;
        }
        Log2.log("BUCKET", "Tried to release value %s from an empty bucket!", v);
    }

    @Deprecated
    @Nullable
    public V acquire() {
        // Returns null when the free queue is empty and leaves inUseCount unchanged; the count
        // grows only when a value is taken.
        V pollValue = pollValue();
        if (pollValue != null) {
            incrementInUse();
        }
        return pollValue;
    }
}
