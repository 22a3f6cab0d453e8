package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The views of an order's refund row (info_payment_refund_success_layout): what happened to the
 * payment, the amount, and a link to the refund rules.
 */
public final class RefundViewHolder extends RecyclerView.ViewHolder {
    public final TextView infoText;
    public final TextView amountText;
    public final TextView tipsText;

    public RefundViewHolder(View view) {
        super(view);
        infoText = view.findViewById(R.id.tv_refund_info);
        amountText = view.findViewById(R.id.tv_refund_amount);
        tipsText = view.findViewById(R.id.tv_refund_tips);
    }
}
