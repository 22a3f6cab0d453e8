/*
 * Row with an invoice switch, a reminder line and a navigation link, all driven by the checked and
 * hidden flags. Binding sets the switch first, then the reminder, then the link, each reading the
 * same flags. Switch changes update checked and notify the ProgressView listener, while a tap on
 * the link goes to the action listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class InvoiceToggleItem extends AdapterItem<InvoiceViewHolder> {

    public final ProgressView listener;
    public final ActionListener actionListener;
    public boolean checked;
    public final boolean hidden;
    public final int discountPercent;

    public InvoiceToggleItem(ProgressView mProgressViewListener, ActionListener actionListener, boolean checked,
        boolean hidden, int discountPercent) {
        this.listener = mProgressViewListener;
        this.actionListener = actionListener;
        this.checked = checked;
        this.hidden = hidden;
        this.discountPercent = discountPercent;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_toggle, null);
        return new InvoiceViewHolder(view);
    }

    @Override
    public void bindViewHolder(InvoiceViewHolder viewHolder) {
        if (viewHolder == null) return;

        bindSwitch(viewHolder);
        bindInfo(viewHolder);
        bindToggle(viewHolder);
    }

    /**
     * The link shows only when checked and not hidden; every other state hides it with GONE.
     */
    public final void bindToggle(InvoiceViewHolder viewHolder) {
        if (!checked) {
            viewHolder.getNavigationInvoice().setVisibility(View.GONE);
            return;
        }
        if (!hidden) {
            viewHolder.getNavigationInvoice().setVisibility(View.VISIBLE);
            viewHolder.getNavigationInvoice().setOnClickListener((view) -> {
                if (actionListener != null) actionListener.onAction();
            });
        } else {
            viewHolder.getNavigationInvoice().setVisibility(View.GONE);
        }
    }

    public final void bindInfo(InvoiceViewHolder viewHolder) {

        // Unchecked shows a gray hint carrying the discount, e.g. discountPercent 10 becomes the
        // argument "10%"; checked shows the default-colored info text unless hidden.
        if (!checked) {
            viewHolder.getRemindInvoice().setText(viewHolder.itemView.getContext().getString(
                R.string.noti_item_invoice_info_has_data, discountPercent+"%"));
            viewHolder.getRemindInvoice().setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
            viewHolder.getRemindInvoice().setVisibility(View.VISIBLE);
            return;
        }
        if (!hidden) {
            viewHolder.getRemindInvoice().setText(
                viewHolder.itemView.getContext().getString(R.string.noti_item_invoice_info));
            viewHolder.getRemindInvoice().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            viewHolder.getRemindInvoice().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getRemindInvoice().setVisibility(View.GONE);
        }
    }

    public final void bindSwitch(InvoiceViewHolder viewHolder) {
        // The old listener is removed before setChecked, so restoring the state on a recycled
        // holder does not fire the previous item's callback.
        viewHolder.getToggle().setOnCheckedChangeListener(null);
        viewHolder.getToggle().setChecked(checked);
        viewHolder.getToggle().setOnCheckedChangeListener((button, isChecked) -> {
            // Only the field changes here; the reminder and link update on screen at the next
            // bind.
            checked = isChecked;
            if (isChecked) {
                // Each callback is skipped when its listener is null.
                if (listener != null) listener.showLoading();
            } else {
                if (listener != null) listener.hideLoading();
            }
        });
        viewHolder.getImageQuestion().setOnClickListener((view) -> {
            if (listener != null) listener.showEmpty();
        });
        // The title also embeds the discount as a percent string.
        viewHolder.getInvoiceValue().setText(viewHolder.itemView.getContext()
            .getString(R.string.title_item_invoice_info, discountPercent+"%"));
    }
}
