/*
 * Holds one value through soft references that the garbage collector may clear when memory runs
 * low; put replaces all three references, and clearAll clears each one and drops it.
 */
package unnamed;

import java.lang.ref.SoftReference;

import javax.annotation.Nullable;

// Keeps the same value behind three separate soft references.
public class TripleSoftReference<T> {

    @Nullable
    public SoftReference<T> firstRef = null;

    @Nullable
    public SoftReference<T> secondRef = null;

    @Nullable
    public SoftReference<T> thirdRef = null;

    public void clearAll() {
        if (firstRef != null) {
            firstRef.clear();
            firstRef = null;
        }

        if (secondRef != null) {
            secondRef.clear();
            secondRef = null;
        }

        if (thirdRef != null) {
            thirdRef.clear();
            thirdRef = null;
        }
    }

    @Nullable
    public T get() {
        // Only the first reference is read, so get returns null before any put, after clearAll, or
        // once the collector has cleared that reference.
        return firstRef == null ? null : firstRef.get();
    }

    public void put(T value) {
        firstRef = new SoftReference<>(value);
        secondRef = new SoftReference<>(value);
        thirdRef = new SoftReference<>(value);
    }
}
