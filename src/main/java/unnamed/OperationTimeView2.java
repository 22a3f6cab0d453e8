/*
 * View contract that a presenter drives to render and edit a list of operation time models, with
 * per-entry selection, an empty state and error displays.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;

public interface OperationTimeView2 extends BaseView {
    void showOperationTimes(List<OperationTimeViewModel> operationTimes);
    void addOperationTime(OperationTimeViewModel operationTime);
    void clearOperationTimes();
    void showEmptyState();
    void removeOperationTime(OperationTimeViewModel operationTime);

    void showSelectedOperationTime(OperationTimeViewModel operationTime);

    void showOpenOperationTime(OperationTimeViewModel operationTime);

    void showCloseOperationError();

    void showError();
}
