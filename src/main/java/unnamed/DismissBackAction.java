/*
 * A dismiss-only function with the same body as DismissAction. MerchantFragment passes it as the
 * negative back button of the received-money-off dialog, next to OpenBankAction on the positive
 * button.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissBackAction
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

    public DismissBackAction(ConfirmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

}
