/*
 * The click action for the operation-time switch. Each invocation installs a new
 * ToggleResultCallback, carrying the same holder and item, as the inner toggle's checked-change
 * handler, so the later state change updates that item's shared model.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleClickAction extends Lambda<Unit> implements Function0<Unit> {

    public final ToggleViewHolder viewHolder;

    public final OperationTimeItem item;

    public ToggleClickAction(ToggleViewHolder viewHolder, OperationTimeItem item) {
        super(0);
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        ContextUtils.setOnCheckedChanged(this.viewHolder.getSwitchView().getSwToggle(), new ToggleResultCallback(this.viewHolder, this.item));
    }
}
