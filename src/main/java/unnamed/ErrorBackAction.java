/*
 * Singleton no-op callback returning Unit; it is the back button of the campaign error message
 * dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorBackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ErrorBackAction INSTANCE = new ErrorBackAction();

    public ErrorBackAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
