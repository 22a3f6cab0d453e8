package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.account_bank.BankBranchCityModel;

/**
 * One city of the bank's city picker (BankBranchSelectFragment), checked or not. A tap hands the
 * city to the listener.
 */
public final class BankBranchItem extends AdapterItem<BankItem.Holder> {
    public final BankBranchCityModel model;
    public final boolean checked;
    public final BankBranchCityListener listener;

    public BankBranchItem(BankBranchCityModel model, boolean checked, BankBranchCityListener listener) {
        this.model = model;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new BankItem.Holder(LayoutInflater.from(context).inflate(R.layout.item_bank_select, null));
    }

    /** Inflated in the list, so the row keeps its layout's height. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, android.view.ViewGroup parent) {
        return new BankItem.Holder(LayoutInflater.from(context).inflate(R.layout.item_bank_select, parent, false));
    }

    @Override
    public void bindViewHolder(BankItem.Holder holder) {
        holder.name.setText(model.getName());
        holder.check.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onBranchCitySelected(model));
    }
}
