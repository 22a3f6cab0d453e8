package unnamed;

import java.util.List;

import lozi.loship_merchant.models.WithdrawModel;

/**
 * The withdraw requests list (TransactionHistoryFragment) as WithdrawRequestPresenter drives it.
 */
public interface WithdrawRequestView extends BaseView {
    void showWithdrawRequests(List<WithdrawModel> requests);

    void appendWithdrawRequests(List<WithdrawModel> requests);

    void showNoWithdrawRequests();

    void showLoadError();

    void scrollToPosition(int position);
}
