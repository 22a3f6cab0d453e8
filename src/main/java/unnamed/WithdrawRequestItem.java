package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawModel;

/**
 * One withdraw request: when it was made, its state and the amount.
 */
public final class WithdrawRequestItem extends AdapterItem<WalletTransactionViewHolder> {
    public final WithdrawModel request;

    public WithdrawRequestItem(WithdrawModel request) {
        this.request = request;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new WalletTransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction_by_wallet, null));
    }

    @Override
    public void bindViewHolder(WalletTransactionViewHolder holder) {
        holder.getDateView().setText(request.getCreatedAt() == null ? ""
                : DateUtils.formatMillis(DateUtils.parseIsoMillis(request.getCreatedAt()), "dd/MM/yyyy"));
        holder.getTitleView().setText(ResourceUtils2.getString(R.string.withdraw_title_tablayout));
        holder.getOrderCodeView().setVisibility(request.getStatus() == null ? View.GONE : View.VISIBLE);
        holder.getOrderCodeView().setText(request.getStatus() == null ? "" : request.getStatus().name().toLowerCase());
        holder.getAmountView().setText(NumberFormatUtils.formatCurrency(request.getBalance()));
    }
}
