/*
 * Binds one utilities row: a VAT line, a relative-order line and a delete view, each shown by its
 * own flag, plus an action button. The button reads "changes" when any of the three flags is set
 * and "add" otherwise, with an empty view shown only in the "add" case. Tapping it calls the
 * optional Refreshable listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import lozi.loship_merchant.R;

public final class SupplyUtilityItem extends AdapterItem<SupplyUtilityViewHolder> {

    /**
     * May be null. Every string lookup below then falls back to ResourceUtils2.getContext().
     */
    public Context context;
    public final boolean hasVat;
    public final boolean showRelativeOrder;
    public final int vatPercent;
    public final String nameRelative;
    public final String orderNote;
    public final Refreshable listener;
    public final boolean showDelete;

    public SupplyUtilityItem(
            Context context,
            boolean hasVat,
            boolean showRelativeOrder,
            int vatPercent,
            String nameRelative,
            String orderNote,
            Refreshable listener,
            boolean showDelete
    ) {
        super();
        this.context = context;
        this.hasVat = hasVat;
        this.showRelativeOrder = showRelativeOrder;
        this.vatPercent = vatPercent;
        this.nameRelative = nameRelative;
        this.orderNote = orderNote;
        this.listener = listener;
        this.showDelete = showDelete;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflates item_losupply_utilities_layout without a parent view, using the context passed
        // in rather than the context field.
        View view = LayoutInflater.from(context)
                .inflate(
                        R.layout.item_losupply_utilities_layout,
                        null
                );
        return new SupplyUtilityViewHolder(view);
    }

    @Override
    public void bindViewHolder(SupplyUtilityViewHolder holder) {
        // A null holder makes binding do nothing.
        if (holder != null) {
            // Example: hasVat false, showRelativeOrder false, showDelete true gives the "changes"
            // label and hides the empty view.
            holder.getActionView().setText((context == null ? ResourceUtils2.getContext() : context)
                    .getString(
                            hasVat || showRelativeOrder || showDelete ? R.string.general_action_changes
                                    : R.string.general_action_add
                    ));
            ViewUtils.setVisible(holder.getEmptyView(), !hasVat && !showRelativeOrder && !showDelete, 0, 2, null);
            ViewUtils.setVisible(holder.getVatView(), hasVat, 0, 2, null);
            // When a flag is off, that view's text is left unchanged and only its visibility is
            // turned off.
            if (hasVat) {
                // vatPercent fills the placeholder in the item_lo_supply_utilities_vat format
                // string.
                String vatText = String.format((context == null ? ResourceUtils2.getContext() : context)
                        .getString(R.string.item_lo_supply_utilities_vat), vatPercent);
                holder.getVatView().setText(vatText);
            }
            if (showRelativeOrder) {
                // A null orderNote becomes an empty string so the formatted text doesn't read
                // "null"; nameRelative is passed as it is.
                String relativeText = String.format((context == null ? ResourceUtils2.getContext() : context)
                                .getString(R.string.item_lo_supply_utilities_relative_order),
                        nameRelative, orderNote == null ? "" : orderNote);
                holder.getRelativeOrderView().setText(relativeText);
            }
            ViewUtils.setVisible(holder.getRelativeOrderView(), showRelativeOrder, 0, 2, null);
            // The click handler is set on every bind; with a null listener, a tap does nothing.
            ViewUtils.setOnClick(holder.getActionView(), () -> {
                if (listener != null) {
                    listener.refresh();
                }
                return Unit.INSTANCE;
            });
            ViewUtils.setVisible(holder.getDeleteView(), showDelete, 0, 2, null);
        }
    }
}
