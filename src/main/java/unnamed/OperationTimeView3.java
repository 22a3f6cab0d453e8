/*
 * Callbacks a screen implements to show operating-time data, report a load error, react to time
 * selection or range changes with an hour and minute, and be dismissed.
 */
package unnamed;

import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.models.operation_time.TimeSelectionModel;

public interface OperationTimeView3 extends BaseView2 {

    void showOperationTime(OperationTimeViewModel data);
    void showError();
    void onTimeSelected(TimeSelectionModel time, int openTableHour, int openTableMinute);
    void onTimeRangeChanged(TimeSelectionModel time, int openTableHour, int openTableMinute);
    void onDismiss();
}
