package unnamed;

import java.util.Objects;

/**
 * Throws NullPointerException with the given message when object is null.
 */
public final class Preconditions {
    public static void checkNotNull(Object object, String message) {
        Objects.requireNonNull(object, message);
    }
}
