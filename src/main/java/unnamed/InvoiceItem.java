/*
 * Shows one InvoiceModel's name, tax code, email and address in a row. The whole row and its edit
 * button both call the listener's openInvoiceInfo. That call carries no invoice, so it reports
 * only that the row was tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.invoice.InvoiceModel;

/**
 * The invoice info chosen for the order. A tap on the row or its edit button opens the list of
 * saved invoice infos.
 */
public final class InvoiceItem extends AdapterItem<InvoiceInfoViewHolder> {
    public final InvoiceModel invoice;
    public final InvoiceItemListener listener;

    public InvoiceItem(InvoiceModel invoice, InvoiceItemListener listener) {
        this.invoice = invoice;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_info_layout, null);
        return new InvoiceInfoViewHolder(view);
    }

    @Override
    public void bindViewHolder(InvoiceInfoViewHolder holder) {
        holder.getNameView().setText(invoice.getName());
        holder.getTaxCodeView().setText(invoice.getTaxCode());
        holder.getEmailView().setText(invoice.getEmail());
        holder.getAddressView().setText(invoice.getAddress());
        holder.itemView.setOnClickListener(v -> listener.openInvoiceInfo());
        // Both clicks are set again on every bind, so a recycled holder keeps no listener from an
        // earlier item.
        holder.getEditButton().setOnClickListener(v -> listener.openInvoiceInfo());
    }
}
