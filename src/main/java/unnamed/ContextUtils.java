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

    /** Runs block when list is null or empty. */
    public static <T> void ifEmpty(java.util.List<T> list, kotlin.jvm.functions.Function0<Unit> block) {
        if (list == null || list.isEmpty()) {
            block.invoke();
        }
    }

    /** Runs block with list when list holds something. */
    public static <T> void ifNotEmpty(java.util.List<T> list, Function1<? super java.util.List<T>, Unit> block) {
        if (list != null && !list.isEmpty()) {
            block.invoke(list);
        }
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Hands the button's present state to onState: a weekday row's switch (which taps don't flip)
     * tells its toggle whether the day stood open.
     */
    public static void setOnCheckedChanged(android.widget.CompoundButton button, Function1<Boolean, Unit> onState) {
        onState.invoke(button.isChecked());
    }
}
