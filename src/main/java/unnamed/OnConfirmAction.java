package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the captured flag to the presenter, skipped when that is null, then calls dismiss() on the
 * dialog in either case.
 */
public final class OnConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        public final ConfirmDialog dialog;
        public final boolean loading;
        public final MerchantInfoFragment screen;

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            onConfirm();
            return Unit.INSTANCE;
        }

        public final void onConfirm() {
            LoadingView3 loadingView3 = MerchantInfoFragment.access$peekViewModel(this.screen);
            if (loadingView3 != null) {
                loadingView3.setLoadingVisible(this.loading);
            }
            this.dialog.dismiss();
        }

        public OnConfirmAction(MerchantInfoFragment merchantInfoFragment, boolean loading, ConfirmDialog errorDialogFragment) {
            super(0);
            this.screen = merchantInfoFragment;
            this.loading = loading;
            this.dialog = errorDialogFragment;
        }
    }
