package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * One row of a bank or branch picker: the name, checked or not. A tap hands the row's model to
 * the listener, whose presenter decides the new check.
 */
public final class BankItem extends AdapterItem<BankItem.Holder> {
    public final BankViewModel model;
    public final boolean checked;
    public final SelectionListener2 listener;

    public BankItem(BankViewModel model, boolean checked, SelectionListener2 listener) {
        this.model = model;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bank_select, null));
    }

    /** Inflated in the list, so the row keeps its layout's height. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, android.view.ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bank_select, parent, false));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.name.setText(model.getName());
        holder.check.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onSelected(model));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View check;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvBankName);
            check = itemView.findViewById(R.id.imgBankCheck);
        }
    }
}
