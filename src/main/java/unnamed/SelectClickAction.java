/*
 * Handles a tap on a selectable withdraw row. It flips the model's selected flag in place and
 * reports the item id and new state through the adapter's onChecked callback. It then restyles the
 * row's checkbox and container to match. WithdrawAdapter builds one per bind, capturing that row's
 * model, adapter and holder.
 */
package unnamed;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SelectClickAction extends Lambda<Unit> implements Function0<Unit>
{
    public final EateryWithdrawModel model;
    public final WithdrawAdapter adapter;
    public final WithdrawViewHolder viewHolder;
    
    @Override
    public Unit invoke() {
        this.toggleSelected();
        return Unit.INSTANCE;
    }
    
    public final void toggleSelected() {
        final EateryWithdrawModel model = this.model;
        model.setSelected(!model.isSelected());
        // isSelected is read after the flip, so the callback receives the new state.
        this.adapter.getOnChecked().invoke(this.model.getId(), this.model.isSelected());
        // These drawables and selected states match the ones onBindViewHolder uses for selected
        // and unselected rows, so a later rebind looks the same.
        if (this.model.isSelected()) {
            this.viewHolder.getCheckSelectedView().setSelected(true);
            this.viewHolder.getSelectContainer().setBackgroundResource(R.drawable.bg_white_strock_red_radius_5);
        }
        else {
            this.viewHolder.getSelectContainer().setBackgroundResource(R.drawable.bg_white_radius_5);
            this.viewHolder.getCheckSelectedView().setSelected(false);
        }
    }
    
    public SelectClickAction(final EateryWithdrawModel model, final WithdrawAdapter adapter, final WithdrawViewHolder viewHolder) {
        super(0);
        this.model = model;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
