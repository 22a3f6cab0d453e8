/*
 * Holds an immutable pair of int bounds compared by value; an end of Integer.MAX_VALUE acts as an
 * open upper bound.
 */
package unnamed;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class IntRange {

    public final int start;
    public final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static IntRange atLeast(int start) {
        Preconditions.checkArgument(start >= 0);

        return new IntRange(start, Integer.MAX_VALUE);
    }

    public static IntRange atMost(int end) {
        Preconditions.checkArgument(end > 0);

        return new IntRange(0, end);
    }

    /**
     * Example: atLeast(5) prints as "5-" and atMost(10) as "0-10"; the null locale leaves digits
     * unlocalized.
     */
    public static String formatBound(int bound) {
        if (bound == Integer.MAX_VALUE) {
            return "";
        }

        return Integer.toString(bound);
    }

    public boolean encloses(
            @Nullable IntRange range) {
        if (range == null) {
            return false;
        }
        // Example: 0-10 encloses 2-5, while 3-10 does not, since 3 > 2; a null range is never
        // enclosed.
        return start <= range.start && end >= range.end;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IntRange)) {
            return false;
        }

        IntRange range = (IntRange) o;
        return start == range.start && end == range.end;
    }

    @Override
    public int hashCode() {
        return HashCodes.combineHash2(start, end);
    }

    @Override
    public String toString() {
        return String.format(null, "%s-%s", new Object[]{formatBound(start), formatBound(end)});
    }
}
