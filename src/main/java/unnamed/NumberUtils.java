package unnamed;

/**
 * Null-safe unboxing: a missing number counts as zero.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static int toIntOrZero(Integer value) {
        return toInt(value);
    }

    public static int orZero(Integer value) {
        return toInt(value);
    }
}
