/*
 * Singleton no-op callback returning Unit; it is the "understand" button of the claim error
 * dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnderstandClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UnderstandClickAction INSTANCE = new UnderstandClickAction();

    public UnderstandClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
