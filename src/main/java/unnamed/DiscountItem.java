/*
 * Extra-fee list row that shows a fixed discount title and the discount amount, formatted by
 * CurrencyFormatter, inside the tv_order_discount template.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountItem extends ExtraFeeBase {
    /**
     * Amount as given to the constructor; the row formats it but never checks its sign or range.
     */
    public final double discount;

    @Override
    public void bindViewHolder(ExtraFeeViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.extraFeeTitleView.setText(ResourceUtils2.getString(R.string.losupply_discount_title));
        viewHolder.extraFeeView.setText(ResourceUtils2.getFormattedString(R.string.tv_order_discount, CurrencyFormatter.formatNumber(this.discount)));
    }

    public DiscountItem(double discount) {
        super();
        this.discount = discount;
    }
}
