/*
 * Serves as a no-op handler for a day, month and year. invoke unboxes the three Integers into
 * doNothing and returns Unit, so a null argument would throw while unboxing.
 */
package lozi.loship_merchant.widget.eatery;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultTimeClickAction extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public static final DefaultTimeClickAction INSTANCE = new DefaultTimeClickAction();

    @Override
    public Unit invoke(Integer day, Integer month, Integer year) {
        doNothing(day, month, year);
        return Unit.INSTANCE;
    }

    public final void doNothing(int day, int month, int year) {
    }

    public DefaultTimeClickAction() {
        // Arity 3 matches the three parameters of Function3.
        super(3);
    }
}
