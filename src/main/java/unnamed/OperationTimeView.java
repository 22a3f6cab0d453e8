/*
 * View callbacks for showing an operation-time model, with a visibility flag, and a loading state.
 */
package unnamed;

import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;

public interface OperationTimeView extends BaseView2 {
    public void showOperationTime(OperationTimeViewModel operationTime, boolean show);

    public void showLoading();
}
