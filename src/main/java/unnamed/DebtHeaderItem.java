/*
 * Adds a fixed title row to a payment-method list; the layout holds all its content, so binding
 * sets nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The title row above the debt payment methods.
 */
public final class DebtHeaderItem extends AdapterItem<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_debt_header, null)) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
    }
}
