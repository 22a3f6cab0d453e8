/*
 * One row in a merchant switcher list, showing an eatery's name and a check mark when the row is
 * checked. Both view holder factories inflate the same layout into a SelectableViewHolder2.
 * bindViewHolder sets the mark and the name, and installs a click action that reports this row's
 * eatery to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EateryShortModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MerchantSwitcherItem extends AdapterItem<SelectableViewHolder2> {

    public EateryShortModel eatery;
    /**
     * Read at each bind, so setting this field and then rebinding updates the mark.
     */
    public boolean isChecked;
    public EaterySelectListener listener;
    public MerchantSwitcherItem(EateryShortModel eateryShortModel, boolean checked, EaterySelectListener eaterySelectListener) {
        Intrinsics.checkNotNullParameter(eateryShortModel, "mEatery");
        Intrinsics.checkNotNullParameter(eaterySelectListener, "mListener");
        this.eatery = eateryShortModel;
        this.isChecked = checked;
        this.listener = eaterySelectListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With a null parent, the layout params of the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_switcher_layout, (ViewGroup) null);
        return new SelectableViewHolder2(view);
    }

    /** Inflated in the list, so the row keeps its layout's height. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, ViewGroup parent) {
        return new SelectableViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_merchant_switcher_layout, parent, false));
    }

    public final EateryShortModel getEatery() {
        return this.eatery;
    }

    public final EaterySelectListener getListener() {
        return this.listener;
    }

    @Override
    public void bindViewHolder(SelectableViewHolder2 vh) {
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
        ImageView imgChecked = vh.checkedIcon;
        Intrinsics.checkNotNullExpressionValue(imgChecked, "viewHolder.imgChecked");
        // Unchecked rows keep the mark's space (INVISIBLE) so names stay aligned.
        ViewUtils.setVisible(imgChecked, this.isChecked, true);
        vh.nameText.setText(this.eatery.getName());
        // The click action is reinstalled on every bind, so a recycled view always reports the
        // eatery most recently bound to it.
        ViewUtils.setOnClickAction(vh.itemView, new Function0<Unit>() {
            public final void select() {
                MerchantSwitcherItem.this.getListener().onEaterySelected(MerchantSwitcherItem.this.getEatery());
            }

            @Override
            public Unit invoke() {
                select();
                return Unit.INSTANCE;
            }
        });
    }
}
