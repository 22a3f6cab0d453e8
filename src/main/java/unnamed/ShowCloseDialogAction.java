/*
 * Runs when the close item is tapped. A true flag goes straight to the presenter; a false flag
 * builds a ConfirmDialog whose positive and back buttons get OnConfirmAction and OnBackAction,
 * each holding the same fragment, flag and dialog, and shows it with an empty tag.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCloseDialogAction extends Lambda<Unit> implements Function0<Unit> {
        public final boolean loading;
        public final MerchantInfoFragment screen;

        // Reopening applies at once; closing asks for confirmation first.
        public final void showDialog() {
            if (this.loading) {
                LoadingView3 loadingView = MerchantInfoFragment.access$peekViewModel(this.screen);
                if (loadingView != null) {
                    // Skipped when the presenter is null; nothing else happens in that case.
                    loadingView.setLoadingVisible(this.loading);
                }
            } else {
                ConfirmDialog tc = ConfirmDialog.Companion.newInstance();
                MerchantInfoFragment fragment = this.screen;
                // Always false in this branch, so both buttons carry false.
                boolean isLoading = this.loading;
                tc.setDescription(ResourceUtils2.getString(lozi.loship_merchant.R.string.eatery_click_to_close_des));
                String string = ResourceUtils2.getString(lozi.loship_merchant.R.string.eatery_click_to_close);
                tc.setTitle(string);
                String h = ResourceUtils2.getString(lozi.loship_merchant.R.string.general_action_understand);
                // Each action receives the dialog so it can dismiss it after running.
                tc.setPositiveButton(h, new OnConfirmAction(fragment, isLoading, tc));
                tc.setBackButton(ResourceUtils2.getString(lozi.loship_merchant.R.string.actionbar_back), new OnBackAction(fragment, isLoading, tc));
                // When getFragmentManager() returns null the method returns here, and the dialog is never passed
                // to Vn.
                FragmentManager manager = this.screen.getFragmentManager();
                if (manager == null) {
                    return;
                }
                // The empty string is the fragment tag.
                tc.show(manager, "");
            }
        }

        /**
         * Constructed by setLoading with the flag of the posted close item.
         */
        public ShowCloseDialogAction(boolean loading, MerchantInfoFragment screen) {
            super(0);
            this.loading = loading;
            this.screen = screen;
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            showDialog();
           return Unit.INSTANCE;
        }
}
