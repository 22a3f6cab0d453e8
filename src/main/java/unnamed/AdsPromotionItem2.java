/*
 * Builds one list row describing an advertisement's promotion and wires its edit icon.
 * createViewHolder inflates the row binding; bindViewHolder reads the ads' promotion and fills
 * descriptionText, either from a title resource followed by values added through appendText, or
 * from a single campaign string. getPromotionTitleRes picks that title from two flags, and
 * appendText adds one styled value to the shared builder. Tapping the edit icon passes this item's
 * ads to the onEdit callback.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.promotion.PromotionCreateType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdsPromotionItem2 extends AdapterItem<BindingViewHolder21>{
    public final AdvertisementModel ads;
    public final ValueCallback<AdvertisementModel, Unit> onEdit;


    /**
     * The cast is safe in use: onEdit is only ever invoked with an AdvertisementModel, which a
     * callback accepting any supertype also accepts.
     */
    @SuppressWarnings("unchecked")
    public AdsPromotionItem2(AdvertisementModel ads, ValueCallback<? super AdvertisementModel, Unit> onEdit) {
        this.ads = ads;
        this.onEdit = (ValueCallback<AdvertisementModel, Unit>) onEdit;
    }

    @Override
    public BindingViewHolder21 createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemMerchantAdsPromotionBinding binding = ItemMerchantAdsPromotionBinding.inflate(inflater, null, false);
        return new BindingViewHolder21(binding);
    }

    @Override
    public void bindViewHolder(BindingViewHolder21 viewHolder) {
        ItemMerchantAdsPromotionBinding binding = viewHolder.getBinding();
        AdsPromotion promotion = ads.getPromotion();
        // The text is cleared first so a recycled row with no promotion, or an unmatched type,
        // never keeps the previous row's description.
        binding.descriptionText.setText("");
        if(promotion != null){
            PromotionCreateType type = promotion.getType();
            // A null type would throw NullPointerException here, since switching on an enum calls
            // ordinal().
            switch (type){
                case PROMOTION:
                    boolean applyMinimumOrderValue = promotion.getPromotion().isLimitMinimumOrderValue();
                    // Only a minimum above one counts as a group rule; for example 2 users gives
                    // true, while 1 gives false.
                    boolean applyMinimumUser = promotion.getPromotion().getMinimumUserToApply() > 1;
                    int titleRes = getPromotionTitleRes(applyMinimumOrderValue, applyMinimumUser);
                    SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils2.getString(titleRes));
                    PromotionType promotionType = promotion.getPromotion().getPromotionType();
                    // Values are appended in a fixed order: amount, then the user minimum, then
                    // the order minimum. They must match the placement the chosen title resource
                    // expects. Any other promotion type leaves only the title.
                    switch (promotionType){
                        case DIRECT:
                            appendText(builder, NumberFormatUtils.formatCurrency(promotion.getPromotion().getValue()));
                            if(applyMinimumUser){
                                appendText(builder, CurrencyFormatter.formatNumber(promotion.getPromotion().getMinimumUserToApply()));
                            }
                            if(applyMinimumOrderValue){
                                appendText(builder, NumberFormatUtils.formatCurrency(promotion.getPromotion().getMinimumOrderValue()));
                            }
                            break;
                        case PERCENT:
                            // For example, a value of 10 yields "10%" after the title.
                            appendText(builder, CurrencyFormatter.formatNumber(promotion.getPromotion().getValue()) + "%");
                            if (applyMinimumUser){
                                appendText(builder, CurrencyFormatter.formatNumber(promotion.getPromotion().getMinimumUserToApply()));
                            }
                            if(applyMinimumOrderValue){
                                appendText(builder, NumberFormatUtils.formatCurrency(promotion.getPromotion().getMinimumOrderValue()));
                            }
                            break;
                    }

                    binding.descriptionText.setText(builder.toString());
                    break;
                case PROMOTION_CAMPAIGN:
                    binding.descriptionText.setText(ResourceUtils2.getString(R.string.item_promotion_campaign_details_title, NumberFormatUtils.formatCurrency(promotion.getPromotionCampaign().getValue())));
                    break;
            }
        }

        ViewUtils.setOnClick(binding.ivEdit, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The edit callback receives the same ads this row was built from.
                onEdit.invoke(ads);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * Wraps the builder, appends text through a "%s" pattern, then applies the black_33 color and
     * the shared alignment before build() finishes the span.
     */
    public final void appendText(SpannableStringBuilder builder, String text) {
        SpanBuilder spanBuilder = SpanBuilder.of(builder);
        spanBuilder.append("%s", text);
        spanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33));
        spanBuilder.setAlignment(SpanAlignment.alignment);
        spanBuilder.build();
    }

    /**
     * Both flags give promotion_group_minimum, users alone give promotion_group, and the order
     * minimum alone gives promotion_minimum. Neither flag gives promotion_info, so with
     * applyMinimumUser false and applyMinimumOrderValue true the result is promotion_minimum.
     */
    public final int getPromotionTitleRes(boolean applyMinimumOrderValue, boolean applyMinimumUser){
        if(applyMinimumUser && applyMinimumOrderValue){
            return R.string.promotion_group_minimum;
        } else if (applyMinimumUser){
            return R.string.promotion_group;
        } else return applyMinimumOrderValue ? R.string.promotion_minimum : R.string.promotion_info;
    }
}
