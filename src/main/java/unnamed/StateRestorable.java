package unnamed;

import android.os.Bundle;

/**
 * What the wallet history (WithdrawHistoryFragment) asks of its presenter: load from the
 * fragment's arguments, first time and on refresh.
 */
public interface StateRestorable extends BaseView2 {
    void restoreState(Bundle arguments);
}
