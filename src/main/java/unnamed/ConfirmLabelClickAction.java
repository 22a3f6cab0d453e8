/*
 * Singleton no-op callback returning Unit; it is the negative button of the promotion activation
 * confirm dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmLabelClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ConfirmLabelClickAction INSTANCE = new ConfirmLabelClickAction();

    public ConfirmLabelClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
