/*
 * Iterable range of characters running from a start toward an end with a signed, non-zero step,
 * walked by a CharProgressionIterator built from the stored first, last and step.
 */
package unnamed;

import kotlin.collections.CharIterator;

public class CharProgression implements Iterable<Character>, MappedCollectionMarker {
    public final char first;
    public final char last;
    public final int step;

    /**
     * Step 0 is rejected, and so is Integer.MIN_VALUE, since negating it overflows int. last is
     * computed from start, end and step by getProgressionLastElement, so getEndInclusive returns
     * that value rather than the end passed in.
     */
    public CharProgression(char start, char endInclusive, int stepValue) {
        if (stepValue == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (stepValue == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            this.last = (char) ProgressionUtilKt.getProgressionLastElement(start, endInclusive, stepValue);
            this.step = stepValue;
        }
    }

    public final char getStart() {
        return this.first;
    }

    public final char getEndInclusive() {
        return this.last;
    }

    @Override // java.lang.Iterable
    public CharIterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
