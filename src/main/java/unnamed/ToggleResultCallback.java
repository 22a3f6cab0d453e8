/*
 * Handles the new state of the operation-time switch. It shows the switch's loading spinner,
 * updates the item's shared model in place, and reports the model through onTimeAdded. The spinner
 * is cleared when OperationTimeItem binds the row again.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final ToggleViewHolder viewHolder;

    public final OperationTimeItem item;

    public ToggleResultCallback(ToggleViewHolder viewHolder, OperationTimeItem item) {
        super(1);
        this.viewHolder = viewHolder;
        this.item = item;
    }

    /**
     * The Boolean is unboxed here, so a null value throws NullPointerException.
     */
    @Override
    public Unit invoke(Boolean value) {
        onToggled(value);
        return Unit.INSTANCE;
    }

    public final void onToggled(boolean result) {
        this.viewHolder.getSwitchView().setLoading(true);
        // True marks the day closed and keeps its existing ranges. False reopens the day and
        // replaces its ranges with one default range from 10:00 to 22:00.
        if (result) {
            OperationTimeItem.getOperationTime(this.item).setClosed(true);
            OperationTimeItem.getListener(this.item).onTimeAdded(OperationTimeItem.getOperationTime(this.item));
        } else {
            OperationTimeItem.getOperationTime(this.item).setClosed(false);
            OperationTimeDetailViewModel timeDetailViewModel = new OperationTimeDetailViewModel("10:00", "22:00");
            OperationTimeItem.getOperationTime(this.item).setDetails(kotlin.collections.CollectionsKt.mutableListOf(timeDetailViewModel));
            OperationTimeItem.getListener(this.item).onTimeAdded(OperationTimeItem.getOperationTime(this.item));
        }

    }

}
