/*
 * Declares what a reports screen shows: commission, appended report pages, running balance, the
 * date range with paging state, withdraw status, and loading or empty states.
 */
package unnamed;

import lozi.loship_merchant.models.WithdrawStatus;
import lozi.loship_merchant.models.eatery.CommissionModel;
import lozi.loship_merchant.models.eatery.ReportsModel;

public interface ReportsView extends MvpView {

    void showCommission(CommissionModel commissionModel);

    void appendReports(ReportsModel reportsModel);

    void showBalance(double runningBalance);

    /**
     * isLoadMore, totalPages and currentPage let the view tell a first load apart from appended
     * pages.
     */
    void showDateRange(String dateRange, boolean isLoadMore, int totalPages, int currentPage);

    void showWithdrawStatus(WithdrawStatus status, double amount, boolean isOn, boolean requestClick);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void updateWithdrawRequestState(boolean hasPendingWithdrawRequest, boolean contractPaid);

    void openContractDetail(ReportsModel report);
}
