/*
 * Writes a description for an ad's promotion. For a code promotion, the text starts from a title
 * resource chosen by the group and minimum-order flags, then highlighted values are appended, and
 * the code is shown. For a campaign, the code label and code are hidden and the description is a
 * formatted string holding the campaign value. The binding sits in a lazy, so it is inflated into
 * this view on the first bindPromotion.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.ads.promotion.Promotion;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.promotion.PromotionCreateType;
import lozi.loship_merchant.widget.TextViewEx;

import unnamed.AdsPromotionViewHolder;
import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import unnamed.ResourceUtils2;
import unnamed.SpanAlignment;
import unnamed.SpanBuilder;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsPromotionView extends ConstraintLayout {
    /**
     * The first getValue runs BindingInflater, which inflates the layout into this view and
     * returns the binding.
     */
    public final Lazy bindingLazy;

    private AdsPromotionViewHolder getBinding() {
        return (AdsPromotionViewHolder)this.bindingLazy.getValue();
    }

    // Fills in the defaults for the arguments whose bit is set in mask
    public AdsPromotionView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AdsPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Nothing is inflated here; inflation happens on the first getBinding call.
        this.bindingLazy = LazyKt.lazy(new BindingInflater(context, this));
    }

    public final void bindPromotion(AdsPromotion adsPromotion) {
        Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
        AdsPromotionViewHolder binding = getBinding();
        PromotionCreateType type = adsPromotion.getType();
        boolean isGroup = false;
        boolean isMinimum;
        switch(type) {
            case PROMOTION:
                Promotion promotion = adsPromotion.getPromotion();
                isMinimum = promotion.isLimitMinimumOrderValue();
                // The promotion counts as a group only when more than one user is needed: 1.0
                // gives no group, and 2.0 gives a group.
                if (promotion.getMinimumUserToApply() > 1.0) {
                    isGroup = true;
                }

                SpannableStringBuilder spanText = new SpannableStringBuilder(ResourceUtils2.getString(getPromotionTitleRes(isMinimum, isGroup)));
                PromotionType promotionType = promotion.getPromotionType();

                String value;

                String minimumUsers;

                String minOrder;

                // Only PERCENT and DIRECT append values; any other type leaves the title text
                // alone.
                switch(promotionType) {
                    case PERCENT:
                        value = CurrencyFormatter.formatNumber(promotion.getValue());
                        // Values are appended in this order: the amount, then the minimum user
                        // count if it is a group, then the minimum order if there is a minimum.
                        // For example, a group promotion with a minimum gets three highlighted
                        // parts after the title.
                        appendStyled(spanText, Intrinsics.stringPlus(value, "%"));
                        if (isGroup) {
                            minimumUsers = CurrencyFormatter.formatNumber(promotion.getMinimumUserToApply());
                            Intrinsics.checkNotNullExpressionValue(minimumUsers, "formatDouble(promotion.minimumUserToApply)");
                            appendStyled(spanText, minimumUsers);
                        }

                        if (isMinimum) {
                            minOrder = CurrencyFormatter.formatPrice(promotion.getMinimumOrderValue());
                            Intrinsics.checkNotNullExpressionValue(minOrder, "formatUnitVND(promotion.minimumOrderValue)");
                            appendStyled(spanText, minOrder);
                        }
                        break;
                    case DIRECT:
                        // DIRECT formats the amount as a price, whereas PERCENT formats it as a
                        // number followed by "%".
                        String directAmount = CurrencyFormatter.formatPrice(promotion.getValue());
                        Intrinsics.checkNotNullExpressionValue(directAmount, "formatUnitVND(promotion.value)");
                        appendStyled(spanText, directAmount);
                        if (isGroup) {
                            minimumUsers = CurrencyFormatter.formatNumber(promotion.getMinimumUserToApply());
                            Intrinsics.checkNotNullExpressionValue(minimumUsers, "formatDouble(promotion.minimumUserToApply)");
                            appendStyled(spanText, minimumUsers);
                        }

                        if (isMinimum) {
                            minOrder = CurrencyFormatter.formatPrice(promotion.getMinimumOrderValue());
                            Intrinsics.checkNotNullExpressionValue(minOrder, "formatUnitVND(promotion.minimumOrderValue)");
                            appendStyled(spanText, minOrder);
                        }
                }

                binding.tvDescription.setText(spanText);
                // The code comes from the same Promotion object used to build the description.
                binding.tvCode.setText(adsPromotion.getPromotion().getCode());
                break;
            case PROMOTION_CAMPAIGN:
                // The PROMOTION branch never makes these two views visible again.
                TextViewEx textView = binding.tvTitleCode;
                Intrinsics.checkNotNullExpressionValue(textView, "tvTitleCode");
                ViewUtils.hide(textView);
                textView = binding.tvCode;
                Intrinsics.checkNotNullExpressionValue(textView, "tvCode");
                ViewUtils.hide(textView);
                // The campaign value is formatted as a price and passed as the only format
                // argument.
                Object[] args = new Object[]{CurrencyFormatter.formatPrice(adsPromotion.getPromotionCampaign().getValue())};
                String spanString = ResourceUtils2.getFormattedString(R.string.item_promotion_campaign_details_title, args);
                binding.tvDescription.setText(spanString);
        }

    }

    /**
     * Both flags set gives promotion_group_minimum, only grouped gives promotion_group, only
     * hasOreder gives promotion_minimum, and neither gives promotion_info.
     */
    public final int getPromotionTitleRes(boolean hasOreder, boolean grouped) {
        return grouped && hasOreder ? R.string.promotion_group_minimum : (grouped ? R.string.promotion_group : (hasOreder ? R.string.promotion_minimum : R.string.promotion_info));
    }

    /**
     * Appends the text through a SpanBuilder made from spannable, with colour black_33 and
     * HIGHLIGHT alignment, and finishes with apply().
     */
    public final void appendStyled(SpannableStringBuilder spannable, String text) {
        SpanBuilder builder = SpanBuilder.from(spannable);
        builder.appendFormat("%s", text);
        builder.setColor(ResourceUtils2.getColor(R.color.black_33));
        builder.setAlignment(SpanAlignment.HIGHLIGHT);
        builder.apply();
    }
}
