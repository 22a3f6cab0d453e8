/*
 * Singleton zero-argument Kotlin function whose invoke returns
 * DishService.companion.getInstance(), so it fits where a Function0 initializer such as
 * LazyKt.lazy is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DishServiceProvider2 extends Lambda<DishService> implements Function0<DishService> {
    public static final DishServiceProvider2 INSTANCE = new DishServiceProvider2();

    public DishServiceProvider2() {
        super(0);
    }

    @Override
    public final DishService invoke() {
        return DishService.companion.getInstance();
    }
}
