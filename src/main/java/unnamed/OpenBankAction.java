/*
 * The positive-button action of the received-money-off dialog. When the dialog still has an
 * activity, it starts BankActivity's create flow with request 288 from the dialog itself, so that
 * result goes to the dialog's onActivityResult, not the fragment's.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;

import lozi.loship_merchant.screens.banks.card.BankActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenBankAction extends Lambda<Unit> implements Function0<Unit> {

    public final ConfirmDialog dialog;

    @Override
    public Unit invoke() {

        this.run();

        return Unit.INSTANCE;
    }

    public final void run() {

        FragmentActivity activityOrNull = dialog.getActivity();
        if (activityOrNull != null) {
            dialog.startActivityForResult(
                    BankActivity.Companion.createIntent(activityOrNull),
                    288
            );
        }

        // Dismisses whether or not an activity was found and the bank screen started.
        dialog.dismiss();
    }

    public OpenBankAction(ConfirmDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

}
