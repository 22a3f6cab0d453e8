/*
 * Positive-button action for the not-found dialog built in HomeActivity.refreshList: it holds that
 * dialog and, when invoked as a zero-argument Kotlin function, only dismisses it and returns Unit.
 */
package lozi.loship_merchant.screens.home.activity;

import unnamed.ConfirmDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotFoundRetryCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ConfirmDialog dialog;

    @Override
    public Unit invoke() {
        dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    public NotFoundRetryCallback(ConfirmDialog confirmDialog) {
        super(0);
        this.dialog = confirmDialog;
    }
}
