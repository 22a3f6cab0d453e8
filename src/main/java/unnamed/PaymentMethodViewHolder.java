/*
 * Looks up each view of a payment method row once, in the constructor, and exposes them as final
 * public fields so the adapter can bind and toggle them directly without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The views of one payment method row (item_payment_method_layout): icon and name, fee, the
 * card / bank / wallet details and the COD agreement box.
 */
public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields come as section views (the *Layout fields) plus the texts and images of each
     * section, every one looked up separately by its own id.
     */
    public final View itemLayout;
    public final ImageView methodIcon;
    public final TextView methodName;
    public final View feeLayout;
    public final TextView feeText;
    public final TextView ccNotice;
    public final TextView walletBalance;
    public final View cardLayout;
    public final ImageView cardImage;
    public final TextView cardPrefix;
    public final TextView cardPostfix;
    public final View bankLayout;
    public final ImageView bankImage;
    public final TextView bankName;
    public final View agreementLayout;
    public final CheckBox agreeCheckBox;

    public PaymentMethodViewHolder(View view) {
        super(view);
        // findViewById gives null for an id absent from the inflated layout, and these final
        // fields are not checked, so such an id shows up only as a NullPointerException when the
        // row is bound.
        itemLayout = view.findViewById(R.id.layout_payment_method_item);
        methodIcon = view.findViewById(R.id.img_payment_method_icon);
        methodName = view.findViewById(R.id.tv_payment_method_name);
        feeLayout = view.findViewById(R.id.layout_payment_method_fee);
        feeText = view.findViewById(R.id.tv_payment_method_fee);
        ccNotice = view.findViewById(R.id.tv_payment_method_cc_notice);
        walletBalance = view.findViewById(R.id.tv_payment_method_wallet_balance);
        cardLayout = view.findViewById(R.id.layout_payment_method_card);
        cardImage = view.findViewById(R.id.img_payment_method_card);
        cardPrefix = view.findViewById(R.id.tv_payment_method_card_prefix);
        cardPostfix = view.findViewById(R.id.tv_payment_method_card_postfix);
        bankLayout = view.findViewById(R.id.layout_payment_method_bank);
        bankImage = view.findViewById(R.id.img_payment_method_bank);
        bankName = view.findViewById(R.id.tv_payment_method_bank_name);
        agreementLayout = view.findViewById(R.id.layout_payment_method_agreement);
        // The checkbox is only looked up here, and its state and listener are left to whoever
        // binds the row.
        agreeCheckBox = view.findViewById(R.id.cb_payment_method_agree);
    }
}
