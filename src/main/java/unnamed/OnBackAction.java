package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnBackAction extends Lambda<Unit> implements Function0<Unit> {
        public final ConfirmDialog dialog;
        public final boolean loading;
        public final MerchantInfoFragment screen;

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            onBack();
            return Unit.INSTANCE;
        }

        /**
         * Unlike the confirm action, this goes through setLoading, which posts a fresh close item
         * with the same flag, and then calls dismiss() on the dialog.
         */
        public final void onBack() {
            this.screen.setLoading(this.loading);
            this.dialog.dismiss();
        }

        public OnBackAction(MerchantInfoFragment merchantInfoFragment, boolean loading, ConfirmDialog errorDialogFragment) {
            super(0);
            this.screen = merchantInfoFragment;
            this.loading = loading;
            this.dialog = errorDialogFragment;
        }
    }
