/*
 * Callback that receives a chosen TimeSelectionModel.
 */
package unnamed;

import lozi.loship_merchant.models.operation_time.TimeSelectionModel;

public interface TimeSelectionListener {
    public void onTimeSelected(TimeSelectionModel timeSelectionModel);
}
