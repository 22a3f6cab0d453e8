/*
 * Fills a promotion row with the same-price text and switches its icons and text colour on
 * isShowEasyOrder. The row view is the root TextViewEx of an ItemQuotePromotionBinding, created
 * fresh in createViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Promotion row telling that the eatery sells at one same price; shown in red with the ads icon
 * when the easy-order (campaign) promotion applies, like PromotionItemBinder.
 */
public final class SamePricePromotionItem extends AdapterItem<PromotionItemBinder.PromotionViewHolder> {
  public final int similarPrice;
  public final boolean isShowEasyOrder;

  public SamePricePromotionItem(int similarPrice, boolean isShowEasyOrder) {
    this.similarPrice = similarPrice;
    this.isShowEasyOrder = isShowEasyOrder;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    return new PromotionItemBinder.PromotionViewHolder(
            ItemQuotePromotionBinding.inflate(LayoutInflater.from(context), null, false));
  }

  @Override
  public void bindViewHolder(PromotionItemBinder.PromotionViewHolder viewHolder) {
    if (viewHolder == null) return;
    TextViewEx root = viewHolder.getBinding().getRoot();
    Context context = root.getContext();
    // The price is formatted first and the currency string appended to it; that whole text is
    // passed as the single format argument of same_price_promotion.
    root.setText(ResourceUtils2.getFormattedString(R.string.same_price_promotion,
            CurrencyFormatter.formatNumber(similarPrice) + ResourceUtils2.getString(R.string.general_currency)));
    // Only the left and right drawables are set, and top and bottom stay empty. Both icons and the
    // text colour switch together on the same flag.
    root.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, isShowEasyOrder ? R.drawable.ic_ads_promotion : R.drawable.ic_promotion_lo_supply),
            null,
            ContextCompat.getDrawable(context, isShowEasyOrder ? R.drawable.ic_arrow_right_red : R.drawable.ic_arrow_right),
            null);
    root.setTextColor(ContextCompat.getColor(context, isShowEasyOrder ? R.color.red_4d : R.color.black_33));
  }
}
