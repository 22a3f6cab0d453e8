package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Null and presence checks the screens and use cases share; ifNotNull runs a block only when a
 * value is there, in the shape Kotlin's let gives.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /** Runs block with value when value is not null. */
    public static <T> void ifNotNull(T value, Function1<? super T, Unit> block) {
        if (value != null) {
            block.invoke(value);
        }
    }

    public static <T> void runIfNotNull(T value, Function1<? super T, Unit> block) {
        ifNotNull(value, block);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
