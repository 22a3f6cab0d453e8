/*
 * Binds a list item for one PromotionModel, showing the promo code, a fixed price label and a
 * warning line, and wires a delete button to PromotionListener. The warning line is either a built
 * text naming the minimum order value, or a fixed unsupported-dishes message. The message is used
 * when the promotion reports unsupported dishes and the caller asked for that warning. Every view
 * fetched from the holder is null-checked, so a layout lacking one of them still binds.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;

public final class PromotionWarningAdapter extends AdapterItem<PromotionViewHolder3> {

    public final PromotionListener promotionListener;
    public final PromotionModel promotion;
    public final boolean showUnsupportedWarning;

    public PromotionWarningAdapter(PromotionModel promotion, PromotionListener promotionListener, boolean showUnsupportedWarning) {
        super();
        this.promotion = promotion;
        this.promotionListener = promotionListener;
        this.showUnsupportedWarning = showUnsupportedWarning;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent view, so root layout_ attributes from the XML are not applied
        // here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_promotion_warning_layout, null);
        return new PromotionViewHolder3(inflate);
    }

    @Override
    public void bindViewHolder(PromotionViewHolder3 viewHolder) {
        if (viewHolder != null) {
            RelativeLayout promotionContainer = viewHolder.getPromotionContainer();
            if (promotionContainer != null) {
                // Forced visible on every bind, whatever state a reused holder was left in.
                promotionContainer.setVisibility(View.VISIBLE);
            }
            TextView promotionCodeView = viewHolder.getPromotionCodeView();
            if (promotionCodeView != null) {
                promotionCodeView.setText(this.promotion.getCode());
            }
            TextView promotionPriceView = viewHolder.getPromotionPriceView();
            if (promotionPriceView != null) {
                promotionPriceView.setText(ResourceUtils2.getString(R.string.money_warning_promotion));
            }
            // The unsupported message needs both conditions. With unsupported dishes but
            // showUnsupportedWarning false, the minimum-order text is shown instead.
            if (!this.promotion.isHaveUnsupportedDishes() || !this.showUnsupportedWarning) {
                // Both SpanBuilder wrappers below work on this same builder, so their appends
                // follow the base string in order: first the amount in black, then the quantity
                // text in black_33.
                SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_promotion_warning));
                SpanBuilder of = SpanBuilder.of(builder);
                // The currency string is joined to the formatted minimum order value with no space
                // between them.
                String string = CurrencyFormatter.formatNumber(this.promotion.getMinimumOrderValue());
                of.append("%s", string + ResourceUtils2.getString(R.string.general_currency));
                of.setForegroundColor(ResourceUtils2.getColor(R.color.black));
                of.setAlignment(SpanAlignment.DEFAULT);
                of.build();
                SpanBuilder span = SpanBuilder.of(builder);
                span.append("%s", ResourceUtils2.getString(R.string.quantity_product_merchant_losupply));
                span.setForegroundColor(ResourceUtils2.getColor(R.color.black_33));
                span.build();
                TextView contentWarningView = viewHolder.getContentWarningView();
                if (contentWarningView != null) {
                    contentWarningView.setText(builder);
                }
            } else {
                TextView contentWarningView2 = viewHolder.getContentWarningView();
                if (contentWarningView2 != null) {
                    contentWarningView2.setText(ResourceUtils2.getString(R.string.item_promotion_warning_unsupported));
                }
            }
            ImageView deleteButton = viewHolder.getDeleteButton();
            if (deleteButton != null) {
                // The click passes nothing about this promotion to onPromotionDeleted.
                deleteButton.setOnClickListener(view -> promotionListener.onPromotionDeleted());
            }
        }
    }
}
