/*
 * Walks chars from first to last in fixed steps, yielding each as a char. The constructor decides
 * up front whether the range is empty, and nextChar advances by step until the current value
 * equals last.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CharIterator;

/**
 * An iterator over a progression of chars.
 * The step is added to the current value on each advance.
 */
public final class CharProgressionIterator extends CharIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // The range is empty when first lies past last in the step's direction. With a positive
        // step that means first above last; otherwise it means first below last. For example, 'c'
        // to 'a' with step 1 is empty.
        if (step > 0 ? Intrinsics.compare(first, last) > 0 : Intrinsics.compare(first, last) < 0) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        // An empty range starts at last with hasNext false, so the first nextChar goes straight to
        // the throw.
        this.next = hasNext ? (int) first : (int) last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public char nextChar() {
        int value = next;
        // Reaching last clears hasNext instead of advancing, so a further call throws. For
        // example, 'a' to 'c' with step 1 yields a, b, c and then throws.
        if (value == last) {
            if (!hasNext)
                throw new NoSuchElementException();
            hasNext = false;
        }
        else {
            next = step + value;
        }
        return (char) value;
    }
}
