package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Null-safe helpers in the shape Kotlin's let gives: run a block only when a value is there.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Runs block with value when value is not null. */
    public static <T> void ifNotNull(T value, Function1<? super T, Unit> block) {
        if (value != null) {
            block.invoke(value);
        }
    }
}
