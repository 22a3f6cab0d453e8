package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Checks on values that may be missing.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True for null, an empty text, collection, map or array. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }
}
