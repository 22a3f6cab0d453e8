/*
 * Closed integer range with step 1 built on IntProgressionBase. Any range whose first bound
 * exceeds its last counts as empty, and equality and hashing treat all empty ranges alike. The
 * shared EMPTY instance is 1..0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange2 extends IntProgressionBase {
    public static final IntRange2 EMPTY = new IntRange2(1, 0);
    public static final IntRangeCompanion Companion = new IntRangeCompanion(null);

    public IntRange2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange2)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
        if (isEmpty() && ((IntRange2) other).isEmpty()) {
            return true;
        }
        if (getFirst() == ((IntRange2) other).getFirst() && getLast() == ((IntRange2) other).getLast()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1 to stay consistent with equals; a non-empty range
            // 3..5 gives 3*31+5 = 98.
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public String toString() {
        // Empty ranges print their raw bounds, so EMPTY shows as 1..0.
        return getFirst() + ".." + getLast();
    }

    public static final class IntRangeCompanion {
        public IntRangeCompanion() {
        }

        public IntRangeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange2 getEmpty() {
            return IntRange2.getEmpty();
        }
    }

    public static final IntRange2 getEmpty() {
        return EMPTY;
    }
}
