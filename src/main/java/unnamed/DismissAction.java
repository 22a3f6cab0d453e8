/*
 * Wraps a ConfirmDialog in a zero-argument Kotlin function so that a dialog button can close the
 * same dialog. invoke calls run, which dismisses the dialog, and then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissAction
        extends Lambda<Unit>
        implements Function0<Unit> {

    public final ConfirmDialog dialog;

    @Override
    public Unit invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    public final void run() {
        this.dialog.dismiss();
    }

    public DismissAction(ConfirmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

}
