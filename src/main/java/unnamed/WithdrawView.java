/*
 * Declares what a withdrawal list screen shows: first and appended pages, an empty state, retry
 * error, counts, the status filter, detail, refreshing and page index.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;

public interface WithdrawView extends MvpView {

    void showWithdrawals(List<EateryWithdrawModel> list);

    void showWithdrawalsEmpty();

    void showLoading();

    void hideLoading();

    /**
     * hasNext tells the view whether more pages can still be requested.
     */
    void appendWithdrawals(List<EateryWithdrawModel> list, boolean hasNext);

    void showRetryError();

    void showTotalCount(int count);

    void showWithdrawalDetail(EateryWithdrawModel eaterywithdraw);

    void showStatusFilter(int filter);

    void showPendingCount(int count);

    void setRefreshing(boolean refreshing);

    /**
     * Updates one row by its index after a change to that withdrawal.
     */
    void updateItemState(int index, boolean canceled);

    void showPageIndex(int pageIndex);
}
