/*
 * Callback told when an OperationTimeViewModel is added or when an existing one is updated.
 */
package unnamed;

import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;

public interface OperationTimeListener {
	void onTimeAdded(OperationTimeViewModel timeViewModel);

	void onTimeUpdated(OperationTimeViewModel timeViewModel);
}
