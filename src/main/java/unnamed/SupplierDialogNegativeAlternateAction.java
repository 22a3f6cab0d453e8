/*
 * Kotlin callback that dismisses the ConfirmDialog it holds; the different-supplier promotion
 * dialog uses it as its negative button and leaves the presenter untouched.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SupplierDialogNegativeAlternateAction extends Lambda implements Function0 {
    public final ConfirmDialog dialog;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        dialog.dismiss();
    }

    public SupplierDialogNegativeAlternateAction(ConfirmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
