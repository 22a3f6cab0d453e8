/*
 * Puts one withdraw request into the shared transaction row through WalletTransactionViewHolder:
 * the date slot shows the creation day, the title is fixed, the order-code slot shows the status,
 * and the amount slot shows the balance.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.WithdrawStatus;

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
        // The row is inflated with no parent, so the layout's root layout_ attributes are not
        // applied at inflation.
        return new WalletTransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction_by_wallet, null));
    }

    @Override
    public void bindViewHolder(WalletTransactionViewHolder holder) {
        // A null creation time leaves the date blank; otherwise the string goes through
        // DateUtils.parseIsoMillis and is formatted as dd/MM/yyyy.
        holder.getDateView().setText(request.getCreatedAt() == null ? ""
                : DateUtils.formatMillis(DateUtils.parseIsoMillis(request.getCreatedAt()), "dd/MM/yyyy"));
        holder.getTitleView().setText(ResourceUtils2.getString(R.string.withdraw_title_tablayout));
        holder.getOrderCodeView().setVisibility(request.getStatus() == null ? View.GONE : View.VISIBLE);
        // REQUEST shows the processing text, CANCEL the cancel text, and any other non-null status
        // the passed text; a null status clears the slot and hides it.
        holder.getOrderCodeView().setText(request.getStatus() == null ? "" : ResourceUtils2.getString(request.getStatus() == WithdrawStatus.REQUEST
                ? R.string.withdraw_request_status_processing : request.getStatus() == WithdrawStatus.CANCEL
                ? R.string.general_orderStatus__cancel : R.string.withdraw_request_status_passed));
        holder.getAmountView().setText(NumberFormatUtils.formatCurrency(request.getBalance()));
    }
}
