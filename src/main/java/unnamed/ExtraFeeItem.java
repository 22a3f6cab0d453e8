/*
 * Binds one extra fee into its row: the title, and the value formatted by CurrencyFormatter
 * followed by a space and the currency label string.
 */
package unnamed;

import lozi.loship_merchant.R;
import lozi.ship.model.ExtraFeesModel;

public class ExtraFeeItem extends ExtraFeeBase {
    public ExtraFeesModel extraFee;

    public ExtraFeeItem(ExtraFeesModel extraFee) {
        this.extraFee = extraFee;
    }

    @Override
    public void bindViewHolder(ExtraFeeViewHolder viewHolder) {
        viewHolder.extraFeeTitleView.setText(extraFee.getTitle());
        viewHolder.extraFeeView.setText(CurrencyFormatter.formatNumber(extraFee.getValue()) + " " + ResourceUtils2.getString(R.string.general_currency));
    }
}
