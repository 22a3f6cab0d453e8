package unnamed;

/**
 * Null-safe text checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing whitespace; null gives "". */
    public static CharSequence trim(CharSequence text) {
        return text == null ? "" : text.toString().trim();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
