package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;

/**
 * The promotion row of an order: the code applied and the amount it takes off; with a listener
 * (the checkout) a tap on remove takes the promotion off.
 */
public final class PromotionDiscountItem extends AdapterItem<ReviewRowHolder> {
    public final PromotionModel promotion;
    public double discount;
    public final PromotionListener listener;

    public PromotionDiscountItem(PromotionModel promotion, double discount, PromotionListener listener) {
        this.promotion = promotion;
        this.discount = discount;
        this.listener = listener;
    }

    /** The amount the promotion now takes off, shown at the next bind. */
    public void showAmount(double amount) {
        this.discount = amount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(promotion == null ? null : promotion.getCode(),
                "-" + CurrencyFormatter.formatNumber(discount) + " " + ResourceUtils2.getString(R.string.general_currency),
                listener == null ? null : ResourceUtils2.getString(R.string.review_order_remove_promotion));
        if (listener != null) {
            holder.actionText.setOnClickListener(v -> listener.onPromotionDeleted());
        }
    }
}
