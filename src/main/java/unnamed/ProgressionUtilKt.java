/*
 * Integer helpers for the last element of a stepped range, built on a mod that is never negative
 * for a positive divisor.
 */
package unnamed;

public final class ProgressionUtilKt {
    public static final int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    // Last element reached from start towards end with the given non-zero step.
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Example: start 1, end 10, step 4 gives differenceModulo(10, 1, 4) = 1, so end
                // becomes 9 (1, 5, 9).
                end -= differenceModulo(end, start, step);
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (start > end) {
            end += differenceModulo(start, end, -step);
        }
        return end;
    }

    public static final int mod(int a, int b) {
        int c = a % b;
        return c >= 0 ? c : c + b;
    }
}
