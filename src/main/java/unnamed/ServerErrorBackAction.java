package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-op callback for the back button of the showErrorDialog dialog.
 */
public final class ServerErrorBackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ServerErrorBackAction INSTANCE = new ServerErrorBackAction();

    public ServerErrorBackAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
