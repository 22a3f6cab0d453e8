/*
 * Creates a Lazy backed by LazyImpl from a non-null initializer function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public class LazyKt {
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        return new LazyImpl<>(initializer, null, 2, null);
    }
}
