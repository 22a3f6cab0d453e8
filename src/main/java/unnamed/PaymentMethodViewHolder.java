package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Views of the chosen payment method row (PaymentMethodAdapter2): method, fee, card or bank,
 * wallet balance and the cash agreement box.
 */
public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public View itemLayout;
    public ImageView methodIcon;
    public TextView methodName;
    public View feeLayout;
    public TextView feeText;
    public TextView walletBalance;
    public TextView ccNotice;
    public View cardLayout;
    public ImageView cardImage;
    public TextView cardPrefix;
    public TextView cardPostfix;
    public View bankLayout;
    public ImageView bankImage;
    public TextView bankName;
    public View agreementLayout;
    public CheckBox agreeCheckBox;

    public PaymentMethodViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.layout_payment_method_item);
        methodIcon = itemView.findViewById(R.id.img_method_icon);
        methodName = itemView.findViewById(R.id.tv_method_name);
        feeLayout = itemView.findViewById(R.id.layout_method_fee);
        feeText = itemView.findViewById(R.id.tv_method_fee);
        walletBalance = itemView.findViewById(R.id.tv_wallet_balance);
        ccNotice = itemView.findViewById(R.id.tv_cc_notice);
        cardLayout = itemView.findViewById(R.id.layout_method_card);
        cardImage = itemView.findViewById(R.id.img_method_card);
        cardPrefix = itemView.findViewById(R.id.tv_method_card_prefix);
        cardPostfix = itemView.findViewById(R.id.tv_method_card_postfix);
        bankLayout = itemView.findViewById(R.id.layout_method_bank);
        bankImage = itemView.findViewById(R.id.img_method_bank);
        bankName = itemView.findViewById(R.id.tv_method_bank_name);
        agreementLayout = itemView.findViewById(R.id.layout_agreement);
        agreeCheckBox = itemView.findViewById(R.id.cb_agree);
    }
}
