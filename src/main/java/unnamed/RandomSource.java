/*
 * f() returns a java.util.Random owned by the calling thread, created on that thread's first call
 * through RandomThreadLocal.
 */
package unnamed;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class RandomSource extends yy0 {
    public final RandomThreadLocal implStorage = new RandomThreadLocal();

    @Override
    public Random f() {
        Object value = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random) value;
    }
}
