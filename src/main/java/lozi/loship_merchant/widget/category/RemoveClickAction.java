/*
 * Holds a remove callback and a category name as a no-argument action; invoke passes the stored
 * name to the callback and returns Unit, so a click handler needs no arguments.
 */
package lozi.loship_merchant.widget.category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RemoveClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<? super String, Unit> onRemove;
    public final String name;

    @Override
    public Unit invoke() {
        dispatchRemove();
        return Unit.INSTANCE;
    }

    public final void dispatchRemove() {
        onRemove.invoke(name);
    }

    public RemoveClickAction(Function1<? super String, Unit> onRemove, String name) {
        // Arity 0 matches the Function0 contract this action implements.
        super(0);
        this.onRemove = onRemove;
        this.name = name;
    }
}
