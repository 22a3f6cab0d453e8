/*
 * Singleton no-op callback returning Unit; it is the "later" button of the promotion code reject
 * dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaterClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final LaterClickAction INSTANCE = new LaterClickAction();

    public LaterClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
