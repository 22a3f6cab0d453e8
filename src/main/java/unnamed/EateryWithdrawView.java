package unnamed;

import java.util.List;

import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;

/**
 * What EateryWithdrawPresenter shows on the withdraw screen (WithdrawFragment): the eateries that
 * can withdraw, the submit button's state, the confirm prompt and the progress of the requests.
 */
public interface EateryWithdrawView extends BaseView {
    void showWithdrawals(List<EateryWithdrawModel> eateries);

    void appendWithdrawals(List<EateryWithdrawModel> eateries, boolean isEnd);

    void showWithdrawalsEmpty();

    void showRetryError();

    void showPageIndex(int index);

    void showWithdrawalDetail(EateryWithdrawModel eatery);

    void showStatusFilter(int total);

    void showPendingCount(int totalCount);

    void showTotalCount(int totalCount);

    void setRefreshing(boolean isRefresh);

    void updateItemState(int position, boolean state);
}
