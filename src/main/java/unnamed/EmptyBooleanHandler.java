/*
 * A shared one-argument Kotlin callback that unboxes a Boolean, ignores it and returns Unit.
 * WarehouseMapFragment passes it to each cell as the selection callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyBooleanHandler extends Lambda implements ValueCallback<Boolean, Unit>
{
    public static final EmptyBooleanHandler INSTANCE = new EmptyBooleanHandler();

    public EmptyBooleanHandler() {
        // Arity 1 matches the single Boolean parameter.
        super(1);
    }

    public final void invoke(boolean value) {
    }

    @Override
    public Unit invoke(Boolean value) {
        // A null argument throws here.
        invoke(value.booleanValue());
        return Unit.INSTANCE;
    }
}
