/*
 * Looks up the views of an order's payment row once, in the constructor, and keeps them in public
 * fields for the adapter to fill.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Views of an order's payment row (PaymentMethodAdapter): method, card or bank, fee, payment
 * status and the refund note with its contacts.
 */
public class PaymentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Unlike the method-picker holder, these fields are not final, so binding code could reassign
     * them; each starts as the view found under its id.
     */
    public ImageView imgPaymentMethod;
    public TextView tvPaymentMethod;
    public View layoutPaymentDetail;
    public ImageView imgPaymentLogo;
    public View layoutCardPrefix;
    public TextView tvCardPrefix;
    public TextView tvPaymentInfo;
    public View layoutPaymentFee;
    public TextView tvPaymentFee;
    public TextView tvPaymentStatus;
    public View layoutRefundNote;
    public TextView tvRefundDescription;
    public TextView tvEmail;
    public TextView tvHotLine;

    public PaymentViewHolder(View itemView) {
        super(itemView);
        // Each lookup searches the row's own view tree, and an id missing from the layout leaves
        // that field null.
        imgPaymentMethod = itemView.findViewById(R.id.img_payment_method);
        tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
        layoutPaymentDetail = itemView.findViewById(R.id.layout_payment_detail);
        imgPaymentLogo = itemView.findViewById(R.id.img_payment_logo);
        layoutCardPrefix = itemView.findViewById(R.id.layout_card_prefix);
        tvCardPrefix = itemView.findViewById(R.id.tv_card_prefix);
        tvPaymentInfo = itemView.findViewById(R.id.tv_payment_info);
        layoutPaymentFee = itemView.findViewById(R.id.layout_payment_fee);
        tvPaymentFee = itemView.findViewById(R.id.tv_payment_fee);
        tvPaymentStatus = itemView.findViewById(R.id.tv_payment_status);
        // The refund note's section view, its description and the email and hotline texts are
        // found by their own ids, four fields in all.
        layoutRefundNote = itemView.findViewById(R.id.layout_refund_note);
        tvRefundDescription = itemView.findViewById(R.id.tv_refund_description);
        tvEmail = itemView.findViewById(R.id.tv_email);
        tvHotLine = itemView.findViewById(R.id.tv_hot_line);
    }
}
