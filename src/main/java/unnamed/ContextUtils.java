package unnamed;

/**
 * Null and presence checks the screens and use cases share.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}
