/*
 * RecyclerView holder for an order summary block. The constructor looks up each price row, divider
 * and help icon once by id and stores them in public fields for the binding code to fill or hide.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class OrderSummaryViewHolder2 extends RecyclerView.ViewHolder {

    public View totalPriceLayout;
    public TextView totalPriceText;
    public View commissionLayout;
    public View commissionVatLayout;

    public TextView commissionText;
    public TextView commissionPriceText;

    public View promotionButton;
    public TextView promoteText;
    public TextView promotionPriceText;

    public View divider;
    public TextView proceedPriceText;
    public TextView warmingOrderText;

    public TextView paylaterFeeText;
    public View paylaterFeeView;

    public View divider2;
    public View promoteHelpIcon;
    public TextView commissionVatPriceText;

    public OrderSummaryViewHolder2(View itemView) {
        super(itemView);

        // @formatter:off
        totalPriceLayout = itemView.findViewById(R.id.rll_total_price);
        // androidx findViewById infers the field's type, so a layout with a mismatched view type
        // fails here with ClassCastException. A missing id leaves the field null.
        totalPriceText = itemView.findViewById(R.id.tv_total_price);

        // Each row container is kept as a plain View beside its TextViews, so a row can be shown
        // or hidden separately from setting its text.
        commissionLayout = itemView.findViewById(R.id.rll_commission);
        commissionText = itemView.findViewById(R.id.tv_commission);
        commissionPriceText = itemView.findViewById(R.id.tv_commission_price);

        promotionButton = itemView.findViewById(R.id.btnPromotion);
        promoteText = itemView.findViewById(R.id.tv_promote);
        promotionPriceText = itemView.findViewById(R.id.tv_promotion_price);

        divider = itemView.findViewById(R.id.vw_line);
        proceedPriceText = itemView.findViewById(R.id.tv_proceed_price);
        warmingOrderText = itemView.findViewById(R.id.tvWarmingOrderReceivedMoneyLater);

        paylaterFeeText = itemView.findViewById(R.id.tvTotalPaylaterMerchantFee);
        paylaterFeeView = itemView.findViewById(R.id.viewTotalPaylaterMerchantFee);

        divider2 = itemView.findViewById(R.id.vw_line2);

        // The commission VAT row gets its own container and price text, apart from the plain
        // commission row above.
        commissionVatLayout = itemView.findViewById(R.id.rll_commission_vat);
        commissionVatPriceText = itemView.findViewById(R.id.tv_commission_vat_price);

        promoteHelpIcon = itemView.findViewById(R.id.ic_help_promote);
        // @formatter:on
    }

}
