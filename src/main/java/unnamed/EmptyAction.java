/*
 * A shared no-op function: invoke runs an empty run and returns Unit. It serves as a dialog button
 * action where a tap should trigger nothing further.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyAction instance = new EmptyAction();

    @Override
    public Unit invoke() {

        this.run();

        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    public final void run() {}

}
