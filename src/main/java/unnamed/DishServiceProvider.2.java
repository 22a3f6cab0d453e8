package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory for the lazy service delegate. It returns the shared DishService instance.
 */
public final class DishServiceProvider extends Lambda<DishService> implements Function0<DishService> {
    public static final DishServiceProvider INSTANCE = new DishServiceProvider();

    public DishServiceProvider() {
        super(0);
    }

    @Override
    public final DishService invoke() {
        return DishService.companion.getInstance();
    }
}
