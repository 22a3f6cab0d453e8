/*
 * A header row built on ReviewRowHolder. bindViewHolder shows the invoice title and an add-invoice
 * action text, and a tap on that text asks the listener to open invoice creation.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The invoice list's header: a tap adds new invoice details.
 */
public final class InvoiceHeaderItem extends AdapterItem<ReviewRowHolder> {
    public final InvoiceActionListener2 listener;

    public InvoiceHeaderItem(InvoiceActionListener2 listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(ResourceUtils2.getString(R.string.title_actionbar_invoice_activity), null, ResourceUtils2.getString(R.string.action_add_invoice));
        // The click goes on the action text alone, not on the whole row.
        holder.actionText.setOnClickListener(v -> listener.openCreateInvoice());
    }
}
