package unnamed;

import android.os.Bundle;

/**
 * Loads the session eatery's wallet transactions: none shows the empty state, a failure the error.
 */
public final class WithdrawHistoryPresenter extends BasePresenter3<WithdrawHistoryView> implements StateRestorable {
    public final EateryUseCase api = EateryUseCase.Companion.getInstance();

    public WithdrawHistoryPresenter(WithdrawHistoryView view) {
        super(view);
    }

    @Override
    public void restoreState(Bundle arguments) {
        view.showLoading();
        subscribe(api.getWalletTransactions(), list -> {
            view.hideLoading();
            if (list.isEmpty()) {
                view.showEmptyState();
            } else {
                view.showHistory(list);
            }
        }, e -> view.showError());
    }
}
