package unnamed;

import android.os.Bundle;

/**
 * What the withdraw requests list (TransactionHistoryFragment) asks of WithdrawRequestPresenter.
 */
public interface IWithdrawRequestPresenter extends BaseView2 {
    void loadInitialData(Bundle bundle);

    void loadNextPage(String nextUrl);
}
