/*
 * Shared zero-argument action that does nothing and returns Unit, set as a card's click handler to
 * replace any earlier one when no detail should open.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PromotionNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PromotionNoOpAction INSTANCE = new PromotionNoOpAction();

    public PromotionNoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        noOp();
        return Unit.INSTANCE;
    }

    public final void noOp() {
    }
}
