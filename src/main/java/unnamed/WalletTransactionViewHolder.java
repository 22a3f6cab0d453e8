/*
 * Holds the four text views of one transaction row, found once when the row view is made, so
 * binding code such as WithdrawRequestItem can fill them without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/** Row of WalletTransactionAdapter: date, title, order code and amount. */
public final class WalletTransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView titleView;
    public final TextView orderCodeView;
    public final TextView amountView;

    public WalletTransactionViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null for an id the inflated layout lacks, and the getters below then
        // hand that null on.
        dateView = itemView.findViewById(R.id.tvTransactionDate);
        titleView = itemView.findViewById(R.id.tvTransactionTitle);
        orderCodeView = itemView.findViewById(R.id.tvTransactionOrderCode);
        amountView = itemView.findViewById(R.id.tvTransactionAmount);
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOrderCodeView() {
        return orderCodeView;
    }

    public TextView getAmountView() {
        return amountView;
    }
}
