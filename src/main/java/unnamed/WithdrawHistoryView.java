/*
 * WithdrawHistoryPresenter calls showLoading first, then exactly one of showHistory with a
 * non-empty list, showEmptyState, or showError.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.merchant_transactions.MerchantWalletTransactionsModel;

/**
 * The wallet history (WithdrawHistoryFragment) as WithdrawHistoryPresenter drives it.
 */
public interface WithdrawHistoryView extends BaseView {
    void showError();

    void showHistory(List<MerchantWalletTransactionsModel> list);

    void appendHistory(List<MerchantWalletTransactionsModel> list);

    void showEmptyState();
}
